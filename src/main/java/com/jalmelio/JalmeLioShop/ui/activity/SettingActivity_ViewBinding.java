/*
 * Binds SettingActivity's views for ButterKnife. The constructor looks up ten clickable rows under
 * a root view and stores the version, phone and verification text views in the activity's fields.
 * A tap on any row goes to the activity's single click method, which tells the rows apart by id.
 * Each row view is kept here so unbind can detach its listener; unbind also clears the three
 * fields.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvVersionView;

  private View tvPhoneView;

  private View tvAuthView;

  private View tvBaseInfoView;

  private View tvLoginPwdView;

  private View tvOutLoginView;

  private View tvAboutUsView;

  private View tvYinsiSetView;

  private View tvYinsiView;

  private View tvZhuxiaoView;

  /**
   * Roots the lookups at the window's decor view, so the content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // For rows that are both a field and a click source, the view is found once and then cast. A
    // missing id or a wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'click'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    // The debouncing listener ignores a tap that comes right after another, which keeps a double
    // tap from opening a page or popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'click'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining seven rows are click-only, so only the view is kept here and no activity field
    // is set.
    view = Utils.findRequiredView(source, R.id.tv_base_info, "method 'click'");
    tvBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'click'");
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'click'");
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'click'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'click'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The account-removal row's tap reaches the same click method, which opens the confirm popup.
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'click'");
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_set, "method 'click'");
    tvYinsiSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three fields are cleared on the activity, because the other rows have none.
    target.tvVersion = null;
    target.tvPhone = null;
    target.tvAuth = null;

    // Removing each listener drops the views' reference to the activity through the anonymous
    // classes; nulling the field drops this object's own reference to the view.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    tvBaseInfoView.setOnClickListener(null);
    tvBaseInfoView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
    tvYinsiSetView.setOnClickListener(null);
    tvYinsiSetView = null;
  }
}
