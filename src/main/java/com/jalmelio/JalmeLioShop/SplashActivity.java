/*
 * Splash screen that hides the system bars, waits two seconds, then opens LoginActivity or
 * MainActivity depending on the saved token. The timer's onFinish posts an empty message to
 * mHandler, and the handler's callback calls next.
 */
package com.jalmelio.JalmeLioShop;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;
import com.jalmelio.JalmeLioShop.ui.activity.LoginActivity;
import com.jalmelio.JalmeLioShop.ui.activity.MainActivity;

public class SplashActivity extends AppCompatActivity {
    private final CountDownTimer timer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mHandler.sendEmptyMessage(0);
        }
    };

    private final Handler mHandler = new Handler(msg -> {
        next();
        return false;
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this) .hideBar(BarHide.FLAG_HIDE_BAR) .statusBarDarkFont(false,0.2f) .navigationBarEnable(false).init();
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from opening the next screen after the splash is gone.
        timer.cancel();
    }

    @SuppressWarnings("ConstantConditions")
    private void next() {
        String token = SharedPreferencesUtil.getString("token", "-1");
        // A missing token reads as the default "-1", so both that and an empty string send the
        // user to login.
        if (TextUtils.isEmpty(token) || token.equals("-1")){
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash, so pressing back does not return to it.
        finish();
    }
}
