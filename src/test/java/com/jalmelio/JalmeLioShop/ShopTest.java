/*
 * Gives the app's UI tests one shop server for the whole JVM and helpers that drive screens
 * through Robolectric's main looper. Test setup can go straight to the server (post, registered,
 * loggedIn) or through screens (start, type, click). Replies come on other threads, so checks that
 * depend on them use waitUntil, which idles the looper in a loop until a condition holds.
 * newMobile hands out numbers that are unique within the run, so that accounts made by different
 * tests never clash.
 */
package com.jalmelio.JalmeLioShop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs in Robolectric against one stand-in shop server (stubs/server)
 * on a free loopback port, which shop.baseUrl points Api.baseUrl at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected static ShopServer server;
    /**
     * Seeded from the clock so that separate runs start at different numbers: a seed of 437 gives
     * a first value of 4370001.
     */
    private static final AtomicInteger numbers = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);
    private static final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        // The static field is shared by every subclass, so the server is started once per JVM.
        // Port 0 lets the system pick a free port, which is then read back.
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.baseUrl", "http://127.0.0.1:" + server.port());
        }
    }

    /** A mobile number no test has used yet. */
    protected static String newMobile() {
        // "139" plus eight zero-padded digits, as in 13904370001. The highest seed, 9990000,
        // leaves room for about ten thousand numbers before a ninth digit would appear.
        return String.format("139%08d", numbers.incrementAndGet());
    }

    /** Runs what a test's last click posted (ButterKnife's click debouncing is reset by a posted task). */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until cond holds; the app's requests answer on other threads. A condition
     * that reads a view or adapter not there yet throws: that counts as "not yet".
     */
    protected static void waitUntil(BooleanSupplier cond) {
        // The deadline is 10 s of real time, not looper time, because replies come on real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        RuntimeException notYet = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (cond.getAsBoolean()) return;
            } catch (RuntimeException e) {
                notYet = e;
            }
            try {
                // The short sleep gives the network threads time to post their replies to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The last "not yet" exception is kept as the cause, showing why the condition kept
        // failing.
        throw new AssertionError("condition not reached in 10 s", notYet);
    }

    protected static void idle(long ms) {
        // Advances the looper's clock by ms and runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The rows a list's adapter holds: the data a list shows. */
    protected static List<?> data(Activity a, int rv) {
        // Throws ClassCastException if the list's adapter is not a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(rv)).getAdapter()).getData();
    }

    protected static int rows(Activity a, int rv) {
        return data(a, rv).size();
    }

    /** The view of a list's row (the empty view where the list is empty), once laid out. */
    protected static View row(RecyclerView rv, int pos) {
        // Idling first lets the list lay out. A row that is not laid out has no holder and throws
        // NullPointerException, which waitUntil treats as not yet.
        idle(100);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static View row(Activity a, int rv, int pos) {
        return row((RecyclerView) a.findViewById(rv), pos);
    }

    /** Clicks a view and runs what the click posted (ButterKnife lets one click through a frame). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends android.app.Activity> T start(Class<T> screen, android.content.Intent intent) {
        // setup runs the activity through create, start, resume and becoming visible.
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends android.app.Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    protected static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(android.app.Activity a, int id, String s) {
        ((android.widget.EditText) a.findViewById(id)).setText(s);
    }

    /** Posts a form straight to the server (setup, not the app's path); key/value pairs. */
    protected static JsonObject post(String token, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form holds key and value pairs in turn; an odd count throws
        // ArrayIndexOutOfBoundsException when the last value is read.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path)
                .header("token", token == null ? "" : token).post(body.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            // The reply body must be a JSON object, or parsing throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a new account with password "123456" on the server. Returns its mobile. */
    protected static String registered() {
        String mobile = newMobile();
        // The code has to be requested first: smsCode is read only after sendRegisterCode.
        post(null, "/api/sms/sendRegisterCode", "mobile", mobile);
        post(null, "/api/account/register", "mobile", mobile, "pwd", "123456", "code", server.smsCode(mobile), "invite_code", "");
        return mobile;
    }

    /** A new account, logged in as the app stores a login. Returns its token. */
    protected static String loggedIn() {
        String mobile = registered();
        String token = post(null, "/api/account/login", "mobile", mobile, "pwd", "123456")
                .getAsJsonObject("data").get("token").getAsString();
        // Stores the token and phone under the keys the app reads, so screens started afterwards
        // find a logged-in user.
        SharedPreferencesUtil.putString("token", token);
        SharedPreferencesUtil.putString("phone", mobile);
        return token;
    }
}
