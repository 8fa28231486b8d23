package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/**
 * Binds three TextView fields and routes ten views' clicks to SettingActivity.click; unbind()
 * reverses this once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0a0369;

  private View view7f0a033d;

  private View view7f0a02f9;

  private View view7f0a02fc;

  private View view7f0a032a;

  private View view7f0a0338;

  private View view7f0a02ef;

  private View view7f0a036c;

  private View view7f0a036b;

  private View view7f0a036d;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_version, tv_phone and tv_auth are both fields and click targets, so each is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'click'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view7f0a0369 = view;
    // The debouncing listener drops rapid repeat clicks, so click() is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f0a033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'click'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click-only views; their references are kept only so unbind() can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_base_info, "method 'click'");
    view7f0a02fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'click'");
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'click'");
    view7f0a0338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'click'");
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'click'");
    view7f0a036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'click'");
    view7f0a036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_set, "method 'click'");
    view7f0a036c = view;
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
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared and listeners removed, so the views no longer reach the activity after
    // unbinding.
    target.tvVersion = null;
    target.tvPhone = null;
    target.tvAuth = null;

    view7f0a0369.setOnClickListener(null);
    view7f0a0369 = null;
    view7f0a033d.setOnClickListener(null);
    view7f0a033d = null;
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a0338.setOnClickListener(null);
    view7f0a0338 = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
    view7f0a036b.setOnClickListener(null);
    view7f0a036b = null;
    view7f0a036d.setOnClickListener(null);
    view7f0a036d = null;
    view7f0a036c.setOnClickListener(null);
    view7f0a036c = null;
  }
}
