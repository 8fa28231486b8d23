/*
 * Checks where the splash screen sends the user, and the order of the login screen's checks,
 * ending in a successful login that stores the token and phone.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.content.Intent;
import android.widget.EditText;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.SplashActivity;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.ui.activity.LoginActivity;
import com.jalmelio.JalmeLioShop.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LaunchLoginTest extends ShopTest {

    private Intent splashGoesTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time cover the splash screen's delayed start.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchRoutesByToken() {
        assertEquals(LoginActivity.class.getName(), splashGoesTo().getComponent().getClassName());
        // Storing any token switches the route to MainActivity.
        SharedPreferencesUtil.putString("token", "t");
        assertEquals(MainActivity.class.getName(), splashGoesTo().getComponent().getClassName());
    }

    @Test
    public void loginChecksFieldsThenLogsIn() {
        String mobile = registered();
        // Skips the privacy dialog so it does not cover the form.
        SharedPreferencesUtil.putBoolean("first_login", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone);
        EditText pwd = login.findViewById(R.id.et_password);
        phone.setText(mobile);
        click(login.findViewById(R.id.tv_login_btn));
        // A missing password is reported before the missing agreement, and both are reported
        // before any request is sent.
        assertEquals(login.getString(R.string.pl_input_your_password), ShadowToast.getTextOfLatestToast());
        pwd.setText("wrong1");
        click(login.findViewById(R.id.tv_login_btn));
        assertEquals("请同意隐私政策", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.cb_login_agree));
        click(login.findViewById(R.id.tv_login_btn));
        // The wrong password is caught by the server, so the test waits for its reply.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pwd.setText("123456");
        click(login.findViewById(R.id.tv_login_btn));
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(mobile, SharedPreferencesUtil.getString("phone", ""));
        // The stored token is no longer the fallback "-1", so login saved a new one.
        assertFalse("-1".equals(SharedPreferencesUtil.getString("token", "-1")));
    }
}
