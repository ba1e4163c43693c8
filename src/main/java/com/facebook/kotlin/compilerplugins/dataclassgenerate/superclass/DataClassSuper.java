package com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass;

/**
 * Common superclass of the data-like classes; declares nothing of its own.
 */
public abstract class DataClassSuper {
}
