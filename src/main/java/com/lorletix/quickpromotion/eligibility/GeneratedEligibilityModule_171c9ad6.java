/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorletix.quickpromotion.eligibility;

public class GeneratedEligibilityModule_171c9ad6 {}
