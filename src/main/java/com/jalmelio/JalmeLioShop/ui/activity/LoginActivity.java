/*
 * Runs the login screen. It fills in the last saved phone number and shows a privacy dialog on
 * first launch. It checks the input before passing it to the presenter, and on a zero result code
 * it saves the token and phone and opens the main screen. The presenter is created and attached in
 * initView, and both click and onSuccess depend on that. Leaving the app from here needs two back
 * presses within two seconds.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalmelio.JalmeLioShop.App;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.LoginEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.LoginContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.LoginPresenter;
import com.jalmelio.JalmeLioShop.tool.HideImeUtil;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.dialog.PrivacyDialog;
import com.lxj.xpopup.XPopup;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.cb_login_agree)
    CheckBox cbCheck;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_password)
    EditText etPwd;
    @BindView(R.id.et_login_phone)
    EditText etPhone;
    /**
     * Only created when the first_login preference is still true, so it stays null on later
     * launches.
     */
    private PrivacyDialog mPrivacyDialog;
    /**
     * Read from preferences in initView, defaulting to true so a fresh install sees the privacy
     * dialog.
     */
    private boolean FIRST_LOGIN;

    @Override
    public void initView() {
        // Must be attached before any click reaches click(), which calls the presenter directly.
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        isChangerImmersionBar = true;

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false).init();

        HideImeUtil.wrap(this);

        // Restores the number that onSuccess saved after the last successful login, or an empty
        // field on first use.
        etPhone.setText(SharedPreferencesUtil.getString("phone", ""));

        FIRST_LOGIN = SharedPreferencesUtil.getBoolean("first_login", true);
        if (FIRST_LOGIN) {
            mPrivacyDialog = new PrivacyDialog(this, new PrivacyDialog.onClickListener() {
                @Override
                public void onCancel() {
                    // Declining the policy sends the task to the background and closes every
                    // activity, so the app cannot be used without accepting.
                    moveTaskToBack(true);
                    App.getInstance().finishAllActivity();
                }

                @Override
                public void onConfirm() {
                    // Only confirming clears the flag, so a declined or interrupted dialog appears
                    // again on the next launch.
                    SharedPreferencesUtil.putBoolean("first_login", false);
                }
            });

            // Tapping outside is disabled so the user must choose one of the two buttons.
            new XPopup.Builder(LoginActivity.this).dismissOnTouchOutside(false).asCustom(mPrivacyDialog).show();
        }
    }

    @OnClick({R.id.tv_login_btn, R.id.tv_login_register, R.id.tv_forget_btn,
            R.id.tv_user_agreement, R.id.tv_user_agreement2})
    void click(View v) {

        // Read on every click, but only the login branch uses these values.
        String phoneStr = etPhone.getText().toString();
        String passwordStr = etPwd.getText().toString();

        // Built up front and shared by the two agreement cases, which differ only in the url and
        // title extras.
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);

        switch (v.getId()) {

            case R.id.tv_login_btn:

                // Checks run in order (phone, then password, then agreement) and the first failure
                // shows a toast and returns before the presenter is called. Only emptiness is
                // tested, so a value of spaces passes.
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showMsg(this, getString(R.string.pl_input_your_phone));
                    return;
                }
                if (TextUtils.isEmpty(passwordStr)) {
                    ToastUtil.showMsg(this, getString(R.string.pl_input_your_password));
                    return;
                }
                if (!cbCheck.isChecked()) {
                    ToastUtil.showMsg(this, "请同意隐私政策");
                    return;
                }

                // The reply is handled in onSuccess.
                mPresenter.Login(phoneStr, passwordStr);

                break;
            case R.id.tv_login_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget_btn:
                startActivity(new Intent(LoginActivity.this, ResetPwdActivity.class));
                break;
            case R.id.tv_user_agreement:
                intent.putExtra("url", "http://mall.example/web/page/index/page/user_agreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_user_agreement2:
                intent.putExtra("url", "http://mall.example/web/page/index/page/privac_policy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 (gap
            // 1500) exits. A press at 12500 instead (gap 2500) shows the toast again and restarts
            // the window.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                // Consuming the key keeps the default back handling from closing this activity.
                return true;
            } else {
                moveTaskToBack(true);
                App.getInstance().finishAllActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onSuccess(LoginEntity bean) {

        // A code of 0 means success. Any other code shows the server message and leaves the user
        // on this screen.
        if (bean.getCode() == 0) {
            ToastUtil.showMsg(this, bean.getMsg());

            SharedPreferencesUtil.putString("token", bean.getData().getToken());
            // The phone is read from the field when the reply arrives, not when the button was
            // pressed, so an edit made in between is what gets saved.
            SharedPreferencesUtil.putString("phone", etPhone.getText().toString());

            startActivity(new Intent(LoginActivity.this, MainActivity.class));

            // Finishing removes the login screen from the back stack so back from the main screen
            // does not return here.
            finish();
        } else {
            ToastUtil.showMsg(this, bean.getMsg());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so its callbacks on this activity see the
        // permission outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
