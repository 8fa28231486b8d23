/*
 * Shows one checkbox whose state is stored under the preference key yinsiCheck, on a white status
 * bar with dark icons.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.tool.SharedPreferencesUtil;

public class SetYSActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ysactivity);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .init();

        CheckBox checkBox = findViewById(R.id.check_box);
        // With no stored value the box starts checked, because the default passed is true.
        checkBox.setChecked( SharedPreferencesUtil.getBoolean("yinsiCheck",true));
        // Each toggle is written at once, so no save step is needed when leaving the page.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean("yinsiCheck",isChecked);
            }
        });
    }
}
