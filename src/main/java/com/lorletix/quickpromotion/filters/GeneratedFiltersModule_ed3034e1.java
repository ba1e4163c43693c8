/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorletix.quickpromotion.filters;

public class GeneratedFiltersModule_ed3034e1 {}
