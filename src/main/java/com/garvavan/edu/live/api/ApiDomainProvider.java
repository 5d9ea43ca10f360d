/*
 * Builds, once per process, the shared domain configuration. It holds two named domains, "test"
 * and "product", and each gives a base address for both DomainKeys entries. It also maps each
 * service interface to its key. getConfig creates it lazily with double-checked locking, so the
 * default domain name from the first call is kept and later arguments are ignored.
 */
package com.garvavan.edu.live.api;

import com.garvavan.net.ApiDomain;
import com.garvavan.net.ApiDomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiDomainProvider {

    /**
     * Volatile so that a thread reading a non-null value also sees the fully built config; it is
     * only assigned inside the lock.
     */
    private static volatile ApiDomainConfig config;

    public static ApiDomainConfig getConfig(String defaultDomainName) {
        if (config == null) {
            synchronized (ApiDomainProvider.class) {
                if (config == null) {
                    config = new ApiDomainConfig(defaultDomainName)
                            .addDomains(buildDomains())
                            .setClassDomainNames(buildServiceDomainMap());
                }
            }
        }
        return config;
    }

    private static List<ApiDomain> buildDomains() {
        List<ApiDomain> result = new ArrayList<>();
        result.add(testDomain());
        result.add(productDomain());
        return result;
    }

    private static ApiDomain testDomain() {
        return new ApiDomain("test")
                .putHeader(DomainKeys.investEduDomain, "https://course-staging.example/")
                .putHeader(DomainKeys.hexunDomain, "https://room-staging.example/");
    }

    private static ApiDomain productDomain() {
        return new ApiDomain("product")
                .putHeader(DomainKeys.investEduDomain, "https://course.example/")
                .putHeader(DomainKeys.hexunDomain, "https://room.example/");
    }

    /**
     * CourseApi and LiveApi are the only interfaces mapped here.
     */
    private static Map<Class, String> buildServiceDomainMap() {
        Map<Class, String> map = new HashMap<>();
        map.put(CourseApi.class, DomainKeys.investEduDomain);
        map.put(LiveApi.class, DomainKeys.hexunDomain);
        return map;
    }

}
