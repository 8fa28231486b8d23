/*
 * Checks the app shell: the three-tab main screen, its reaction to a "car" event and the double
 * back press to exit. It also checks the update flow through UpdateService, both the download
 * offered on start and the "latest version" toast from settings. A stale token must send the user
 * to login. bindUpdateService must run before the screen starts, so that its bindService call gets
 * the service's binder.
 */
package com.jalmelio.JalmeLioShop.ui;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ShopTest;
import com.jalmelio.JalmeLioShop.progressmanager.AppUpdateDialog;
import com.jalmelio.JalmeLioShop.service.UpdateService;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.ui.activity.*;
import com.jalmelio.JalmeLioShop.ui.view.EasyNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalmelio.JalmeLioShop.ui.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ShellTest extends ShopTest {

    /**
     * Robolectric does not run a real service for bindService. This registers the binder of a
     * created UpdateService, so a bind to that component receives it.
     */
    private static void bindUpdateService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                Robolectric.buildService(UpdateService.class).create().get().onBind(new Intent(app, UpdateService.class)));
    }

    @Test
    public void threeTabsCarEventAndDoubleBack() {
        loggedIn();
        MainActivity a = start(MainActivity.class);
        ViewPager pager = ((EasyNavigationBar) a.findViewById(R.id.eb_main)).getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        // Child 2 of the tab strip is the third tab.
        click(((ViewGroup) a.findViewById(R.id.ll_navigation_tabs)).getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        // A plain "car" string on the default EventBus switches to page 1.
        EventBus.getDefault().post("car");
        assertEquals(1, pager.getCurrentItem());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same KeyEvent is sent twice: the first gives a toast and keeps the screen, the
        // second finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateOnStartDownloadsWithProgress() {
        loggedIn();
        bindUpdateService();
        MainActivity a = start(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_sure));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog must reach 100 and close before the app starts an ACTION_VIEW
        // Intent.
        waitUntil(() -> progress.getProgress() == 100 && !progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(a.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsSaysLatestVersion() {
        loggedIn();
        bindUpdateService();
        SettingActivity a = start(SettingActivity.class);
        // The package's version name is set to 1.0.6 after start, so the update check done by the
        // click compares against it.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.0.6";
        click(a.findViewById(R.id.tv_version));
        waitUntil(() -> "当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void staleTokenOpensLogin() {
        // A token the server does not know must reset the token to "-1", start LoginActivity and
        // finish the screen.
        SharedPreferencesUtil.putString("token", "stale");
        SettingActivity a = start(SettingActivity.class);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), opened(a));
        assertEquals("-1", SharedPreferencesUtil.getString("token", ""));
        assertTrue(a.isFinishing());
    }
}
