/*
 * Declares an empty interface, HttpClient, that has no methods to implement.
 */
package com.jalrevex.app.http;

public interface HttpClient {
}
