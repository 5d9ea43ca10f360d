/*
 * Builds the domain configuration once per process; it maps each remote service interface to a
 * base URL. Two named domains, test and product, each pair a module key with a host, and a class
 * map ties UserService and CaptchaService to those keys. The first call to getApiConfig fixes
 * which domain name is active.
 */
package com.garvavan.edu.user.data;

import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.user.data.remote.CaptchaService;
import com.garvavan.edu.user.data.remote.UserService;
import com.garvavan.net.ApiDomain;
import com.garvavan.net.ApiDomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiConfigProvider {
    /**
     * Volatile so that a thread which skips the lock at the outer null check sees a fully built
     * config.
     */
    private static volatile ApiDomainConfig apiConfig;

    /**
     * Later calls return the cached config and ignore their argument.
     */
    public static ApiDomainConfig getApiConfig(String activeDomainName) {
        if (apiConfig == null) {
            synchronized (ApiConfigProvider.class) {
                if (apiConfig == null) {
                    apiConfig = new ApiDomainConfig(activeDomainName).addDomains(buildDomainList()).setClassDomainNames(buildServiceClassMap());
                }
            }
        }
        return apiConfig;
    }

    private static List<ApiDomain> buildDomainList() {
        List<ApiDomain> result = new ArrayList<>();
        result.add(buildTestDomain());
        result.add(buildProductDomain());
        return result;
    }

    private static ApiDomain buildTestDomain() {
        return new ApiDomain("test")
                .putHeader(AppConfig.userCenterModule, "https://test-user.service.example/")
                .putHeader(AppConfig.userSmsModule, "https://test-sms.service.example")
                ;
    }

    private static ApiDomain buildProductDomain() {
        return new ApiDomain("product")
                .putHeader(AppConfig.userCenterModule, "https://user.service.example/")
                .putHeader(AppConfig.userSmsModule, "https://sms.service.example")
                ;
    }

    /**
     * UserService resolves through the user-center key and CaptchaService through the SMS key.
     */
    private static Map<Class, String> buildServiceClassMap() {
        Map<Class, String> classDomainMap = new HashMap<>();
        classDomainMap.put(UserService.class, AppConfig.userCenterModule);
        classDomainMap.put(CaptchaService.class, AppConfig.userSmsModule);
        return classDomainMap;
    }
}
