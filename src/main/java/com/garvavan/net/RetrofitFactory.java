/*
 * Builds Retrofit instances for a base URL on top of one lazily created OkHttpClient configured
 * from an ApiContext. createRetrofit adds the RxJava2 call adapter and the helper package's Gson
 * converter; the shared client gets logging, 10-second timeouts, a TLS socket factory, the
 * optional common-header interceptor and, in the test environment, Stetho.
 */
package com.garvavan.net;

import okhttp3.OkHttpClient;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.garvavan.net.helper.GsonConverterFactory;

import retrofit2.Retrofit;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class RetrofitFactory {
    private ApiContext context;

    /**
     * Built on first use and reused by every Retrofit this factory creates; a new factory from
     * ApiService.init starts without one, so settings are read again from its context.
     */
    private OkHttpClient okHttpClient;

    RetrofitFactory(ApiContext context) {
        this.context = context;
    }

    public Retrofit createRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl);

        // Create OkHttp client
        builder.client(getOkHttpClient());

        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // support gson
        builder.addConverterFactory(GsonConverterFactory.create());

        // Create Retrofit client
        return builder.build();
    }


    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = createOkHttpClientBuilder().build();

        }

        return okHttpClient;
    }

    private OkHttpClient.Builder createOkHttpClientBuilder() {
        OkHttpClient.Builder httpClientBuilder;

        if (okHttpClient == null) {

            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();

            // Full request and response bodies are logged only when the environment is "test"; in
            // every other environment logging is off.
            logging.setLevel(isTestEnvironment()
                    ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                    : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

            httpClientBuilder = new OkHttpClient.Builder();

            // OkHttp configuration
            httpClientBuilder.addInterceptor(logging);

            httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
            // If either call throws, the stack trace is printed, the rest of this step is skipped
            // and the builder keeps what it already had, so building the client still goes ahead.
            try {
                httpClientBuilder
                        .sslSocketFactory(createSslSocketFactory())
                        .hostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Application interceptors run in the order added, so the logging interceptor sees
            // each request before these common headers are attached, while the Stetho network
            // interceptor below sees the final request.
            if (context.getHeadersFactory() != null) {
                httpClientBuilder.addInterceptor(new CommonHeaderInterceptor(context.getHeadersFactory()));
            }


            if (isTestEnvironment()) {
                // Stetho inspector
                httpClientBuilder.networkInterceptors().add(new com.facebook.stetho.okhttp3.StethoInterceptor());
            }
        } else {
            httpClientBuilder = okHttpClient.newBuilder();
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
