/*
 * Hosts three tab fragments behind a bottom navigation bar, changes the status bar background per
 * tab, and drives update checks. initView binds UpdateService, and once it connects the presenter
 * checks the version. successUpdate may then show a prompt whose button starts a download through
 * the binder, with updateListener feeding a ProgressDialog. An EventBus string "car" switches to
 * the cart tab. Exiting needs a double back press, and onDestroy removes the EventBus registration
 * and releases the service binding.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalmelio.JalmeLioShop.App;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.MainContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.MainPresenter;
import com.jalmelio.JalmeLioShop.progressmanager.AppUpdateDialog;
import com.jalmelio.JalmeLioShop.progressmanager.body.ProgressInfo;
import com.jalmelio.JalmeLioShop.service.UpdateService;
import com.jalmelio.JalmeLioShop.tool.LogUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.fragment.CarFragment;
import com.jalmelio.JalmeLioShop.ui.fragment.HomeFragment;
import com.jalmelio.JalmeLioShop.ui.fragment.MyFragment;
import com.jalmelio.JalmeLioShop.ui.view.EasyNavigationBar;
import com.jalmelio.JalmeLioShop.ui.view.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.eb_main)
    EasyNavigationBar bottomNavigationView;
    private List<Fragment> fragments;
    /**
     * Set when the service connects and cleared when it disconnects.
     */
    private UpdateService.UpdateBinder updateBinder;
    /**
     * Created by updateListener.onStart. executeUpdate reuses it to show a download that is still
     * running.
     */
    private ProgressDialog updateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mPresenter = new MainPresenter(this);
        mPresenter.attachView(this);
        // Needed for Event to receive posts; undone in onDestroy.
        EventBus.getDefault().register(this);

        isChangerImmersionBar = true;

        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setIsActionBar(false).clearActionBarShadow()
                .setDrawable(getResources().getDrawable(R.drawable.shape_status_white_bg)).init(true);

        // List order must match tabText and both icon arrays: 0 home, 1 cart, 2 my. onPageSelected
        // and Event rely on these indexes.
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(CarFragment.newInstance());
        fragments.add(MyFragment.newInstance());


        String[] tabText = {"首页", "购物车", "我的"};

        bottomNavigationView.titleItems(tabText)
                .iconSize(21)
                .centerAsFragment(true)
                .normalIconItems(new int[]{R.mipmap.icon_home, R.mipmap.icon_shop_car, R.mipmap.icon_my})
                .selectIconItems(new int[]{R.mipmap.icon_home_select, R.mipmap.icon_shop_car_select, R.mipmap.icon_my_select})
                .normalTextColor(Color.parseColor("#000000")).selectTextColor(Color.parseColor("#27B148"))
                .tabTextSize(12)
                .tabTextTop(6)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .navigationBackground(Color.WHITE)
                .smoothScroll(false)
                .canScroll(false)
                .navigationHeight(60)
                .lineColor(Color.parseColor("#F1F1F1"))
                .build();

        Intent bindIntent = new Intent(this, UpdateService.class);
        // The version check waits for onServiceConnected, so the binder exists before the user can
        // choose to update.
        bindService(bindIntent, conn, Context.BIND_AUTO_CREATE);

        bottomNavigationView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 2 gets its own background and passes false to init. Every other tab restores
                // the white background with true, the same as the setup above.
                if (position == 2) {
                    statusBarUtils.setDrawable(getResources().getDrawable(R.drawable.shape_my_top_bg)).init(false);
                } else {
                    statusBarUtils.setDrawable(getResources().getDrawable(R.drawable.shape_status_white_bg)).init(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updateBinder = (UpdateService.UpdateBinder) service;

            // Runs on every connection, so a reconnect checks the version again.
            mPresenter.getVersion();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            updateBinder = null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The guard keeps unregister from being called for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // initView always binds, so the binding is released even when no binder is held.
        unbindService(conn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String result) {
        LogUtil.d("---------------------->" + result);
        // Other strings are only logged.
        if (result.equals("car")) {

            bottomNavigationView.getViewPager().setCurrentItem(1);
        }
    }

    @Override
    public void successUpdate(VersionEntity bean) {

        // A state of 0 means no update and nothing is shown. Any other value goes on to the
        // prompt.
        if (bean.getState() != 0)
            executeUpdate(bean);
    }

    private void executeUpdate(VersionEntity bean) {

        // Stored on UpdateService's static field before any download starts.
        UpdateService.LoadApkUrl = bean.getDownload();

        // If a download is already running and its dialog exists (for example after the hide
        // button), the progress dialog is shown again instead of a second prompt.
        if (updateBinder != null && updateBinder.isUpdating() && updateDialog != null) {
            updateDialog.show();
        } else {
            final AppUpdateDialog dialog = new AppUpdateDialog(this, R.style.common_dialog);
            // Empty content falls back to a default message. "<br>" tags are removed, not turned
            // into line breaks.
            String content = TextUtils.isEmpty(bean.getContent()) ? "版本更新暂无说明" : bean.getContent();
            dialog.setUpdateText(content.replace("<br>", ""));
            // Kept on a field because updateListener reads it later, when it builds the progress
            // dialog.
            isForce = bean.getState() == 2;//2强制更新
            dialog.setForceUpdate(this, isForce);
            dialog.setOnUpdate(view -> {
                // Starts the download with updateListener, then closes the prompt.
                updateBinder.update(updateListener);
                dialog.cancel();
            });
            dialog.show();
        }
    }

    private boolean isForce = false;

    //下载监听器
    private UpdateService.UpdateListener updateListener = new UpdateService.UpdateListener() {
        @Override
        public void onStart() {
            // The progress dialog is built and shown on the UI thread through runOnUiThread.
            runOnUiThread(() -> {
                updateDialog = new ProgressDialog(MainActivity.this);
                updateDialog.setTitle("正在更新");
                updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.setCancelable(false);
                // For a forced update the dialog has no button and cannot be cancelled, so it
                // stays until the download ends.
                if (!isForce) {//不是强制更新显示隐藏到后台
                    updateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "隐藏到后台", (dialogInterface, i) -> dialogInterface.dismiss());
                }
                updateDialog.show();
            });
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            // The download percentage is passed straight to the dialog's progress value.
            updateDialog.setProgress(progressInfo.getPercent());
        }

        @Override
        public void onAbort() {
            // The dialog stays open and only its title changes.
            updateDialog.setTitle("更新已暂停");
        }

        @Override
        public void onSuccess() {
            updateDialog.dismiss();
        }

        @Override
        public void onFailure(String msg) {
            // The null check covers a failure before onStart created the dialog. The snackbar is
            // shown in either case.
            if (updateDialog != null) {
                updateDialog.dismiss();
                ToastUtil.showMsg(MainActivity.this, msg);
            }
            ArmsUtils.snackbarText("网络连接错误");
        }
    };


    /**
     * Same two-second double-back timing as the login screen, starting from 0 so the first press
     * only shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                moveTaskToBack(true);
                App.getInstance().finishAllActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
