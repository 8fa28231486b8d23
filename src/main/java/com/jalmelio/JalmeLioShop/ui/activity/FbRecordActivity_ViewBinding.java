/*
 * Connects FbRecordActivity's refresh layout and list to their views, and clears both in unbind.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FbRecordActivity_ViewBinding implements Unbinder {
  private FbRecordActivity target;

  public FbRecordActivity_ViewBinding(FbRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws at bind time when smart_refresh or recyclerView is missing or of another type.
   */
  public FbRecordActivity_ViewBinding(FbRecordActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FbRecordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.recyclerView = null;
  }
}
