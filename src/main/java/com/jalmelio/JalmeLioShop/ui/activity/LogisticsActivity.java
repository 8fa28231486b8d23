/*
 * Shows shipment tracking for one order. It reads order_id from the launching intent and asks the
 * presenter for express data. The reply fills the company, tracking number, state, tracking
 * entries and goods preview. Both adapters are created in initView over lists this activity owns,
 * and onSuccess appends to those lists and notifies the adapters instead of replacing them. A
 * single item is shown as one cover image, and two or more as a list.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.ExpressEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.LogisticsContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.LogisticsPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.GoodsImgRvAdapter;
import com.jalmelio.JalmeLioShop.ui.adapter.LogisticsAdapter;
import com.jalmelio.JalmeLioShop.ui.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseMvpActivity<LogisticsPresenter> implements LogisticsContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The adapter is built over this same list, so new entries must be added here and then
     * notified.
     */
    private List<ExpressEntity.ExpressInfoBean.InnerBean> mList = new ArrayList<>();
    private LogisticsAdapter mAdapter;
    @BindView(R.id.riv_goods)
    RoundAngleImageView rivGoods;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private GoodsImgRvAdapter mGoodsImgRvAdapter;
    private List<ExpressEntity.GoodsListBean> mGoodsList = new ArrayList<>();
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    public void initView() {
        mPresenter = new LogisticsPresenter(this);
        mPresenter.attachView(this);

        // -1 marks a missing extra. In that case a toast is shown, no request is made, and the
        // lists stay empty.
        int id = getIntent().getIntExtra("order_id", -1);
        if (id == -1) {
            ToastUtil.showMsg(this, "订单id获取失败");
        } else {
            mPresenter.getExpressData(id);
        }

        // onSuccess notifies both adapters, so they must be set before a reply is handled.
        initGoods();

        initList();
    }

    private void initList() {
        mAdapter = new LogisticsAdapter(mList);
        rvList.setAdapter(mAdapter);
    }

    private void initGoods() {
        mGoodsImgRvAdapter = new GoodsImgRvAdapter(mGoodsList);
        rvGoods.setAdapter(mGoodsImgRvAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void onSuccess(ExpressEntity bean) {

        if (null != bean) {
            tvCompany.setText(String.format("物流公司：%s", bean.getExpress_info().getCompany()));
            tvNo.setText(String.format("物流单号：%s", bean.getExpress_info().getSno()));
            tvState.setText(bean.getExpress_info().getState());

            // Entries are appended, so a second reply would add its entries after the first set.
            mList.addAll(bean.getExpress_info().getInner());
            mAdapter.notifyDataSetChanged();

            // With no goods, both views keep their layout default. With exactly one, only the
            // image view is shown, loaded with a placeholder. With two or more, the list is shown
            // and the image hidden.
            if (bean.getGoods_list().size() > 0) {
                if (bean.getGoods_list().size() > 1) {
                    mGoodsList.addAll(bean.getGoods_list());

                    rvGoods.setVisibility(View.VISIBLE);
                    rivGoods.setVisibility(View.GONE);
                    mGoodsImgRvAdapter.notifyDataSetChanged();
                } else {
                    rvGoods.setVisibility(View.GONE);
                    rivGoods.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getGoods_list().get(0).getCover()).placeholder(R.mipmap.tu_default).into(rivGoods);
                }
            }
        }
    }
}
