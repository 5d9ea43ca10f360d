/*
 * Static entry point: init stores a new context and RetrofitFactory, replacing any earlier ones,
 * and create builds a Retrofit implementation of a service interface from that state.
 */
package com.garvavan.net;

public class ApiService {
    private static RetrofitFactory retrofitFactory;
    private static ApiContext context;

    public static ApiContext init(ApiDomainConfig config) {
        context = new ApiContext();
        context.setEnvironment(config.defaultDomainName);

        context.setDomainConfig(config);

        retrofitFactory = new RetrofitFactory(context);

        return context;
    }

    public static ApiContext init(ApiDomainConfig config, HeadersFactory headersFactory) {
        context = new ApiContext();
        context.setEnvironment(config.defaultDomainName);

        context.setDomainConfig(config);
        context.setHeadersFactory(headersFactory);

        retrofitFactory = new RetrofitFactory(context);

        return context;
    }

    /**
     * Returns null before init. The base URL is the default domain's value for the class's key,
     * rewritten by DefEnv.host; each call builds a new Retrofit but shares the factory's cached
     * OkHttpClient.
     */
    public static <T> T create(Class<T> service) {
        if (context == null) {
            return null;
        }
        ApiDomainConfig domainConfig = context.getDomainConfig();


        String baseUrl = domainConfig.getHeaderFor(service);
        baseUrl = DefEnv.host(baseUrl);

        return retrofitFactory.createRetrofit(baseUrl).create(service);
    }
}
