package com.garvavan.net;

import b.y;

import com.a.a.a.a.g;
import com.garvavan.net.helper.GsonConverterFactory;

import d.l;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class RetrofitFactory {
    private ApiContext context;

    private y okHttpClient;

    RetrofitFactory(ApiContext context) {
        this.context = context;
    }

    public l createRetrofit(String baseUrl) {
        l.a_2 builder = new l.a_2()
                .a(baseUrl);

        // Create OkHttp client
        builder.a(getOkHttpClient());

        builder.a(g.a());

        // support gson
        builder.a(GsonConverterFactory.create());

        // Create Retrofit client
        return builder.a();
    }


    private y getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = createOkHttpClientBuilder().b();

        }

        return okHttpClient;
    }

    private y.a_2 createOkHttpClientBuilder() {
        y.a_2 httpClientBuilder;

        if (okHttpClient == null) {

            b.b.a_2 logging = new b.b.a_2();

            logging.a(b.b.a_2.a_3.BODY);

            httpClientBuilder = new y.a_2();

            // OkHttp configuration
            httpClientBuilder.a(logging);

            httpClientBuilder.a(10, TimeUnit.SECONDS);
            httpClientBuilder.b(10, TimeUnit.SECONDS);
            try {
                httpClientBuilder
                        .a(createSslSocketFactory())
                        .a(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }


            if (context.getHeadersFactory() != null) {
                httpClientBuilder.a(new CommonHeaderInterceptor(context.getHeadersFactory()));
            }


            if (isTestEnvironment()) {
                // Stetho inspector
                httpClientBuilder.a().add(new com.facebook.stetho.okhttp3.StethoInterceptor());
            }
        } else {
            httpClientBuilder = okHttpClient.z();
        }


        return httpClientBuilder;
    }


    private boolean isTestEnvironment() {
        return "test".equals(context.getEnvironment());
    }

    private static javax.net.ssl.SSLSocketFactory createSslSocketFactory() throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // default trust managers validate the server's certificate chain
        sslContext.init(null, null, new SecureRandom());

        return sslContext.getSocketFactory();
    }

}
