/*
 * Looks up the name and ID-card text fields and the submit view of a RealNameActivity in the given
 * view tree and stores them in the activity's fields. Debounced submit clicks go to the activity's
 * click(), and unbind() later detaches that listener and nulls every reference; it may run only
 * once.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/** Binds RealNameActivity's two fields and its submit click. */
public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View submitView;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_carad, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // The target is cleared first, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
