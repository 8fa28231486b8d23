/*
 * Exercises the profile screens against the test server and checks each change through
 * /api/user/getInfo rather than the UI. It covers the avatar upload from the photo picker,
 * nickname, phone rebind by SMS code, a password change that logs the user out, and real-name
 * verification. The phone and password steps share one test: the password screen is sent the
 * number just bound, and the closing logIn proves the new password works.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.jalmelio.JalmeLioShop.ui.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends ShopTest {

    /**
     * Clicks once, then advances the main looper's clock 100 ms on every poll, so work the screen
     * has posted with a delay runs before isFinishing is read.
     */
    private static void clickUntilFinished(Activity a, int id) {
        click(a.findViewById(id));
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.isFinishing();
        });
    }

    /**
     * The "data" object of the user's info for the given token.
     */
    private static JsonObject info(String token) {
        return post(token, "/api/user/getInfo").getAsJsonObject("data");
    }

    @Test
    public void profileShowsInfoAndUploadsAvatar() throws Exception {
        String token = loggedIn();
        UserActivity a = start(UserActivity.class);
        waitUntil(() -> text(a, R.id.tv_nickname).equals(info(token).get("name").getAsString()));
        // Permissions are granted before the tap so the photo dialog is not held behind a
        // permission request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.head_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pickPhotoBtn));
        // The picker Intent is kept so the fake result below can be matched to it.
        Intent pick = shadowOf(a).getNextStartedActivity();
        File image = new File(a.getCacheDir(), "head.png");
        // The path is relative to the module directory the tests run in. Any PNG from the app's
        // resources serves as the new avatar.
        Files.copy(Paths.get("src/main/res/mipmap-xxhdpi/icon_head_photo.png"), image.toPath());
        ArrayList<Photo> photos = new ArrayList<>(List.of(new Photo(image.getPath())));
        // The result carries photos under the key that the EasyPhotos stub reads. The wait then
        // holds until the upload gives the avatar a /files/ URL.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("keyOfEasyPhotosResult", photos));
        waitUntil(() -> info(token).get("avatar").getAsString().contains("/files/"));
    }

    @Test
    public void nicknamePhoneAndPassword() {
        String token = loggedIn();
        EditNickNameActivity nick = start(EditNickNameActivity.class);
        click(nick.findViewById(R.id.tv_confirm));
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nickname, "小明");
        clickUntilFinished(nick, R.id.tv_confirm);
        assertEquals("小明", info(token).get("name").getAsString());

        String mobile = newMobile();
        EditPhoneActivity phone = start(EditPhoneActivity.class);
        type(phone, R.id.et_phone, mobile);
        click(phone.findViewById(R.id.confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(phone.findViewById(R.id.tv_code));
        // A code stored for the number shows that the send request reached the server.
        waitUntil(() -> server.smsCode(mobile) != null);
        assertTrue(text(phone, R.id.tv_code).endsWith("s后重新获取"));
        type(phone, R.id.et_code, server.smsCode(mobile));
        clickUntilFinished(phone, R.id.confirm);
        assertEquals(mobile, info(token).get("mobile").getAsString());

        // The code used for binding is kept, so the wait below can tell a freshly sent code from
        // it.
        String bindCode = server.smsCode(mobile);
        EditPwdActivity pwd = start(EditPwdActivity.class, new Intent().putExtra("phone", mobile));
        click(pwd.findViewById(R.id.tv_code));
        waitUntil(() -> !bindCode.equals(server.smsCode(mobile)));
        type(pwd, R.id.et_code, server.smsCode(mobile));
        click(pwd.findViewById(R.id.tv_confirm));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_pwd, "654321");
        click(pwd.findViewById(R.id.tv_confirm));
        // "-1" is the logged-out token value; SettingsTest checks the same value after logout.
        waitUntil(() -> "-1".equals(SharedPreferencesUtil.getString("token", "")));
        assertEquals(LoginActivity.class.getName(), opened(pwd));
        logIn(mobile, "654321");
    }

    @Test
    public void realNameSubmitThenInfo() {
        loggedIn();
        RealNameActivity form = start(RealNameActivity.class);
        type(form, R.id.et_name, "张三");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_id_carad, "11010519491231002X");
        clickUntilFinished(form, R.id.tv_submit);
        RealNameInfoActivity info = start(RealNameInfoActivity.class);
        waitUntil(() -> "已认证".equals(text(info, R.id.tv_state)));
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("11010519491231002X", text(info, R.id.tv_id_card));
    }
}
