/*
 * Drives the account screens end to end against the server: the privacy dialog, registration,
 * password reset, and the web page with its invite action. Each flow that changes credentials
 * finishes by logging in through LoginActivity with them, which shows the server accepted the
 * change. Codes are read back from the server, not typed by hand.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.app.Activity;
import android.content.Intent;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ShopTest {

    static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void logIn(String mobile, String pwd) {
        // Marking first login as done keeps the privacy dialog from opening, which would cover the
        // login form.
        SharedPreferencesUtil.putBoolean("first_login", false);
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_login_phone, mobile);
        type(a, R.id.et_password, pwd);
        click(a.findViewById(R.id.cb_login_agree));
        click(a.findViewById(R.id.tv_login_btn));
        // The login screen finishing is taken as the sign of a successful login.
        waitUntil(a::isFinishing);
    }

    @Test
    public void privacyDialogCancelLeavesConfirmStores() {
        LoginActivity a = start(LoginActivity.class);
        // Prefs start fresh here, so the privacy dialog opens on the first start.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
        // Cancel stores nothing: the read falls back to its default, true.
        assertTrue(SharedPreferencesUtil.getBoolean("first_login", true));
        LoginActivity b = start(LoginActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertFalse(b.isFinishing());
        assertFalse(SharedPreferencesUtil.getBoolean("first_login", true));
    }

    @Test
    public void registerWithCodeAndInviteThenLogIn() {
        // The invite code belongs to a different account, made and logged in only for this
        // purpose.
        String invite = post(loggedIn(), "/api/user/getHomeData").getAsJsonObject("data")
                .getAsJsonObject("user").get("share_code").getAsString();
        String mobile = newMobile();
        RegisterActivity a = start(RegisterActivity.class);
        // With the phone field empty, the code request is refused locally with a toast.
        click(a.findViewById(R.id.tv_code));
        assertEquals(a.getString(R.string.pl_input_your_phone), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, mobile);
        click(a.findViewById(R.id.tv_code));
        // This toast comes only after the server answers, so the test waits for it.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, server.smsCode(mobile));
        type(a, R.id.et_pwd, "abc123");
        type(a, R.id.et_invite_code, invite);
        click(a.findViewById(R.id.tv_register));
        waitUntil(a::isFinishing);
        // Logging in with the new password shows that the account exists.
        logIn(mobile, "abc123");
    }

    @Test
    public void resetPasswordThenLogIn() {
        String mobile = registered();
        ResetPwdActivity a = start(ResetPwdActivity.class);
        type(a, R.id.et_phone, mobile);
        click(a.findViewById(R.id.tv_confirm));
        // Confirming before any code is typed is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_code));
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, server.smsCode(mobile));
        type(a, R.id.et_pwd, "654321");
        click(a.findViewById(R.id.tv_confirm));
        waitUntil(a::isFinishing);
        // Logging in with the new password shows that the reset reached the server.
        logIn(mobile, "654321");
    }

    @Test
    public void agreementPageAndInvitePoster() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_user_agreement));
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("用户协议", text(web, R.id.tv_title));
        // The page loads exactly the url extra passed in the intent.
        assertEquals(intent.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        loggedIn();
        // The same intent is reused with another title; the action behind the right-hand title
        // button needs a logged-in user.
        intent.putExtra("title", "好友邀请");
        web = start(WebActivity.class, intent);
        click(web.findViewById(R.id.tv_title_right));
        // The dialog appears only after async work, so the test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }
}
