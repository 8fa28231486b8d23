/*
 * Checks the settings screen against a logged-in account. It covers the shown phone, auth state
 * and version, the about page Intent, taps made before the settings data arrives, the loading
 * dialog, logout and account deletion, and the stored privacy switch. confirm and assertLoggedOut
 * wrap the two-step dialog actions and the logged-out state that both exits must leave.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.content.Intent;
import android.widget.CheckBox;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.jalmelio.JalmeLioShop.ui.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ShopTest {

    /**
     * Clicks the row, then the given button in the confirm dialog it opens.
     */
    private static void confirm(SettingActivity a, int id, int button) {
        click(a.findViewById(id));
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /**
     * Logging out must finish the screen, reset the token to "-1" and start LoginActivity.
     */
    private static void assertLoggedOut(SettingActivity a) {
        assertTrue(a.isFinishing());
        assertEquals("-1", SharedPreferencesUtil.getString("token", ""));
        assertEquals(LoginActivity.class.getName(), opened(a));
    }

    @Test
    public void showsPhoneAuthVersionAndAbout() {
        loggedIn();
        String mobile = SharedPreferencesUtil.getString("phone", "");
        SettingActivity a = start(SettingActivity.class);
        waitUntil(() -> mobile.equals(text(a, R.id.tv_phone)));
        assertEquals("未认证", text(a, R.id.tv_auth));
        assertEquals("1.0.5", text(a, R.id.tv_version));
        click(a.findViewById(R.id.tv_about_us));
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals("关于我们", about.getStringExtra("title"));
        assertTrue(about.getStringExtra("url").endsWith("/page/about"));
    }

    @Test
    public void tapsBeforeTheDataAndBackOnTheLoadingDialog() {
        loggedIn();
        String mobile = SharedPreferencesUtil.getString("phone", "");
        SettingActivity a;
        synchronized (server) { // replies wait for the lock: the taps come before the settings data
            a = start(SettingActivity.class);
            click(a.findViewById(R.id.tv_about_us));
            click(a.findViewById(R.id.tv_login_pwd));
            // While replies are held, the password screen is still sent the phone already saved in
            // preferences.
            assertEquals(mobile, shadowOf(a).getNextStartedActivity().getStringExtra("phone"));
            ShadowDialog.getLatestDialog().onBackPressed(); // the loading dialog, closed by the user
        }
        // Closing the loading dialog does not drop the reply: the phone still fills in once the
        // lock is released.
        waitUntil(() -> mobile.equals(text(a, R.id.tv_phone)));
        SettingActivity b;
        synchronized (server) {
            b = start(SettingActivity.class);
            // With replies held, a fresh screen keeps its loading dialog up.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        waitUntil(() -> mobile.equals(text(b, R.id.tv_phone)));
    }

    @Test
    public void logOutAndDeleteAccount() {
        loggedIn();
        SettingActivity a = start(SettingActivity.class);
        confirm(a, R.id.tv_out_login, R.id.tv_cancel);
        // Cancel leaves the user logged in.
        assertFalse(a.isFinishing());
        confirm(a, R.id.tv_out_login, R.id.tv_sure);
        assertLoggedOut(a);
        loggedIn();
        String mobile = SharedPreferencesUtil.getString("phone", "");
        SettingActivity b = start(SettingActivity.class);
        confirm(b, R.id.tv_zhuxiao, R.id.tv_sure);
        // Deletion waits for the server, unlike logout, which is checked right after the tap.
        waitUntil(b::isFinishing);
        assertLoggedOut(b);
        // The deleted number can no longer log in.
        assertEquals("该手机号未注册", post(null, "/api/account/login", "mobile", mobile, "pwd", "123456").get("msg").getAsString());
    }

    @Test
    public void privacySwitchKeepsState() {
        CheckBox box = start(SetYSActivity.class).findViewById(R.id.check_box);
        // The switch starts checked; a second, new screen shows the state the click stored.
        assertTrue(box.isChecked());
        click(box);
        box = start(SetYSActivity.class).findViewById(R.id.check_box);
        assertFalse(box.isChecked());
    }
}
