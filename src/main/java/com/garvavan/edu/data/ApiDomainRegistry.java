/*
 * Builds, once per process, one ApiDomainConfig holding two named environments, "test" and
 * "product", plus a map from each service interface in the api package to a ServiceNames key. Each
 * environment binds the same eleven ServiceNames keys to its own base URL, so switching
 * environment changes hosts without touching the class map. getDomainConfig is the only entry
 * point: it lazily runs buildDomains and buildServiceMap and caches the result in a volatile
 * static. Adding a service means adding a key to ServiceNames, binding it in both domain builders,
 * and mapping its interface class in buildServiceMap.
 */
package com.garvavan.edu.data;

import com.garvavan.edu.data.api.AccountApi;
import com.garvavan.edu.data.api.AdviserApi;
import com.garvavan.edu.data.api.ConfigApi;
import com.garvavan.edu.data.api.CourseApi;
import com.garvavan.edu.data.api.CourseDetailApi;
import com.garvavan.edu.data.api.EduApi;
import com.garvavan.edu.data.api.EducationApi;
import com.garvavan.edu.data.api.NewsApi;
import com.garvavan.edu.data.api.OrderApi;
import com.garvavan.edu.data.api.PushTokenApi;
import com.garvavan.edu.data.api.QuestionApi;
import com.garvavan.edu.data.api.UpdateApi;
import com.garvavan.net.ApiDomain;
import com.garvavan.net.ApiDomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiDomainRegistry {
    /**
     * Cached result; volatile so that a thread which sees it non-null also sees the fully built
     * config produced under the double-checked lock below.
     */
    private static volatile ApiDomainConfig config;

    /**
     * Only the first call's defaultDomain is used; later calls return the cached config and ignore
     * their argument, e.g. getDomainConfig("product") after getDomainConfig("test") still yields
     * the config built with "test".
     */
    public static ApiDomainConfig getDomainConfig(String defaultDomain) {
        if (config == null) {
            synchronized (ApiDomainRegistry.class) {
                // The second null check inside the class lock stops two racing first callers from
                // each building a config.
                if (config == null) {
                    // The field is assigned only after addDomains and setClassDomainNames have
                    // both run on the new instance, so readers never see a half-configured object.
                    config = new ApiDomainConfig(defaultDomain)
                            .addDomains(buildDomains())
                            .setClassDomainNames(buildServiceMap());
                }
            }
        }
        return config;
    }

    /**
     * Test first, then product; both builders register identical key sets.
     */
    private static List<ApiDomain> buildDomains() {
        List<ApiDomain> domains = new ArrayList<>();
        domains.add(buildTestDomain());
        domains.add(buildProductDomain());
        return domains;
    }

    /**
     * Test-environment bindings; keep the keys in step with buildProductDomain, because a key
     * bound here but not there is simply absent from the other domain.
     */
    private static ApiDomain buildTestDomain() {
        return new ApiDomain("test")
                .putHeader(ServiceNames.investEdu, "https://test-invest-edu.partner-host.example/")
                .putHeader(ServiceNames.courseVideoDetail, "https://test-invest-partner.partner-host.example/")
                .putHeader(ServiceNames.qdjNews, "https://test-news.main-host.example/")
                .putHeader(ServiceNames.user, " https://test-user.main-host.example/")
                .putHeader(ServiceNames.useless, "https://dconf.main-host.example/")//无用的地址
                .putHeader(ServiceNames.userHelp, "https://test-invest-edu.partner-host.example/")
                .putHeader(ServiceNames.push, "https://test-push-dispatch.main-host.example")
                .putHeader(ServiceNames.adviser, "https://test-tj-order.main-host.example/")
                .putHeader(ServiceNames.checkUpdate, "https://test-system.main-host.example")
                .putHeader(ServiceNames.feedBack, "https://test-customer-service.main-host.example/")
                .putHeader(ServiceNames.orderUrl, "https://test-tj-order.main-host.example/");
    }

    /**
     * Production counterpart of buildTestDomain, binding the same eleven keys in the same order;
     * here investEdu and userHelp share one host, as do adviser and orderUrl.
     */
    private static ApiDomain buildProductDomain() {
        return new ApiDomain("product")
                .putHeader(ServiceNames.investEdu, "https://invest-edu.partner-host.example/")
                .putHeader(ServiceNames.courseVideoDetail, "https://invest-partner.partner-host.example/")
                .putHeader(ServiceNames.qdjNews, "https://news.main-host.example/")
                .putHeader(ServiceNames.user, " https://user.main-host.example/")
                .putHeader(ServiceNames.useless, "https://dconf.main-host.example/")//无用的地址
                .putHeader(ServiceNames.userHelp, "https://invest-edu.partner-host.example/")
                .putHeader(ServiceNames.push, "https://push-dispatch.main-host.example")
                .putHeader(ServiceNames.adviser, "https://tj-order.main-host.example/")
                .putHeader(ServiceNames.checkUpdate, "https://system.main-host.example")
                .putHeader(ServiceNames.feedBack, "https://customer-service.main-host.example/")
                .putHeader(ServiceNames.orderUrl, "https://tj-order.main-host.example/");
    }

    /**
     * Maps twelve interface classes to ServiceNames keys. Several classes may share a key
     * (EducationApi, CourseApi and EduApi all use investEdu), but a class put twice would keep
     * only its last key, since HashMap replaces on a duplicate key. Every key used here is bound
     * in both domains.
     */
    private static Map<Class, String> buildServiceMap() {
        Map<Class, String> classDomainNames = new HashMap<>();
        classDomainNames.put(EducationApi.class, ServiceNames.investEdu);
        classDomainNames.put(CourseApi.class, ServiceNames.investEdu);
        classDomainNames.put(CourseDetailApi.class, ServiceNames.courseVideoDetail);
        classDomainNames.put(EduApi.class, ServiceNames.investEdu);
        classDomainNames.put(NewsApi.class, ServiceNames.qdjNews);
        classDomainNames.put(AccountApi.class, ServiceNames.user);
        classDomainNames.put(ConfigApi.class, ServiceNames.useless);
        classDomainNames.put(QuestionApi.class, ServiceNames.userHelp);
        classDomainNames.put(AdviserApi.class, ServiceNames.adviser);
        classDomainNames.put(PushTokenApi.class, ServiceNames.push);
        classDomainNames.put(UpdateApi.class,ServiceNames.checkUpdate);
        classDomainNames.put(OrderApi.class,ServiceNames.orderUrl);

        return classDomainNames;
    }


}
