/*
 * An abstract class with no fields, methods or behavior of its own.
 */
package com.facebook.quicklog;

public abstract class QuickPerformanceLoggerBuilder$DataProvidersRegistry {}
