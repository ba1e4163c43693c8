package com.facebook.inject;

/**
 * What a factory method is handed to reach other bindings; the generated factories here build
 * their objects without it.
 */
public interface InjectorLike {
}
