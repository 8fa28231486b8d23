/*
 * Creates or edits a shipping address: the presenter loads the existing address and the region
 * tree, the user picks province, city and county in three chained dialogs, save() checks the
 * fields and sends them, and on success the returned address is posted on EventBus before the
 * screen closes.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.entity.AddressDataEntity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.entity.RegionBean;
import com.jalmelio.JalmeLioShop.mvp.contract.AddAddressContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.AddAddressPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.view.TitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增/编辑收货地址 ("address_id", 0 = new): the region is picked province, city, county; the saved
 * address is posted on EventBus for the order being confirmed.
 */
public class AddAddressActivity extends BaseMvpActivity<AddAddressPresenter> implements AddAddressContract.View {
    /**
     * Address id from the intent; 0 means a new address, and the same value is passed to
     * getInnerData and saveAddress.
     */
    private int mId;
    /**
     * Region ids of the current choice; mCounty stays 0 until a full three-level pick or a loaded
     * address sets it, which save() checks.
     */
    private int mProvince, mCity, mCounty;
    private List<RegionBean> mRegions = new ArrayList<>();
    private EditText etName, etMobile, etAddress;
    private TextView tvRegion;
    private CheckBox cbDefault;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        mPresenter = new AddAddressPresenter(this);
        mPresenter.attachView(this);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etAddress = findViewById(R.id.et_address);
        tvRegion = findViewById(R.id.tv_region);
        cbDefault = findViewById(R.id.cb_default);
        mId = getIntent().getIntExtra("address_id", 0);
        if (mId != 0) ((TitleView) findViewById(R.id.title_view)).setTitle("编辑收货地址");
        // A fresh array per click, so an abandoned earlier pick leaves nothing behind.
        tvRegion.setOnClickListener(v -> pickRegion(mRegions, 0, new RegionBean[3]));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        mPresenter.getInnerData(mId);
    }

    /** Offers the regions of one level; after the county the three choices are kept. */
    private void pickRegion(List<RegionBean> list, int level, RegionBean[] picked) {
        // Before successRegion delivers the tree, or when a region has no children, nothing is
        // shown and the earlier choice stays.
        if (list == null || list.isEmpty()) return;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getName();
        new AlertDialog.Builder(this).setTitle("选择所在地区").setItems(names, (dialog, which) -> {
            picked[level] = list.get(which);
            // Levels 0 and 1 open the next dialog with the chosen item's children; level 2 commits
            // all three choices.
            if (level < 2) {
                pickRegion(picked[level].getChild(), level + 1, picked);
            } else {
                showRegion(picked[0], picked[1], picked[2]);
            }
        }).show();
    }

    private void showRegion(RegionBean province, RegionBean city, RegionBean county) {
        mProvince = province.getId();
        mCity = city.getId();
        mCounty = county.getId();
        tvRegion.setText(String.format("%s %s %s", province.getName(), city.getName(), county.getName()));
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMsg(this, "请输入收货人姓名");
        } else if (mobile.length() != 11) {
            ToastUtil.showMsg(this, "请输入正确的手机号");
        } else if (mCounty == 0) {
            ToastUtil.showMsg(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showMsg(this, "请输入详细地址");
        } else {
            // The default flag is sent as 1 when checked and 0 otherwise.
            mPresenter.saveAddress(mId, name, mobile, mProvince, mCity, mCounty, address, cbDefault.isChecked() ? 1 : 0);
        }
    }

    @Override
    public void onSuccess(AddressDataEntity bean) {
        AddressDataEntity.InfoBean info = bean.getInfo();
        // An id of 0 means there is no saved address to show, as for a new one.
        if (info == null || info.getId() == 0) return;
        etName.setText(info.getName());
        etMobile.setText(info.getMobile());
        etAddress.setText(info.getAddress());
        cbDefault.setChecked(info.getIs_default() == 1);
        // The ids are looked up level by level in the loaded tree; if the tree has not arrived yet
        // or an id is not found, the region stays unset and mCounty stays 0.
        RegionBean province = find(mRegions, info.getProvince());
        RegionBean city = province == null ? null : find(province.getChild(), info.getCity());
        RegionBean county = city == null ? null : find(city.getChild(), info.getCounty());
        if (county != null) showRegion(province, city, county);
    }

    private static RegionBean find(List<RegionBean> list, int id) {
        if (list != null) {
            for (RegionBean bean : list) {
                if (bean.getId() == id) return bean;
            }
        }
        return null;
    }

    @Override
    public void successSave(AddressEntity addressEntity) {
        ToastUtil.showMsg(this, "保存成功");
        // The saved address goes out on the default EventBus so the screen waiting for it can use
        // it.
        EventBus.getDefault().post(addressEntity);
        finish();
    }

    @Override
    public void successRegion(List<RegionBean> list) {
        // A null list keeps the previous tree.
        if (list != null) mRegions = list;
    }
}
