/*
 * Builds its tabs only after the presenter returns OrderTabEntity. For each tab it adds an
 * OrderFragment and a TextView to the tab row, then sets the pager adapter. Taps on a tab move the
 * pager, and page changes mark the matching tab selected, so both stay in step through selectTab.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderTabEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderListContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.OrderListPresenter;
import com.jalmelio.JalmeLioShop.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: a tab row over one OrderFragment per tab; the tab of the "state" extra is selected.
 */
public class OrderListActivity extends BaseMvpActivity<OrderListPresenter> implements OrderListContract.View {
    private LinearLayout llTabs;
    private ViewPager mViewPager;
    /**
     * Same order as the pager pages, so index i selects both.
     */
    private final List<TextView> mTabViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        mPresenter = new OrderListPresenter(this);
        mPresenter.attachView(this);
        llTabs = findViewById(R.id.ll_order_tabs);
        mViewPager = findViewById(R.id.vp_order);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The "state" extra is only handed to the tab request; which tab starts selected comes
        // back as active in the answer.
        mPresenter.getOrderTabs(getIntent().getStringExtra("state"));
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void successTabs(OrderTabEntity tabs) {
        final List<Fragment> fragments = new ArrayList<>();
        // Defaults to the first tab; if several tabs have active 1, the last one wins.
        int active = 0;
        for (int i = 0; i < tabs.getList().size(); i++) {
            OrderTabEntity.TabBean bean = tabs.getList().get(i);
            fragments.add(OrderFragment.newInstance(bean));
            if (bean.getActive() == 1) active = i;
            TextView tvTab = (TextView) getLayoutInflater().inflate(R.layout.item_order_tab, llTabs, false);
            tvTab.setText(bean.getName());
            // A final copy of i, since the lambda cannot capture the changing loop variable.
            final int index = i;
            tvTab.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            llTabs.addView(tvTab);
            mTabViews.add(tvTab);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown fragment reaches resumed; its
        // neighbours stop at started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // No smooth scroll. selectTab is called directly because the page listener may not fire,
        // for example when active is 0, which is already the current item.
        mViewPager.setCurrentItem(active, false);
        selectTab(active);
    }

    @Override
    public void onSuccess(BasePageBean<OrderEntity> basePageBean) {

    }

    @Override
    public void successCancel() {

    }

    @Override
    public void successReceived() {

    }
}
