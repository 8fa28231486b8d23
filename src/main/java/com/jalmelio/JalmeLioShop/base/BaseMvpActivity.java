/*
 * Base for screens that work with a presenter. onCreate sets the subclass layout, binds its views
 * and calls initView, and only afterwards applies the default status bar, so initView can opt out
 * by setting isChangerImmersionBar. The BaseView callbacks give presenters one shared way to show
 * and hide loading and to report errors, and bindAutoDispose ties their subscriptions to this
 * activity's lifecycle. Subclasses create and attach mPresenter themselves; onDestroy detaches it
 * and unbinds the views.
 */
package com.jalmelio.JalmeLioShop.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.tool.LogUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.LoadingDialogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** MVP activity: layout, ButterKnife, a default white status bar unless initView set its own. */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    /**
     * Set to true inside initView to keep the default ImmersionBar setup from running; it is read
     * once, right after initView returns.
     */
    protected boolean isChangerImmersionBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set, and before initView, which may use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        if (!isChangerImmersionBar) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarEnable(false)
                    .init();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void showLoading() {
        LoadingDialogUtils.showProgress(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onError(String code, Throwable throwable) {
        // Logs the label with the throwable, then toasts the label followed by 失败, so each
        // presenter's label names the step that failed.
        LogUtil.d(code + ": " + throwable);
        ToastUtil.showMsg(this, code + "失败");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // AutoDispose ends each subscription at the lifecycle event matching the state at
        // subscribe time, e.g. ON_DESTROY for a request started in onCreate and ON_PAUSE for one
        // started in onResume.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, so any later request it starts returns early at its
        // isViewAttached() check; mPresenter may be null on screens that never set one.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
