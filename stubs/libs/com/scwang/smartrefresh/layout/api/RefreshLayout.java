// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, written from the app's calls: the 2.x interface under the 1.x name
// (getLayout, setEnable*, setPrimaryColorsId, finishRefresh/LoadMore, setNoMoreData, resetNoMoreData, autoRefresh).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
