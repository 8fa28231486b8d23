/*
 * A title bar that inflates layout_title into itself and sets its title, right text, icons and
 * back behaviour from XML attributes. init reads the attributes, inflates the layout and stores
 * the child views in fields. It also installs a back listener that finishes the Activity. The
 * public setters and listener methods then act on those fields. Only the constructors that take an
 * AttributeSet run init.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;

/**
 * Description 标题
 */
public class TitleView extends LinearLayout {
    private String title;
    private int rightImgRes;
    private int leftImgRes;
    private boolean isDefaultBack;//是否点击返回事件
    private boolean isRightImg;//是否右侧显示icon

    private ImageView mImg_back;//返回键
    private TextView mTvRight;
    private RelativeLayout mRelativeLayout;//改变背景颜色
    private ImageView img_title_right;//右侧图标

    /**
     * init is not called here, so the layout is not inflated and the view fields stay null. The
     * setters below need a TitleView built through one of the other constructors.
     */
    public TitleView(Context context) {
        super(context);
    }

    public TitleView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0, 0);
    }

    public TitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr, 0);
    }

    public TitleView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context, attributeSet, defStyleAttr, defStyleRes);
    }

    private void init(final Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleView, defStyleAttr, defStyleRes);
        title = typedArray.getString(R.styleable.TitleView_tv_title);
        String rightTxt = typedArray.getString(R.styleable.TitleView_tv_right_txt);
        // Without these attributes, the right icon falls back to icon_user_setting and the left
        // one to icon_back. Back handling defaults to on, and the right icon defaults to hidden.
        rightImgRes = typedArray.getResourceId(R.styleable.TitleView_tv_right_img, R.mipmap.icon_user_setting);
        leftImgRes = typedArray.getResourceId(R.styleable.TitleView_tv_left_img, R.mipmap.icon_back);
        isDefaultBack = typedArray.getBoolean(R.styleable.TitleView_tv_back_default, true);
        isRightImg = typedArray.getBoolean(R.styleable.TitleView_tv_is_right_img, false);
        typedArray.recycle();
        // A missing title becomes an empty string, so getTitle returns non-null until setTitle is
        // passed null.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        initData(context);
        TextView tv_title = findViewById(R.id.tv_title);//标题
        mTvRight = findViewById(R.id.tv_title_right);//右侧文字
        // A missing tv_right_txt gives null here, and TextView shows null as empty text.
        mTvRight.setText(rightTxt);
        mImg_back = findViewById(R.id.img_back);// 返回键
        img_title_right = findViewById(R.id.img_title_right);
        img_title_right.setVisibility(isRightImg ? VISIBLE : GONE);
        tv_title.setText(title);
        mImg_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity finishes only when the context is itself an Activity. A wrapped
                // context, or tv_back_default set to false, makes the click do nothing.
                if (context instanceof Activity && isDefaultBack) {//返回箭头事件
                    ((Activity) context).finish();
                }
            }
        });
        img_title_right.setImageResource(rightImgRes);
        mImg_back.setImageResource(leftImgRes);
        mRelativeLayout = findViewById(R.id.rl_bg);
    }

    //加载标题布局
    private void initData(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);
    }

    public void setBgColor(int color) {
        mRelativeLayout.setBackgroundColor(color);
    }

    public String getTitle() {
        return title;
    }

    //改变标题
    public void setTitle(String s) {
        title = s;
        ((TextView) findViewById(R.id.tv_title)).setText(s);
    }

    /**
     * 右侧点击
     */
    public interface listerRight {
        void onClick();
    }

    /**
     * isImg chooses which of the two right-side views gets the listener, and the other view keeps
     * whatever listener it had.
     */
    public void rightLister(boolean isImg, final listerRight listerRight) {
        if (isImg) {
            img_title_right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listerRight.onClick();
                }
            });
        } else {
            mTvRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listerRight.onClick();
                }
            });
        }
    }

    /**
     * 返回
     */
    public interface listerBack {
        void onClick();
    }

    /**
     * This replaces the default back listener, so isDefaultBack no longer applies and the Activity
     * finishes only if back.onClick does so.
     */
    public void setLister(final listerBack back) {
        mImg_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                back.onClick();
            }
        });
    }

    /**
     * Updates the flag and the icon's visibility together, so isRightImg matches what is shown.
     */
    public void setRightImg(boolean rightImg) {
        this.isRightImg = rightImg;
        img_title_right.setVisibility(rightImg ? VISIBLE : GONE);
    }

    public void setLeftImgRes(int leftImgRes) {
        this.leftImgRes = leftImgRes;
        mImg_back.setImageResource(leftImgRes);
    }

    public void setTvRight(String rightTxt) {
        mTvRight.setText(rightTxt);
    }

    public void setTvRightColor(int colorInt) {
        mTvRight.setTextColor(colorInt);
    }
}
