/*
 * Keeps the cart rows in mList, which the presenter refills through onSuccess and updates through
 * successChange and successDelete. Checking a row changes only local state and the shown total.
 * Quantity changes and deletions go to the presenter first and reach the list only through its
 * callbacks. Checkout passes only the checked cart ids to SubmitOrderActivity.
 */
package com.jalmelio.JalmeLioShop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpFragment;
import com.jalmelio.JalmeLioShop.entity.CarListEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.CarContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.CarPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.activity.SubmitOrderActivity;
import com.jalmelio.JalmeLioShop.ui.adapter.CarRvAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart tab: rows with a check and plus/minus, delete and check out of the checked rows. Reloads on
 * resume and on the "刷新购物车" event.
 */
public class CarFragment extends BaseMvpFragment<CarPresenter> implements CarContract.View {
    private final List<CarListEntity> mList = new ArrayList<>();
    private CarRvAdapter mAdapter;
    private TextView tvTotal;

    public static CarFragment newInstance() {
        CarFragment fragment = new CarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new CarPresenter(requireContext());
        mPresenter.attachView(this);
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration.
        EventBus.getDefault().register(this);
        tvTotal = view.findViewById(R.id.tv_total);
        RecyclerView rvCar = view.findViewById(R.id.rv_car);
        mAdapter = new CarRvAdapter(mList);
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(requireActivity(), rvCar, 4));
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                CarListEntity item = mList.get(position);
                if (v.getId() == R.id.cb_check) {
                    // The CheckBox's new state is copied into the entity, which is what checkedIds
                    // and showTotal read.
                    item.setChecked(((CheckBox) v).isChecked());
                    showTotal();
                } else if (v.getId() == R.id.tv_plus) {
                    // The local count is left alone here; successChange applies the new number
                    // once the presenter reports it.
                    mPresenter.numChange(item.getId(), "plus", item.getNum() + 1);
                } else if (v.getId() == R.id.tv_minus && item.getNum() > 1) {
                    mPresenter.numChange(item.getId(), "minus", item.getNum() - 1);
                }
            }
        });
        rvCar.setAdapter(mAdapter);
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            String ids = checkedIds();
            if (ids.isEmpty()) {
                ToastUtil.showMsg(requireContext(), "请选择商品");
            } else {
                mPresenter.deleteCar(ids);
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String ids = checkedIds();
            if (ids.isEmpty()) {
                ToastUtil.showMsg(requireContext(), "请选择商品");
                return;
            }
            Intent intent = new Intent(requireContext(), SubmitOrderActivity.class);
            // from_type 2 together with cart_ids, for example "3,7", is all this screen hands the
            // order page.
            intent.putExtra("from_type", 2);
            intent.putExtra("cart_ids", ids);
            startActivity(intent);
        });
        showTotal();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the whole list again, replacing all rows and their checked flags
        // with what onSuccess receives.
        mPresenter.getCarList();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String result) {
        // Any String posted on the default bus arrives here; only this exact text triggers a
        // reload.
        if (result.equals("刷新购物车")) {
            mPresenter.getCarList();
        }
    }

    /** The checked rows' cart ids joined with ",". */
    private String checkedIds() {
        List<String> ids = new ArrayList<>();
        for (CarListEntity item : mList) {
            if (item.isChecked()) {
                ids.add(String.valueOf(item.getId()));
            }
        }
        // Rows 3 and 7 checked with row 5 unchecked give "3,7". With none checked the result is
        // empty, and both buttons reject it with a toast.
        return TextUtils.join(",", ids);
    }

    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (CarListEntity item : mList) {
            if (item.isChecked()) {
                // Price times count per checked row, summed in BigDecimal: 9.90 x2 plus 5 x1 gives
                // 24.80.
                total = total.add(new BigDecimal(item.getPrice()).multiply(BigDecimal.valueOf(item.getNum())));
            }
        }
        // Scale 2 with half-up rounding keeps two decimals, so a total of 5 reads "合计：¥5.00", and
        // the empty starting list shows "合计：¥0.00".
        tvTotal.setText(String.format("合计：¥%s", total.setScale(2, BigDecimal.ROUND_HALF_UP)));
    }

    @Override
    public void onSuccess(List<CarListEntity> carList) {
        mList.clear();
        // A null list leaves the cart empty rather than failing.
        if (carList != null) {
            mList.addAll(carList);
        }
        mAdapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    public void successDelete() {
        // A delete is shown by reloading the whole list instead of removing rows locally.
        mPresenter.getCarList();
    }

    @Override
    public void successChange(String id, int num) {
        for (CarListEntity item : mList) {
            // The callback carries the id as a String, so each row's int id is converted before
            // comparing.
            if (String.valueOf(item.getId()).equals(id)) {
                item.setNum(num);
            }
        }
        mAdapter.notifyDataSetChanged();
        showTotal();
    }
}
