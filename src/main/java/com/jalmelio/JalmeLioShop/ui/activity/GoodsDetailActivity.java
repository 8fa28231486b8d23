/*
 * Shows one product's details, whose id comes from the launching intent. initView attaches the
 * presenter and asks it for the detail. The presenter answers through successDetail, which fills
 * the banner, the detail images, the name and prices, the favourite box and the action buttons. An
 * action button opens an AttributePop, and the pop reports the chosen SKU code and quantity back
 * through getAttributeId and getGoodsNum. Confirming the pop either asks the presenter to add the
 * item to the cart, which ends in successAddCar, or opens SubmitOrderActivity.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.GoodsDetailEntity;
import com.jalmelio.JalmeLioShop.entity.GoodsInnerBean;
import com.jalmelio.JalmeLioShop.mvp.contract.GoodsDetailContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.GoodsDetailPresenter;
import com.jalmelio.JalmeLioShop.tool.Constans;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.BtnRvAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.GoodsDetailAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.ImageAdapter;
import com.jalmelio.JalmeLioShop.ui.dialog.AttributePop;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the presenter's view, receiving the detail and the cart and favourite results,
 * and as the AttributePop listener that receives the selected SKU and quantity.
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, AttributePop.AttributeInterFace {

    @BindView(R.id.cb_star)
    CheckBox cbStar;
    @BindView(R.id.osv_crop_detail)
    NestedScrollView mObservableScrollView;
    @BindView(R.id.rl_bg)
    RelativeLayout mTitleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.img_car)
    ImageView ivCar;

    @BindView(R.id.rv_btn)
    RecyclerView rvBtn;
    @BindView(R.id.rv_goods_detail)
    RecyclerView rvDetail;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_old_price)
    TextView tvOldPrice;

    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Stays -1 when the intent carries no "id" extra; the favourite toggle then makes no presenter
     * call.
     */
    private int mId;

    /**
     * num and goodCode start empty and hold whatever AttributePop last reported; only the confirm
     * handlers read them.
     */
    String num = "";
    String goodCode = "";

    @Override
    public void initView() {
        isChangerImmersionBar = true;
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false).init();

        // The presenter must be attached before getGoodsDetail runs, because the answer arrives
        // through this activity's callbacks.
        mPresenter = new GoodsDetailPresenter(this);
        mPresenter.attachView(this);

        mId = getIntent().getIntExtra("id", -1);
        initObScrollView();

        // Ties the banner to this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this);

        mPresenter.getGoodsDetail(mId);
    }

    private void initObScrollView() {
        // The title bar's height is only known after layout, so it is read in a one-shot
        // global-layout listener that removes itself before capturing the height.
        mTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int titleHeight = mTitleView.getHeight();
                mObservableScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
                        //滚动距离小于标题栏高度时,标题栏背景按比例渐变为白色
                        if (y <= 0) {
                            tvTitle.setText("");
                            ivBack.setImageResource(R.mipmap.icon_detail_back);
                            mTitleView.setBackgroundColor(Color.TRANSPARENT);
                            ivCar.setImageResource(R.mipmap.icon_goods_detail_car);
                        } else if (y < titleHeight) {
                            ivBack.setImageResource(R.mipmap.icon_detail_back);
                            tvTitle.setText("");
                            float scale = (float) y / titleHeight;
                            float alpha = (255 * scale);
                            ivCar.setImageResource(R.mipmap.icon_goods_detail_car);
                            mTitleView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            tvTitle.setText("商品详情");
                            ivBack.setImageResource(R.mipmap.icon_back);
                            mTitleView.setBackgroundColor(Color.WHITE);
                            ivCar.setImageResource(R.mipmap.icon_goods_detail_car2);
                        }
                    }
                });
            }
        });
    }

    /**
     * The back image just closes this screen. The cart image posts the string "car" on the default
     * EventBus, calls AppManager.killAll with MainActivity.class, and then finishes this activity.
     */
    @OnClick({R.id.img_back, R.id.img_car})
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_car:
                EventBus.getDefault().post("car");
                AppManager.getAppManager().killAll(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void getGoodsNum(String numer) {
        num = numer;
    }

    @Override
    public void getAttributeId(String goodsCode) {
        goodCode = goodsCode;
    }

    @Override
    public void successStar() {

    }

    @Override
    public void successCancel() {

    }

    /**
     * Kept from the last detail response, so that later button taps can pass its attribute list,
     * SKU map and cover to AttributePop.
     */
    GoodsInnerBean goodsInnerBean;

    @Override
    public void successDetail(GoodsDetailEntity entity) {
        goodsInnerBean = entity.getInfo();
        mBanner.setAdapter(new ImageAdapter(this, entity.getInfo().getBanner_list()));
        mBanner.setIndicator(new CircleIndicator(this));
        mBanner.setIndicatorSelectedColorRes(R.color.c_27b148);
        mBanner.setIndicatorNormalColorRes(R.color.white);
        mBanner.setIntercept(false);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Opens an XPopup image viewer over the banner images at the tapped position. A
                // new ImageView that is not in the layout is passed as the source view, and
                // onSrcViewUpdate keeps pointing the viewer at that same view.
                ArrayList imgList = new ArrayList<>(entity.getInfo().getBanner_list());
                ImageView imageView = new ImageView(GoodsDetailActivity.this);
                new XPopup.Builder(GoodsDetailActivity.this)
                        .asImageViewer(imageView, position, imgList, false, false, -1, -1, -1, false,
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        popupView.updateSrcView(imageView);
                                    }
                                }, new Constans.ImageLoader()).show();
            }
        });
        mBanner.start();

        // Tapping a detail image opens the same kind of viewer, this time over the image_inner
        // list.
        GoodsDetailAdapter adapter = new GoodsDetailAdapter(entity.getInfo().getImage_inner());
        rvDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ArrayList imgList = new ArrayList<>(entity.getInfo().getImage_inner());
                ImageView imageView = new ImageView(GoodsDetailActivity.this);
                new XPopup.Builder(GoodsDetailActivity.this)
                        .asImageViewer(imageView, position, imgList, false, false, -1, -1, -1, false,
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        popupView.updateSrcView(imageView);
                                    }
                                }, new Constans.ImageLoader()).show();
            }
        });

        tvGoodsName.setText(entity.getInfo().getName());
        tvPrice.setText(String.valueOf(entity.getInfo().getPrice()));
        // For example, an old price of 99 is shown as "¥99"; the current price is shown without a
        // currency sign.
        tvOldPrice.setText(String.format("¥%s", entity.getInfo().getOld_price()));

        // setFlags replaces every paint flag, which drops anti-aliasing, so the next line turns it
        // back on.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true);

        // The struck-through old price is shown only when discount_state is 1.
        if (entity.getInfo().getDiscount_state() == 1) {
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }

        // The box is checked before the listener is attached, so restoring the saved state does
        // not call starAdd or starCancel.
        if (entity.getCollect_state() == 1) {
            cbStar.setChecked(true);
        } else {
            cbStar.setChecked(false);
        }

        cbStar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mId != -1) {
                    if (isChecked) {
                        mPresenter.starAdd(mId);
                    } else {
                        mPresenter.starCancel(mId);
                    }
                }
            }
        });

        // Each button's page value picks its action: "join_cart" or "submit_buy"; any other value
        // makes a tap do nothing.
        List<GoodsDetailEntity.BtnBean> list = new ArrayList<>(entity.getBtn_group());
        BtnRvAdapter btnRvAdapter = new BtnRvAdapter(list);
        rvBtn.setAdapter(btnRvAdapter);
        // Without registering ll_btn as a child-click view, taps on it would never reach
        // onItemChildClick.
        btnRvAdapter.addChildClickViewIds(R.id.ll_btn);
        btnRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (list.get(position).getPage().equals("join_cart")) {
                    // Mode 1 is the cart flow. Confirming shows a toast and stops if no
                    // specification was picked ("-1") or the quantity is "0"; otherwise it calls
                    // carAdd. The pop stays open until successAddCar dismisses it.
                    attributePop = new AttributePop(GoodsDetailActivity.this, new AttributePop.onConfirm() {
                        @Override
                        public void click() {
                            if (goodCode.equals("-1")) {
                                ToastUtil.showMsg(GoodsDetailActivity.this, "请选择商品规格");
                                return;
                            }
                            if (num.equals("0")) {
                                ToastUtil.showMsg(GoodsDetailActivity.this, "库存不足");
                                return;
                            }
                            mPresenter.carAdd(mId, goodCode, num);
                        }
                    }, goodsInnerBean.getAttr_list(), goodsInnerBean.getSku_map(), goodsInnerBean.getCover(), 1, goodsInnerBean);
                    // Registering the activity here is what fills goodCode and num while the pop
                    // is open.
                    attributePop.setAttributeInterFace(GoodsDetailActivity.this);
                    // The pop is anchored to the tapped button and closes on an outside touch.
                    new XPopup.Builder(GoodsDetailActivity.this)
                            .atView(view)
                            .dismissOnTouchOutside(true)
                            .asCustom(attributePop).show();
                } else if (list.get(position).getPage().equals("submit_buy")) {
                    // Mode 2 is the buy-now flow. It runs the same two checks, then opens
                    // SubmitOrderActivity and closes the pop straight away, with no presenter
                    // call.
                    attributePop = new AttributePop(GoodsDetailActivity.this, new AttributePop.onConfirm() {
                        @Override
                        public void click() {
                            if (goodCode.equals("-1")) {
                                ToastUtil.showMsg(GoodsDetailActivity.this, "请选择商品规格");
                                return;
                            }

                            if (num.equals("0")) {
                                ToastUtil.showMsg(GoodsDetailActivity.this, "库存不足");
                                return;
                            }

                            Intent intent = new Intent(GoodsDetailActivity.this, SubmitOrderActivity.class);
                            // The id is sent as a string; for example, 42 becomes "42", beside the
                            // SKU code and quantity strings.
                            intent.putExtra("gid", mId + "");
                            intent.putExtra("sku_id", goodCode);
                            intent.putExtra("num", num);
                            startActivity(intent);
                            attributePop.dismiss();
                        }
                    }, goodsInnerBean.getAttr_list(), goodsInnerBean.getSku_map(), goodsInnerBean.getCover(), 2, goodsInnerBean);
                    attributePop.setAttributeInterFace(GoodsDetailActivity.this);
                    new XPopup.Builder(GoodsDetailActivity.this)
                            .atView(view)
                            .dismissOnTouchOutside(true)
                            .asCustom(attributePop).show();
                }
            }
        });
    }

    /**
     * Holds the most recently opened pop, replaced on every button tap, so that successAddCar can
     * close it.
     */
    AttributePop attributePop;

    @Override
    public void successAddCar() {
        // Closes the pop that started the add, then broadcasts a plain-string event on the default
        // EventBus asking that the cart be refreshed.
        attributePop.dismiss();
        EventBus.getDefault().post("刷新购物车");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }
}
