// Stand-in for SmartRefreshLayout 1.x, written from the app's calls: the served 2.x kernel under the 1.x name.
// The 1.x listener and creator interfaces extend the 2.x ones, so the inherited setters and static defaults take them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
