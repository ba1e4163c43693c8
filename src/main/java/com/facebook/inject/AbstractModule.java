/*
 * Empty abstract base class with no fields or methods of its own.
 */
package com.facebook.inject;

public abstract class AbstractModule
{
}
