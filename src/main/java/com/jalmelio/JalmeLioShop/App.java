/*
 * Application subclass that sets up app-wide defaults and keeps track of activities. Static blocks
 * run when the class loads: they enable vector drawables from resources and register the init,
 * header and footer builders for every SmartRefreshLayout. onCreate registers the lifecycle
 * callbacks, stores the singleton and configures SharedPreferencesUtil and DialogX. The callbacks
 * maintain activityList and a started-activity counter that flips isRunInBackground, and
 * onTrimMemory uses that list to finish every tracked activity.
 */
package com.jalmelio.JalmeLioShop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.ex.dialogxiosstyle.IOSStyle;
import com.jalmelio.JalmeLioShop.tool.DynamicTimeFormat;
import com.jalmelio.JalmeLioShop.tool.SharedConstants;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jess.arms.base.BaseApplication;
import com.kongzue.dialogx.DialogX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class App extends BaseApplication {

    /**
     * Set true by leaveApp when the started count falls to zero, and cleared by back2App on the
     * next onActivityStarted.
     */
    private boolean isRunInBackground;
    private static App app;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. For example, A starts
     * (1), B starts (2), A stops (1), B stops (0), and the app is marked as in background.
     */
    private int appCount;
    /**
     * 启用资源中VectorDrawable的兼容支持
     */
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static App getInstance() {

        // Null until onCreate has run, because app is assigned only there.
        return app;
    }
    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                // Applied to each SmartRefreshLayout as it is initialized, so scrolling to the end
                // triggers load-more even when the content does not fill the screen.
                layout.setEnableAutoLoadMore(true);
                layout.setEnableOverScrollDrag(false);
                layout.setEnableOverScrollBounce(true);
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenRefreshed(true);
                layout.setPrimaryColorsId(R.color.bg_color,android.R.color.black);
            }
        });

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Passes the "更新于 %s" pattern to DynamicTimeFormat for the header's last-update
                // text.
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));//指定为经典Header
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBackgroundCallBack();
        // Assigned after the callbacks are registered, so getInstance returns null to any code
        // that runs before this line.
        app = this;
        //初始化SharedPreferencesUtil工具
        new SharedPreferencesUtil().init(this);
        // 初始化DialogX
        DialogX.init(this);
        DialogX.implIMPLMode = DialogX.IMPL_MODE.WINDOW;
        // 全局控制震动反馈开关
        DialogX.useHaptic = true;
        // 全局控制是否使用只允许一条提示显示的管理模式
        DialogX.onlyOnePopTip = false;
        // 全局控制是否开启 Debug日志
        DialogX.DEBUGMODE = true;
        DialogX.globalStyle = IOSStyle.style();
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.autoShowInputKeyboard = true;
    }

    //初始化状态监听
    private void initBackgroundCallBack(){

        //Activity生命周期全局监听
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //将所有的Activity放入List
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.i("appCount--->",appCount+"---"+isRunInBackground);
                // The counter is raised before the flag is checked, so the first start after a
                // return from background still sees true and calls back2App.
                appCount++;

                //判断app是后台还是前台。
                if(isRunInBackground){
                    //后台转前台
                    back2App(activity);
                    if(SharedConstants.geIsShowGesture().equals("-1")){

                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.i("appCount===>",appCount+"---"+isRunInBackground);
                appCount--;
                // Only the stop that brings the count to zero means the app has left the
                // foreground. When switching activities the new one starts before the old one
                // stops, so the count stays above zero.
                if(appCount == 0){
                    //前台转后台
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing here keeps finishAllActivity from finishing activities that are already
                // destroyed.
                activityList.remove(activity);
            }
        });

    }

    //----------------- 处理前后台监听效果

    //回到前台，记录为false
    private void back2App(Activity activity){
        isRunInBackground = false;
    }

    //进入后台，记录为true
    private void leaveApp(Activity activity){
        isRunInBackground = true;

    }


    private List<Activity> activityList = new ArrayList<>();
    //维护一个List,用来销毁全部的Activity
    public void finishAllActivity() {
        // Calls finish on each activity in the list without clearing it; entries leave only
        // through onActivityDestroyed.
        for (Activity allActivity : activityList) {
            Log.i("activity---",allActivity.getClass().getSimpleName());
            allActivity.finish();
        }
    }

    //内存紧张时结束全部Activity
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only TRIM_MEMORY_MODERATE closes all activities; other levels go to the superclass
        // alone.
        if (level == TRIM_MEMORY_MODERATE) {
            finishAllActivity();
        }

    }

}
