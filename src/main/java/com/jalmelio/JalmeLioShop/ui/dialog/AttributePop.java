/*
 * Lets the user pick one value per attribute and a quantity, then maps the picked value ids onto a
 * sku through the sku map. Every change goes through report, which pushes the current sku id and
 * number to the AttributeInterFace and refreshes price, stock and count on screen. The confirm
 * button only calls onConfirm, so the caller works from the values last reported.
 */
package com.jalmelio.JalmeLioShop.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.entity.GoodsInnerBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

/** Spec and quantity picker; reports the sku id ("-1" none chosen) and the number ("0" out of stock). */
public class AttributePop extends BottomPopupView {

    /**
     * Fired by the confirm button alone, with no arguments.
     */
    public interface onConfirm {
        void click();
    }

    public interface AttributeInterFace {
        void getGoodsNum(String num);

        void getAttributeId(String goodsCode);
    }

    private final onConfirm mOnConfirm;
    private final List<GoodsInnerBean.AttrListBean> mAttrList;
    private final Map<String, GoodsInnerBean.SkuBean> mSkuMap;
    private final String mCover;
    private final int mType;
    private final GoodsInnerBean mGoods;
    /**
     * One slot per attribute, in attr_list order, holding the chosen value id; 0 means nothing has
     * been chosen yet in that row.
     */
    private final int[] mChosen;
    private int mNum = 1;
    private AttributeInterFace mInterFace;
    private TextView tvPrice, tvSku, tvNum;

    public AttributePop(Context context, onConfirm onConfirm, List<GoodsInnerBean.AttrListBean> attr_list,
                        Map<String, GoodsInnerBean.SkuBean> sku_map, String cover, int type, GoodsInnerBean goods) {
        super(context);
        mOnConfirm = onConfirm;
        mAttrList = attr_list;
        mSkuMap = sku_map;
        mCover = cover;
        mType = type;
        mGoods = goods;
        // Sized once from attr_list, so that list must not be null, and its length fixes how many
        // ids chosenSku joins.
        mChosen = new int[attr_list.size()];
    }

    public void setAttributeInterFace(AttributeInterFace interFace) {
        mInterFace = interFace;
        // Reporting at once gives the caller its starting values, "-1" and "1" while nothing is
        // chosen, before any tap.
        report();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_attribute;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvPrice = findViewById(R.id.tv_price);
        tvSku = findViewById(R.id.tv_sku);
        tvNum = findViewById(R.id.tv_num);
        Glide.with(getContext()).load(mCover).into((ImageView) findViewById(R.id.iv_cover));
        LinearLayout llAttr = findViewById(R.id.ll_attr);
        for (int i = 0; i < mAttrList.size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_attr, llAttr, false);
            ((TextView) row.findViewById(R.id.tv_attr_name)).setText(mAttrList.get(i).getName());
            TagFlowLayout tfl = row.findViewById(R.id.tfl_attr);
            // The row index is copied into a final local so the adapter and click listener below
            // use this row's slot.
            final int index = i;
            TagAdapter<GoodsInnerBean.AttrListBean.ValueBean> adapter = new TagAdapter<GoodsInnerBean.AttrListBean.ValueBean>(mAttrList.get(i).getList()) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsInnerBean.AttrListBean.ValueBean value) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_tag, parent, false);
                    // A tag is drawn as chosen when its value id equals the id stored for this
                    // row.
                    boolean chosen = mChosen[index] == value.getId();
                    tv.setText(value.getName());
                    tv.setBackgroundResource(chosen ? R.drawable.shape_main_5dp_btn : R.drawable.shape_ee_5dp_btn_bg);
                    tv.setTextColor(chosen ? Color.WHITE : Color.parseColor("#333333"));
                    return tv;
                }
            };
            tfl.setAdapter(adapter);
            tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping the already chosen tag stores the same id again, so a choice can be
                    // changed but not cleared.
                    mChosen[index] = mAttrList.get(index).getList().get(position).getId();
                    // Redraws this row's tags so the highlight moves; report then recomputes the
                    // sku.
                    adapter.notifyDataChanged();
                    report();
                    return true;
                }
            });
            llAttr.addView(row);
        }
        findViewById(R.id.tv_minus).setOnClickListener(v -> {
            // Minus stops at 1, so the count never drops below one.
            if (mNum > 1) {
                mNum--;
                report();
            }
        });
        findViewById(R.id.tv_plus).setOnClickListener(v -> {
            GoodsInnerBean.SkuBean sku = chosenSku();
            // With no sku resolved, plus has no stock limit. With one of stock 5, the count can
            // rise to 5 but not past it.
            if (sku == null || mNum < sku.getStock()) {
                mNum++;
                report();
            }
        });
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // mType 1 labels the button "加入购物车"; any other value labels it "立即购买".
        tvConfirm.setText(mType == 1 ? "加入购物车" : "立即购买");
        tvConfirm.setOnClickListener(v -> mOnConfirm.click());
        // This first report after the views are found fills price, stock line and count.
        report();
    }

    /** The sku of the chosen values, keyed in attr_list order; null while a value is missing. */
    private GoodsInnerBean.SkuBean chosenSku() {
        String[] ids = new String[mChosen.length];
        for (int i = 0; i < mChosen.length; i++) {
            if (mChosen[i] == 0) {
                return null;
            }
            ids[i] = String.valueOf(mChosen[i]);
        }
        // Chosen ids 12 and 30 give the key "12_30". A key missing from the map also yields null.
        return mSkuMap.get(TextUtils.join("_", ids));
    }

    private void report() {
        GoodsInnerBean.SkuBean sku = chosenSku();
        if (mInterFace != null) {
            mInterFace.getAttributeId(sku == null ? "-1" : sku.getSku_id());
            // A chosen sku with stock 0 reports "0" whatever mNum holds; otherwise the current
            // count is reported.
            mInterFace.getGoodsNum(sku != null && sku.getStock() == 0 ? "0" : String.valueOf(mNum));
        }
        // report can run from setAttributeInterFace before onCreate has found the views, hence
        // this check.
        if (tvPrice != null) {
            // Until a sku resolves, the goods' own price shows and the stock line asks the user to
            // choose a spec.
            tvPrice.setText(String.format("¥%s", sku == null ? mGoods.getPrice() : sku.getPrice()));
            tvSku.setText(sku == null ? "请选择规格" : "库存" + sku.getStock());
            tvNum.setText(String.valueOf(mNum));
        }
    }
}
