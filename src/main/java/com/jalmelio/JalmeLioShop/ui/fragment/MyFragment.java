/*
 * Shows the signed-in user's account page: a profile header, four order-status tiles with counts,
 * a grid of seven service entries and an unread-message badge. initView creates and attaches the
 * presenter, sets up pull-to-refresh and builds both lists. onResume and each refresh then send
 * three presenter requests, and the success callbacks fill the header, set the order counts and
 * update the badge. The profile entity saved by success is the shared state that the service
 * clicks and the customer-service popup read. Before it arrives, several entries do nothing or
 * fall back to empty text.
 */
package com.jalmelio.JalmeLioShop.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpFragment;
import com.jalmelio.JalmeLioShop.entity.MyEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.entity.OrderStatsEntity;
import com.jalmelio.JalmeLioShop.entity.ToolBean;
import com.jalmelio.JalmeLioShop.mvp.contract.MyContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.MyPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.activity.AddressActivity;
import com.jalmelio.JalmeLioShop.ui.activity.FeedBackActivity;
import com.jalmelio.JalmeLioShop.ui.activity.MsgActivity;
import com.jalmelio.JalmeLioShop.ui.activity.MyCollectionActivity;
import com.jalmelio.JalmeLioShop.ui.activity.OrderListActivity;
import com.jalmelio.JalmeLioShop.ui.activity.RealNameActivity;
import com.jalmelio.JalmeLioShop.ui.activity.RealNameInfoActivity;
import com.jalmelio.JalmeLioShop.ui.activity.SettingActivity;
import com.jalmelio.JalmeLioShop.ui.activity.WebActivity;
import com.jalmelio.JalmeLioShop.ui.adapter.ToolRvAdapter;
import com.jalmelio.JalmeLioShop.ui.dialog.CustomerServicePop;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyContract.View {
    /**
     * Null until success first runs. The service-list clicks and the popup's copy button check it
     * before reading the phone number, share link or auth flag.
     */
    private MyEntity mMyEntity;
    @BindView(R.id.rv_my_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_my_service)
    RecyclerView rvService;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_all)
    FrameLayout flMsg;
    @BindView(R.id.tv_all)
    TextView tvMsg;
    @BindView(R.id.civ_round)
    CircleImageView civMsg;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_username)
    TextView tvName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    /**
     * Holds exactly four entries in the order initRv builds them. successOrder writes counts by
     * index 0 to 3, so adding or reordering titles must be matched there and in the click switch.
     */
    private List<ToolBean> mOrderList;
    private ToolRvAdapter mOrderAdapter;
    /**
     * A new popup is created each time the customer-service entry is tapped. The shared
     * onClickListener dismisses whichever instance is current.
     */
    CustomerServicePop servicePop;

    /**
     * The arguments are an empty Bundle, and the fragment reads nothing from them.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before the refresh listener, onResume or any click can call it,
        // so it is built and attached first.
        mPresenter = new MyPresenter(requireContext());
        mPresenter.attachView(this);
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used, because the page has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the three requests are sent and the spinner closes at once,
                // without waiting for their responses. The callbacks update the views whenever the
                // responses return.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getMyData();
                        mPresenter.getNoReadNotices();
                        mPresenter.getOrderStats();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        // initRv fills mOrderList, which successOrder indexes, so it has to run during view setup.
        initRv();
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Refetches the profile, the unread count and the order counts each time the fragment resumes.
     * Changes made in the screens it opens therefore show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMyData();
        mPresenter.getNoReadNotices();
        mPresenter.getOrderStats();
    }

    private void initRv() {
        // Nested scrolling is off on both lists, so they scroll with the enclosing layout instead
        // of on their own.
        rvOrder.setNestedScrollingEnabled(false);
        rvService.setNestedScrollingEnabled(false);
        // title and imgs are parallel arrays, and the loop indexes both by the length of title, so
        // they must stay the same length.
        String[] title = new String[]{"待付款", "待发货", "待收货", "已完成"};
        int[] imgs = new int[]{R.mipmap.icon_wait_pay, R.mipmap.icon_wait_send, R.mipmap.icon_wait_post, R.mipmap.icon_sell_complete};
        mOrderList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            mOrderList.add(new ToolBean(title[i], imgs[i]));
        }
        mOrderAdapter = new ToolRvAdapter(R.layout.item_rv_my_order, mOrderList);
        rvOrder.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(requireContext(), OrderListActivity.class);
                // The position selects the state extra. For example, tapping the third tile
                // (position 2) opens OrderListActivity with state "wait_receive". Any other
                // position starts it with no state.
                switch (position) {
                    case 0:
                        intent.putExtra("state", "wait_pay");
                        break;
                    case 1:
                        intent.putExtra("state", "wait_send");
                        break;
                    case 2:
                        intent.putExtra("state", "wait_receive");
                        break;
                    case 3:
                        intent.putExtra("state", "complete");
                        break;
                }
                startActivity(intent);
            }
        });
        // servicet and serviceimg are parallel arrays of seven items, and the position switch
        // below depends on this order.
        String[] servicet = new String[]{"收货地址", "联系客服", "好友邀请", "实名认证", "我的收藏", "意见反馈", "设置"};
        int[] serviceimg = new int[]{R.mipmap.icon_address, R.mipmap.icon_customer, R.mipmap.icon_friends, R.mipmap.icon_real_name,
                R.mipmap.icon_my_star, R.mipmap.icon_feedback, R.mipmap.icon_setting};
        List<ToolBean> mServiceList = new ArrayList<>();
        for (int i = 0; i < servicet.length; i++) {
            mServiceList.add(new ToolBean(servicet[i], serviceimg[i]));
        }
        ToolRvAdapter mServiceAdapter = new ToolRvAdapter(R.layout.item_rv_my_service, mServiceList);
        rvService.setAdapter(mServiceAdapter);
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(requireContext(), AddressActivity.class));
                        break;
                    case 1:
                        // Passes the service phone from the profile, or an empty string when the
                        // profile has not loaded or has no number. The popup's buttons report back
                        // to onClickListener.
                        servicePop = new CustomerServicePop(requireActivity(), onClickListener, mMyEntity == null || TextUtils.isEmpty(mMyEntity.getService_tel()) ? "" : mMyEntity.getService_tel(), "");
                        new XPopup.Builder(getActivity()).dismissOnTouchOutside(true).asCustom(servicePop).show();
                        break;
                    case 2:
                        // Until the profile arrives there is no share URL, so the tap is ignored.
                        if (mMyEntity != null) {
                            Intent intent = new Intent(requireContext(), WebActivity.class);
                            intent.putExtra("title", "好友邀请");
                            intent.putExtra("url", mMyEntity.getShare_url());
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        if (mMyEntity == null) {
                            break;
                        }
                        // An auth of 1 opens the verified-info screen and 0 opens the verification
                        // form. Any other value, or a missing profile, does nothing.
                        if (mMyEntity.getUser().getAuth() == 1) {
                            startActivity(new Intent(requireContext(), RealNameInfoActivity.class));
                        } else if (mMyEntity.getUser().getAuth() == 0) {
                            startActivity(new Intent(requireContext(), RealNameActivity.class));
                        }
                        break;
                    case 4:
                        startActivity(new Intent(requireContext(), MyCollectionActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), FeedBackActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Click handler given to CustomerServicePop. It either closes the current popup or copies the
     * service phone to the clipboard and confirms with a toast.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close_service:
                    servicePop.dismiss();
                    break;
                case R.id.tv_link_tel:
                    // Skips copying when the profile has not loaded, even though the popup can
                    // still be shown with an empty number.
                    if (mMyEntity != null) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(mMyEntity.getService_tel());
                        ToastUtil.showMsg(requireContext(), "已复制到剪切板");
                    }
                    break;
            }
        }
    };

    /**
     * Handles the message icon, the share-code text and the all-orders link. The all-orders link
     * opens OrderListActivity with no state extra, unlike the order tiles.
     */
    @OnClick({R.id.iv_msg, R.id.tv_share_code, R.id.tv_all_order})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                startActivity(new Intent(requireContext(), MsgActivity.class));
                break;
            case R.id.tv_share_code:
                // The share code shown here is set by success. When it is empty, for example
                // before the profile loads, a toast says so instead of copying.
                if (tvShareCode.getText().toString().isEmpty()) {
                    ToastUtil.showMsg(requireContext(), "邀请码为空");
                } else {
                    ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(tvShareCode.getText().toString());
                    ToastUtil.showMsg(requireContext(), "已复制到剪切板");
                }
                break;
            case R.id.tv_all_order:
                startActivity(new Intent(requireContext(), OrderListActivity.class));
                break;
        }
    }

    @Override
    public void success(MyEntity entity) {
        mMyEntity = entity;
        Glide.with(requireContext()).load(entity.getUser().getAvatar()).placeholder(R.mipmap.icon_head_photo).into(civPhoto);
        tvName.setText(entity.getUser().getName());
        tvShareCode.setText(entity.getUser().getShare_code());
        ivAuth.setVisibility(entity.getUser().getAuth() == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void successOrder(OrderStatsEntity entity) {
        mOrderList.get(0).setNum(entity.getWait_pay());
        mOrderList.get(1).setNum(entity.getWait_send());
        mOrderList.get(2).setNum(entity.getWait_receive());
        mOrderList.get(3).setNum(entity.getComplete());
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void successNoRead(NoReadEntity entity) {
        // Shows the badge only for a positive count. Up to 99 the number is shown, e.g. 7 shows
        // "7". Above 99, e.g. 150, the number is hidden and the round image is shown instead.
        if (entity.getNum() > 0) {
            flMsg.setVisibility(View.VISIBLE);
            if (entity.getNum() > 99) {
                tvMsg.setVisibility(View.GONE);
                civMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                civMsg.setVisibility(View.GONE);
                tvMsg.setText(String.valueOf(entity.getNum()));
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // when the count drops to zero.
            flMsg.setVisibility(View.INVISIBLE);
        }
    }
}
