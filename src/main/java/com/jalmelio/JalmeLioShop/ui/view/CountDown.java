package com.jalmelio.JalmeLioShop.ui.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Description 验证码倒计时
 */
public class CountDown extends CountDownTimer {

    private TextView mCodeBtn;

    private int textColor;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDown(long millisInFuture, long countDownInterval) {
        // No button here, so the first onTick cancels the timer.
        super(millisInFuture, countDownInterval);
    }

    public CountDown(long millisInFuture, long countDownInterval, TextView codeBtn) {
        super(millisInFuture, countDownInterval);
        this.mCodeBtn = codeBtn;
        // Saves the button's original color so onFinish can restore it after the ticks turn it
        // gray. codeBtn must not be null.
        textColor = mCodeBtn.getTextColors().getDefaultColor();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mCodeBtn == null) {
            cancel();
            return;
        }
        mCodeBtn.setClickable(false);
        // Integer division drops the fraction: 59,600 ms left shows "59 s后重新获取".
        mCodeBtn.setText(millisUntilFinished / 1000 + " s后重新获取");
        mCodeBtn.setTextColor(Color.GRAY);
    }

    @Override
    public void onFinish() {
        mCodeBtn.setText("重新获取");
        mCodeBtn.setClickable(true);
        mCodeBtn.setTextColor(textColor);
    }

    /**
     * Resets the text only; clickability and color stay as the last tick left them.
     */
    public void onCancel() {
        mCodeBtn.setText("获取验证码");
        cancel();
    }

}
