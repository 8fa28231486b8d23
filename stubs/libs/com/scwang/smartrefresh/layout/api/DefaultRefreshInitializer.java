// Stand-in for SmartRefreshLayout 1.x's DefaultRefreshInitializer, written from the app's calls: handed to the 2.x kernel.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer extends com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);

    @Override
    default void initialize(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        initialize(context, (RefreshLayout) layout);
    }
}
