/*
 * Success and Failure are the only subclasses, so a when over them needs no else branch.
 */
package com.meta.kotlin

/** The outcome of an operation: a value or an error. */
sealed class Try<out S, out F> {
  data class Success<out S>(val value: S) : Try<S, Nothing>()

  data class Failure<out F>(val error: F) : Try<Nothing, F>()
}
