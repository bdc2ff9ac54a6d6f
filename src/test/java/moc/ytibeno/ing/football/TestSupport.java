package moc.ytibeno.ing.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.util.sp.SPHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import moc.ytibeno.ing.football.bean.LoginBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** The stand-in server for tests, and waiting for the app's network answers. */
public final class TestSupport {
    /** A seeded account (invite code ZL8888). */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    private TestSupport() {
    }

    /** The stand-in server, started once per JVM with the settings that point the app at it. */
    public static StubServer server() {
        try {
            return StubServer.forApp();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static ApiInterface api() {
        server();
        return RetrofitManager.getInstance().getApiService(ApiInterface.class);
    }

    /** Runs the main looper until the condition holds: answers come from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's server calls still running have answered, so that they land in the test that made them. */
    static void settle() {
        server();
        okhttp3.Dispatcher calls = RetrofitManager.getInstance().getDispatcher();
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps while every call of the app is answered as a success without data ({@code "data":null}). */
    public static void withoutData(Runnable steps) {
        try {
            HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            empty.createContext("/", exchange -> {
                byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            empty.start();
            try {
                at("http://127.0.0.1:" + empty.getAddress().getPort() + "/", steps);
            } finally {
                empty.stop(0);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps while the app's calls can't reach any server (a closed loopback port). */
    public static void offline(Runnable steps) {
        at("http://127.0.0.1:1/", steps);
    }

    private static void at(String baseUrl, Runnable steps) {
        try {
            Field instance = RetrofitManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object app = RetrofitManager.getInstance();
            instance.set(null, new RetrofitManager(baseUrl));
            try {
                steps.run();
            } finally {
                instance.set(null, app);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the server and saves the token as the login screen does. */
    public static void login(String phone, String password) {
        Map<String, Object> form = new HashMap<>();
        form.put("phone", phone);
        form.put("password", password);
        BaseResult<LoginBean> result = api().loginPhone(form).toBlocking().first();
        assertEquals(result.getMsg(), 200, result.getCode());
        SPHelper.getInstance().put("app_token", result.getData().getAccess_token());
        SPHelper.getInstance().put("token_type", result.getData().getToken_type());
        SPHelper.getInstance().put("is_login", true);
    }

    /** WeChat answering a request: the intent its SDK channel starts, to the app's wxapi activity {@code entry}. */
    public static Intent weChatAnswer(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }
}
