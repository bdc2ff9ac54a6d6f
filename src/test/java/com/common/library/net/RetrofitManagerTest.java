/*
 * Checks that RetrofitManager's client adds an Authorization header only once a token is saved. A
 * local HTTP server on a free port records the header of each request and answers with a fixed
 * BaseResult JSON. base points the manager at that server.
 */
package com.common.library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.library.BaseApp;
import com.common.library.base.BaseResult;
import com.common.library.util.sp.SPHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.http.GET;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    interface Api {
        @GET("/yw_api/v3/member/")
        Observable<BaseResult<String>> member();
    }

    private HttpServer server;
    private String base;
    private String authorization;

    @Before
    public void startServer() throws Exception {
        // Gives the library's static application field the Robolectric application before the
        // manager or SPHelper is used.
        BaseApp.application = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Overwritten by every request, so after a call it holds that call's header, or null
            // when none was sent.
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsTheSavedTokenOnlyOnceLoggedIn() {
        Api api = new RetrofitManager(base).getApiService(Api.class);
        // The first request goes out with nothing saved, and the body's data field comes back as
        // x.
        assertEquals("x", api.member().toBlocking().first().getData());
        assertNull(authorization);

        // The expected header joins token_type and app_token with a space.
        SPHelper.getInstance().put("token_type", "Bearer");
        SPHelper.getInstance().put("app_token", "t0k3n");
        api.member().toBlocking().first();
        assertEquals("Bearer t0k3n", authorization);
    }
}
