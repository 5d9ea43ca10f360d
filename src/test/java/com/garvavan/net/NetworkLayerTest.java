/*
 * Runs the app's network layer end to end under Robolectric against two local MockWebServers. Each
 * test builds a config that maps the live module's domain keys to those servers and starts
 * ApiService with a header factory. It then creates Retrofit services for LiveApi and CourseApi
 * and checks either what a server recorded or what the call returned. The two servers swap roles
 * between "test" and "product", so the server that receives a request shows which environment's
 * domain was used. setUp gives each test two fresh servers on free ports, and each test calls
 * initApi before it creates any service.
 */
package com.garvavan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.live.api.ApiDomainProvider;
import com.garvavan.edu.live.api.CourseApi;
import com.garvavan.edu.live.api.DomainKeys;
import com.garvavan.edu.live.api.LiveApi;
import com.garvavan.net.bean.BaseResult;
import com.garvavan.net.bean.ErrorCode;
import com.garvavan.net.exception.TokenExpiredException;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The network layer as the app joins it: a module's ApiDomainConfig merged for the environment,
 * ApiService creating the Retrofit service for an API interface, the common headers and the Gson
 * converters, against local servers on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkLayerTest {

    private MockWebServer serverA;
    private MockWebServer serverB;
    /**
     * The header lambda reads this field on every request, so changing it between calls changes
     * the "net" header of later requests. JUnit makes a new instance for each test, so every test
     * starts with "wifi".
     */
    private String network = "wifi";

    @Before
    public void setUp() throws Exception {
        serverA = new MockWebServer();
        // Port 0 lets the system pick a free port, so base() can only build a URL after start has
        // run.
        serverA.start(InetAddress.getByName("127.0.0.1"), 0);
        serverB = new MockWebServer();
        serverB.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        serverA.shutdown();
        serverB.shutdown();
    }

    private static String base(MockWebServer server) {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /**
     * Merges the live module's config (its interface-to-domain map) with local hosts for both
     * environments, as InvestEduApplication merges the module configs, and starts ApiService.
     */
    private void initApi(String environment) {
        // Under "test" hexunDomain is serverA and investEduDomain is serverB, and "product" swaps
        // them. The first test's assertions expect LiveApi calls on serverA and CourseApi calls on
        // serverB under "test", and the reverse under "product".
        ApiDomainConfig localHosts = new ApiDomainConfig(environment)
                .addDomain(new ApiDomain("test")
                        .putHeader(DomainKeys.hexunDomain, base(serverA))
                        .putHeader(DomainKeys.investEduDomain, base(serverB)))
                .addDomain(new ApiDomain("product")
                        .putHeader(DomainKeys.hexunDomain, base(serverB))
                        .putHeader(DomainKeys.investEduDomain, base(serverA)));
        HeadersFactory headersFactory = () -> {
            Map<String, String> headers = new HashMap<>();
            headers.put("appId", "com.garvavan.edu");
            headers.put("net", network);
            return headers;
        };
        // The module's own config from ApiDomainProvider comes first and the local hosts second.
        // The tests pass only if the domain keys end up resolving to the local servers.
        ApiService.init(ApiDomainConfig.merge(environment,
                Arrays.asList(ApiDomainProvider.getConfig(environment), localHosts)), headersFactory);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static RecordedRequest take(MockWebServer server) throws InterruptedException {
        // takeRequest with a timeout returns null if nothing arrived within 5 seconds. A request
        // that never came then fails as a NullPointerException at getPath or getHeader instead of
        // hanging the test.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void eachApiInterfaceGoesToItsDomainOfTheEnvironment() throws Exception {
        initApi("test");
        serverA.enqueue(json("\"online\""));
        serverB.enqueue(json("{\"code\":1,\"data\":{\"teacherNo\":\"t9\"}}"));

        // blockingFirst waits for the first emitted item, so the request has already reached the
        // server before take reads it.
        assertEquals("online", ApiService.create(LiveApi.class).pingOnline("r1", "snap", "state", "tok").blockingFirst());
        ApiService.create(CourseApi.class).getTeacherDetail("t9").blockingFirst();

        assertEquals("/api/1/hexun/room/user/room/online/ping?roomId=r1&snapCookie=snap&stateCookie=state&userToken=tok",
                take(serverA).getPath());
        assertEquals("/api/teacher/1/education/android/home/core/teacher/detail?teacherNo=t9", take(serverB).getPath());

        // ApiService is started again in the same test, now for "product", and the replies are
        // queued on the swapped servers. The reply for t10 still says t9 because only the request
        // path is checked.
        initApi("product");
        serverB.enqueue(json("\"online\""));
        serverA.enqueue(json("{\"code\":1,\"data\":{\"teacherNo\":\"t9\"}}"));

        ApiService.create(LiveApi.class).pingOnline("r2", "snap", "state", "tok").blockingFirst();
        ApiService.create(CourseApi.class).getTeacherDetail("t10").blockingFirst();

        assertTrue(take(serverB).getPath().contains("roomId=r2"));
        assertTrue(take(serverA).getPath().endsWith("teacherNo=t10"));
    }

    @Test
    public void commonHeadersAreTakenFromTheFactoryForEachRequest() throws Exception {
        initApi("test");
        serverA.enqueue(json("\"online\""));
        serverA.enqueue(json("\"online\""));

        LiveApi api = ApiService.create(LiveApi.class);
        api.pingOnline("r1", "s", "t", "u").blockingFirst();
        // The change comes after the first call has finished. If the second request carries "4g",
        // the factory must be asked for headers on each request and not only at init.
        network = "4g";
        api.pingOnline("r1", "s", "t", "u").blockingFirst();

        // The server hands back requests in arrival order, so first and second match the two
        // calls.
        RecordedRequest first = take(serverA);
        RecordedRequest second = take(serverA);
        assertEquals("com.garvavan.edu", first.getHeader("appId"));
        assertEquals("wifi", first.getHeader("net"));
        assertEquals("com.garvavan.edu", second.getHeader("appId"));
        assertEquals("4g", second.getHeader("net"));
    }

    @Test
    public void gsonConverterReadsTheJsonReplyIntoTheResult() throws Exception {
        initApi("test");
        // The reply has an empty "msg" and a separate "message".
        serverB.enqueue(json("{\"code\":1,\"msg\":\"\",\"message\":\"done\",\"currentTime\":1700000000000,"
                + "\"data\":{\"teacherNo\":\"t9\",\"name\":\"Li Lei\",\"headPhoto\":\"http://127.0.0.1/h.png\","
                + "\"courseBeanList\":[{\"courseNo\":\"c1\",\"name\":\"Reading charts\",\"price\":99.5}]}}"));

        BaseResult<TeacherDetailBean> result = ApiService.create(CourseApi.class).getTeacherDetail("t9").blockingFirst();

        assertTrue(result.isSuccess());
        // 1700000000000 is beyond the int range, so currentTime has to be read as a long.
        assertEquals(1700000000000L, result.getCurrentTime());
        // msg is empty, so the reply's "message" is shown instead.
        assertEquals("done", result.getMsg());
        TeacherDetailBean teacher = result.getData();
        assertEquals("Li Lei", teacher.getName());
        assertEquals("http://127.0.0.1/h.png", teacher.getHeadPhoto());
        assertEquals("c1", teacher.getCourseBeanList().get(0).getCourseNo());
        // The delta is 0.0 because 99.5 is exactly representable as a double.
        assertEquals(99.5, teacher.getCourseBeanList().get(0).getPrice(), 0.0);
    }

    @Test
    public void expiredTokenCodesFailTheCallWhileOtherFailuresArriveAsResults() throws Exception {
        initApi("test");
        CourseApi api = ApiService.create(CourseApi.class);
        // A reply is queued for every ErrorCode value, whatever its code. Each call must fail with
        // TokenExpiredException carrying TOKEN_EXPIRED's code and msg, not the reply's "expired"
        // text.
        for (ErrorCode expired : ErrorCode.values()) {
            serverB.enqueue(json("{\"code\":" + expired.code + ",\"msg\":\"expired\"}"));
            try {
                api.getTeacherDetail("t9").blockingFirst();
                fail("no TokenExpiredException for code " + expired.code);
            } catch (TokenExpiredException e) {
                assertEquals(ErrorCode.TOKEN_EXPIRED.code, e.code);
                assertEquals(ErrorCode.TOKEN_EXPIRED.msg, e.msg);
            }
        }

        // This failing code is expected not to count as an expired token. It must arrive as an
        // ordinary result with isSuccess false and the reply's msg, and with null data since the
        // reply sends no data field.
        serverB.enqueue(json("{\"code\":10025,\"msg\":\"not bought\"}"));
        BaseResult<TeacherDetailBean> result = api.getTeacherDetail("t9").blockingFirst();
        assertFalse(result.isSuccess());
        assertEquals("not bought", result.getMsg());
        assertNull(result.getData());
    }
}
