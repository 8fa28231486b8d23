/*
 * Fragment counterpart of the MVP activity base. onCreateView inflates the layout without
 * attaching it, binds the views to it and hands the root to initView, while onResume calls
 * initImmersionBar each time the fragment comes back. Loading, error and AutoDispose hooks mirror
 * the activity, except that the error toast is skipped when the fragment has no context.
 * onDestroyView detaches the presenter and unbinds, so the presenter is cut loose when the view
 * goes even though the fragment itself may live on.
 */
package com.jalmelio.JalmeLioShop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalmelio.JalmeLioShop.tool.LogUtil;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.LoadingDialogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** MVP fragment: inflates getLayoutId(), binds, runs initView(view); initImmersionBar() on each resume. */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so a fragment shown again re-applies its own status bar
        // style.
        initImmersionBar();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void initImmersionBar();

    @Override
    public void showLoading() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        LoadingDialogUtils.showProgress(requireActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onError(String code, Throwable throwable) {
        LogUtil.d(code + ": " + throwable);
        // A failure can arrive after the fragment has left its host; getContext() is then null, so
        // no toast is shown, though the log line is still written.
        if (getContext() != null) {
            ToastUtil.showMsg(getContext(), code + "失败");
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Disposal follows the fragment's own lifecycle events, which can outlast its view.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public void onDestroyView() {
        // Nothing in this class attaches the presenter again when a new view is created later.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
