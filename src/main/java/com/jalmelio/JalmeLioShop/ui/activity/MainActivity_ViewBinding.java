/*
 * Assigns the view with id eb_main to bottomNavigationView and sets it back to null on unbind. The
 * decor-view constructor needs the content view already set.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ui.view.EasyNavigationBar;

/** Binds MainActivity's navigation bar. */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.eb_main, "field 'bottomNavigationView'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the field makes any later unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.bottomNavigationView = null;
  }
}
