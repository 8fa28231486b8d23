/*
 * Looks up the login layout's views and stores them in LoginActivity's fields. It also routes taps
 * on five views to the activity's single click method. It keeps its own references to those five
 * views so unbind can remove their listeners later. unbind works only once: it clears the target's
 * fields and listeners, and a second call throws.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;
  private View registerView;
  private View forgetView;
  private View userAgreementView;
  private View userAgreement2View;

  /**
   * Uses the window's decor view as the root, so the whole activity content is searched.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type. The quoted text names
    // the field in that error.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_login_agree, "field 'cbCheck'", CheckBox.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "method 'click'");
    loginBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not run click
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share click, which tells them apart by view id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'click'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_btn, "method 'click'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'click'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement2, "method 'click'");
    userAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The null target serves as the once-only guard: it is cleared before any other field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.llPassword = null;
    target.etPwd = null;
    target.etPhone = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userAgreement2View.setOnClickListener(null);
    userAgreement2View = null;
  }
}
