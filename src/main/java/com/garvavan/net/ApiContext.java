/*
 * Holds the state ApiService builds in init and RetrofitFactory reads: the domain config, an
 * environment name copied from the config's default domain name, and an optional headers factory.
 * An environment of "test" turns on body logging and Stetho.
 */
package com.garvavan.net;

public class ApiContext {
    private ApiDomainConfig domainConfig;
    private String environment;
    private HeadersFactory headersFactory;


    public ApiDomainConfig getDomainConfig() {
        return domainConfig;
    }

    public void setDomainConfig(ApiDomainConfig domainConfig) {
        this.domainConfig = domainConfig;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public HeadersFactory getHeadersFactory() {
        return headersFactory;
    }

    public void setHeadersFactory(HeadersFactory headersFactory) {
        this.headersFactory = headersFactory;
    }
}
