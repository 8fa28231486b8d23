/*
 * A settings screen that loads the user's account data through SettingPresenter each time it
 * resumes, shows the phone and verification state, and sends each tapped row to its page or
 * action. Logout and account removal go through a confirm popup: its sure button either clears the
 * token here or asks the presenter to remove the account, after which successZhuxiao clears the
 * session. The version row binds UpdateService and asks the presenter for version info.
 * successUpdate then either reports the app is current or offers an update, and updateListener
 * shows the download progress in a progress dialog. isUnbind tracks whether the service binding
 * must be released.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmelio.JalmeLioShop.App;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.SettingContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.SettingPresenter;
import com.jalmelio.JalmeLioShop.progressmanager.AppUpdateDialog;
import com.jalmelio.JalmeLioShop.progressmanager.body.ProgressInfo;
import com.jalmelio.JalmeLioShop.service.UpdateService;
import com.jalmelio.JalmeLioShop.tool.AppVersionUntils;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.dialog.IosPop;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;

/**
 * 设置页面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Null until onSuccess delivers the settings data; the tv_auth, tv_login_pwd and tv_about_us
     * cases each handle that case.
     */
    private InfoEntity mInfoEntity;

    /**
     * Shared by both confirm popups; each listener dismisses the instance created by the most
     * recent tap.
     */
    IosPop iosPop;

    @Override
    public void initView() {
        // onResume and every click handler call mPresenter, so it is created and attached here.
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);
        tvVersion.setText(AppVersionUntils.packageName(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
         // Reloads on every resume, so the phone and verification labels refresh whenever the page
         // comes back to the front.
         mPresenter.getSetData();
    }

    @OnClick({R.id.tv_zhuxiao, R.id.tv_version, R.id.tv_out_login, R.id.tv_auth, R.id.tv_phone, R.id.tv_login_pwd,R.id.tv_base_info,R.id.tv_yinsi_set,R.id.tv_about_us,R.id.tv_yinsi})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_version://版本
                // The first tap only binds UpdateService, and onServiceConnected then runs the
                // version check. Later taps, once onServiceConnected has cleared isUnbind, check
                // directly.
                if (isUnbind)
                    bindService(
                            new Intent(this, UpdateService.class),
                            conn,
                            Service.BIND_AUTO_CREATE);
                else {
                    mPresenter.getVersion();
                }
                break;
            case R.id.tv_phone://手机号
                startActivity(new Intent(this, EditPhoneActivity.class));
                break;
            case R.id.tv_auth://认证
                // Missing data is treated like unverified: auth 1 opens the info page, and any
                // other value or a missing entity opens the real-name page.
                if (mInfoEntity == null) {
                    startActivity(new Intent(this, RealNameActivity.class));
                } else {
                    if (mInfoEntity.getAuth() == 1) {
                        startActivity(new Intent(this, RealNameInfoActivity.class));
                    } else {
                        startActivity(new Intent(this, RealNameActivity.class));
                    }
                }
                break;
            case R.id.tv_login_pwd://登录密码
                Intent intent = new Intent(this, EditPwdActivity.class);
                // Until the settings data arrives, the number the user logged in with is shown.
                intent.putExtra("phone", mInfoEntity == null ? SharedPreferencesUtil.getString("phone", "") : mInfoEntity.getMobile());
                startActivity(intent);
                break;
            case R.id.tv_out_login://退出
                // A new popup is built on each tap and stored in iosPop so the listener can
                // dismiss it.
                iosPop = new IosPop(this,
                        onClickListener,
                        "确定要退出登录吗？", "取消", "确认");
                new XPopup.Builder(this).asCustom(iosPop).show();
                break;


            case R.id.tv_base_info: //个人资料
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.tv_about_us:  //关于我们
                // The page's address comes with the settings data; a tap before it does nothing.
                if (mInfoEntity == null) break;
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("title", "关于我们");
                intent2.putExtra("url", mInfoEntity.getAbout_url());
                startActivity(intent2);
                break;
            case R.id.tv_yinsi:  //隐私协议
                // Unlike about-us, the privacy page address is fixed here, so this works before
                // the data loads.
                Intent intent3 = new Intent(this, WebActivity.class);
                intent3.putExtra("url","http://shop.example/web/page/index/page/privac_policy.html");
                intent3.putExtra("title", "隐私协议");
                startActivity(intent3);

                break;
            case R.id.tv_yinsi_set:  //隐私协议设置
                startActivity(new Intent(this,SetYSActivity.class));
                break;

            case R.id.tv_zhuxiao: //注销
                // Same popup as logout, but its sure button goes through the presenter instead of
                // clearing the token here.
                iosPop = new IosPop(this,
                        onClickListener2,
                        "确定注销账号吗？", "取消", "确认");
                new XPopup.Builder(this).asCustom(iosPop).show();

                break;
        }
    }

    /**
     * Logout confirm: both buttons dismiss the popup, and only tv_sure ends the session.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    iosPop.dismiss();
                    break;
                case R.id.tv_sure:
                    iosPop.dismiss();
                    // The token is overwritten with "-1" rather than removed, and the stored phone
                    // is kept, unlike in successZhuxiao.
                    SharedPreferencesUtil.putString("token", "-1");
                    App.getInstance().finishAllActivity();
                    Intent intents = new Intent(SettingActivity.this, LoginActivity.class);
                    intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intents);
                    finish();
                    break;
            }
        }
    };
    /**
     * Account-removal confirm: tv_sure only starts the request; the session is cleared later in
     * successZhuxiao.
     */
    private View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    iosPop.dismiss();
                    break;
                case R.id.tv_sure:
                    iosPop.dismiss();
                    mPresenter.zhuxiao();
                    break;
            }
        }
    };

    @Override
    public void onSuccess(InfoEntity infoEntity) {
        mInfoEntity = infoEntity;
        tvAuth.setText(infoEntity.getAuth() == 1 ? "已认证" : "未认证");
        tvAuth.setTextColor(Color.parseColor(infoEntity.getAuth() == 1 ? "#27B148" : "#FC3A3A"));
        tvPhone.setText(infoEntity.getMobile());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Set when UpdateService connects and cleared when it disconnects; successUpdate checks it for
     * null before unbinding or asking whether a download runs.
     */
    private UpdateService.UpdateBinder updateBinder;
    private final ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            updateBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updateBinder = (UpdateService.UpdateBinder) service;
            isUnbind = false;
            mPresenter.getVersion();
        }
    };
    /**
     * True while no binding is held; tv_version binds when it is true, and onDestroy unbinds only
     * when it is false.
     */
    private boolean isUnbind = true;
    /**
     * Set from the last version response and read when the progress dialog is built, so a forced
     * update gets no hide button.
     */
    private boolean isForce = false;

    @Override
    public void successUpdate(VersionEntity entity) {
        isUnbind = false;
        // State 0 means no update: the binding is released and isUnbind reset, so the next tap
        // binds and checks again. Any other state offers the download, and state 2 makes it
        // forced.
        if (entity.getState() == 0) {
            ToastUtil.showMsg(this, "当前已是最新版本！");
            if (updateBinder != null) {
                isUnbind = true;
                unbindService(conn);
            }
        } else {
            // The download address is handed to UpdateService through a static field before any
            // update starts.
            UpdateService.LoadApkUrl = entity.getDownload();

            // If a download is already running and its progress dialog exists, that dialog is
            // shown again instead of a second offer.
            if (updateBinder != null && updateBinder.isUpdating()) {//正在下载更新就把进度对话框显示出来
                if (updateDialog != null) {
                    updateDialog.show();
                    return;
                }
            }

            //通知用户更新
            AppUpdateDialog updateDialog = new AppUpdateDialog(this, R.style.common_dialog);
            // Empty content falls back to a default note, and <br> tags are removed from the text.
            updateDialog.setUpdateText(((TextUtils.isEmpty(entity.getContent())?"版本更新暂无说明":entity.getContent())).replace("<br>", ""));
            isForce = entity.getState() == 2;
            updateDialog.setForceUpdate(this,isForce);
            updateDialog.setOnClickCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.cancel();
                }
            });
            // Starting the update passes updateListener, so the service reports progress back
            // here.
            updateDialog.setOnUpdate(v -> {
                updateBinder.update(updateListener);
                updateDialog.cancel();
            });
            updateDialog.show();
        }
    }

    @Override
    public void successZhuxiao() {
        //跳登陆页
        SharedPreferencesUtil.putString("token", "-1");
        // Unlike logout, the stored phone is cleared too, so tv_login_pwd has no saved number to
        // fall back on.
        SharedPreferencesUtil.putString("phone", "");
        App.getInstance().finishAllActivity();
        Intent intents = new Intent(this, LoginActivity.class);
        intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intents);
        finish();
    }

    /**
     * The progress dialog is built in onStart and stays null until the first download starts;
     * onFailure checks for that.
     */
    private ProgressDialog updateDialog;

    private final UpdateService.UpdateListener updateListener = new UpdateService.UpdateListener() {

        @Override
        public void onStart() {//开始下载
            // onStart may be called off the main thread, so the dialog is built and shown through
            // runOnUiThread.
            runOnUiThread(() -> {
                updateDialog = new ProgressDialog(SettingActivity.this);
                updateDialog.setTitle("正在更新");
                updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.setCancelable(false);
                // Only a non-forced update gets the hide button. Without it, and with cancelling
                // disabled, a forced download keeps the dialog up until it ends.
                if (!isForce){
                    updateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "隐藏到后台",
                            (di, i) -> {
                                di.dismiss();
                            });
                }

                updateDialog.show();
            });
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {//下载进度
            // The percent from ProgressInfo is used directly as the dialog's progress, on its
            // default 0 to 100 scale.
            updateDialog.setProgress(progressInfo.getPercent());
        }

        @Override
        public void onAbort() {//退出下载
            updateDialog.dismiss();
        }

        @Override
        public void onSuccess() {//下载成功
            updateDialog.dismiss();
        }

        @Override
        public void onFailure(String msg) {//下载失败
            if (updateDialog!=null){
                updateDialog.dismiss();
                ToastUtil.showMsg(SettingActivity.this,msg);
            }
            // The snackbar shows on every failure; the toast shows only when a dialog exists to
            // dismiss.
            ArmsUtils.snackbarText("网络连接错误");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding only if one is held, since unbinding a connection that is not bound
        // throws.
        if (!isUnbind)
            unbindService(conn);
    }
}
