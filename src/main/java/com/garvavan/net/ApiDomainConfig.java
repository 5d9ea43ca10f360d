/*
 * Maps service classes to keys and holds named domains, one of which is the default. A class's key
 * is looked up among the default domain's headers, which act as a key-to-value table; ApiService
 * uses the value as a base URL. merge combines several configs.
 */
package com.garvavan.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiDomainConfig {
    public Map<Class, String> classDomainNames = new HashMap<>();
    public String defaultDomainName;
    public Map<String, ApiDomain> domains = new HashMap<>();


    public ApiDomainConfig(String defaultDomainName) {
        this.defaultDomainName = defaultDomainName;
    }


    /**
     * Class mappings are copied in list order, a later config winning for the same class. The
     * first config to supply a domain name contributes that ApiDomain object itself; later ones
     * with that name add their headers into it, overwriting equal names and so changing the first
     * input's domain.
     */
    public static ApiDomainConfig merge(String defaultDomainName, List<ApiDomainConfig> domainConfigs) {
        ApiDomainConfig domainConfig = new ApiDomainConfig(defaultDomainName);

        for (ApiDomainConfig apiDomainConfig : domainConfigs) {

            domainConfig.classDomainNames.putAll(apiDomainConfig.classDomainNames);

            for (Map.Entry<String, ApiDomain> entry : apiDomainConfig.domains.entrySet()) {

                ApiDomain domain = domainConfig.domains.get(entry.getKey());
                ApiDomain newOne = entry.getValue();

                if (domain == null) {
                    domainConfig.domains.put(entry.getKey(), entry.getValue());
                } else {
                    domain.addHeaders(newOne.getHeaders());
                }
            }
        }

        return domainConfig;
    }

    public ApiDomainConfig addDomain(ApiDomain domain) {
        domains.put(domain.name, domain);
        return this;
    }

    public ApiDomainConfig addDomains(List<ApiDomain> domains) {
        for (ApiDomain domain : domains) {
            addDomain(domain);
        }
        return this;
    }

    public ApiDomainConfig setClassDomainNames(Map<Class, String> classDomainNames) {
        this.classDomainNames = classDomainNames;
        return this;
    }

    public ApiDomain getDefaultDomain() {
        return domains.get(defaultDomainName);
    }

    /**
     * An unmapped class gives a null key and hence a null value; with no domain stored under
     * defaultDomainName, getDefaultDomain returns null and this call throws NullPointerException.
     */
    public String getHeaderFor(Class service) {
        String domainName = classDomainNames.get(service);

        return getHeader(domainName);
    }

    public String getHeader(String headerName) {
        return getDefaultDomain().getHeader(headerName);
    }
}
