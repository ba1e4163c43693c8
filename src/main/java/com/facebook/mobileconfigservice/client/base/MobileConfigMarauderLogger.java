/*
 * Declares an empty interface that serves as the type of the client data logger's field.
 */
package com.facebook.mobileconfigservice.client.base;

public interface MobileConfigMarauderLogger {
}
