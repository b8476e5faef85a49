/*
 * Empty interface with no methods, so implementers have nothing to provide.
 */
package com.brirotix.app.http;

public interface HttpClient {
}
