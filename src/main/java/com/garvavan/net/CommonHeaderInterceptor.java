package com.garvavan.net;

import b.ab;
import b.ad;
import b.t;
import b.v;

import java.io.IOException;
import java.util.Map;

public class CommonHeaderInterceptor implements v {
    private HeadersFactory headersFactory;

    public CommonHeaderInterceptor(HeadersFactory headersFactory) {
        this.headersFactory = headersFactory;
    }

    @Override
    public ad a(v.a_2 chain) throws IOException {
        ab request = chain.a();

        t.a_2 headers = request.c().b();

        if (headers == null) {
            headers = new t.a_2();
        }

        Map<String, String> headersMap = headersFactory.getHeaders();

        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
            headers.a(entry.getKey(), entry.getValue());
        }

        ab newRequest = request.e()
                .a(headers.a()).b();

        return chain.a(newRequest);
    }


}
