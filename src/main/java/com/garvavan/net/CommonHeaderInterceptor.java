/*
 * An OkHttp interceptor that copies each outgoing request and adds every entry from a
 * HeadersFactory to its headers before passing it on.
 */
package com.garvavan.net;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

public class CommonHeaderInterceptor implements Interceptor {
    private HeadersFactory headersFactory;

    public CommonHeaderInterceptor(HeadersFactory headersFactory) {
        this.headersFactory = headersFactory;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Headers.Builder headers = request.headers().newBuilder();

        if (headers == null) {
            headers = new Headers.Builder();
        }

        // getHeaders is called on every request, so its values may change between calls, and it
        // must not return null. Headers.Builder.add appends, so a name already on the request ends
        // up carrying both values.
        Map<String, String> headersMap = headersFactory.getHeaders();

        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
            headers.add(entry.getKey(), entry.getValue());
        }

        Request newRequest = request.newBuilder()
                .headers(headers.build()).build();

        return chain.proceed(newRequest);
    }


}
