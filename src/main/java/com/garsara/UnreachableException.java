/*
 * Runtime exception for paths meant never to run; createAndThrow throws it rather than returning
 * it.
 */
package com.garsara;

public final class UnreachableException extends RuntimeException {
  public UnreachableException() {
    super("Garsara: Unreachable code. This should never get triggered.");
  }

  public static UnreachableException createAndThrow() {
    throw new UnreachableException();
  }
}
