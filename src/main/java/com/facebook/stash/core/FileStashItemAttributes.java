/*
 * Declares an empty abstract base type that only subclasses can instantiate.
 */
package com.facebook.stash.core;

public abstract class FileStashItemAttributes {}
