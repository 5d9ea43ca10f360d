/*
 * Supplies extra request headers; CommonHeaderInterceptor asks for them on each request.
 */
package com.garvavan.net;

import java.util.Map;

public interface HeadersFactory {
    Map<String, String> getHeaders();
}
