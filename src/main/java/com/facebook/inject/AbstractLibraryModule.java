/*
 * Empty abstract subclass of AbstractModule that adds no members or behaviour.
 */
package com.facebook.inject;

public abstract class AbstractLibraryModule extends AbstractModule
{
}
