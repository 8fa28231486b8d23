/*
 * Shows hot search words as tappable tags until a search runs, then swaps to a paged goods list
 * for the keyword. search() resets the page counter, the list and the no-more flag, then asks the
 * presenter for page 1. Load-more asks for the next page, and successResult() appends each page to
 * mList, which the adapter shares. Hot words arrive through successHots(), and tapping a tag fills
 * the box and searches at once; clearing the box brings the tags back.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.base.BaseMvpActivity;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.SearchHotEntity;
import com.jalmelio.JalmeLioShop.mvp.contract.SearchContract;
import com.jalmelio.JalmeLioShop.mvp.presenter.SearchPresenter;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.adapter.GoodsRvAdapter;
import com.jalmelio.JalmeLioShop.ui.view.MyEmpetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: hot words as tags (a tag searches for itself), then the keyword's paged results.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.tfl_search_fire)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_search_fire)
    LinearLayout llSearchFire;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * Page of mKeyword last requested, starting at 1; search() resets it and each load-more adds
     * one.
     */
    private int page = 1;
    /**
     * Keyword of the current result list; load-more reuses it rather than reading the box again.
     */
    private String mKeyword = "";
    /**
     * Backs mAdapter directly, so every change needs a notify call; item clicks index into it by
     * position.
     */
    private final List<GoodCollectionBean.GoodsData> mList = new ArrayList<>();
    private GoodsRvAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mPresenter = new SearchPresenter(this);
        mPresenter.attachView(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mAdapter = new GoodsRvAdapter(R.layout.item_rv_goods, mList);
        // Drawn while mList is empty, e.g. for a keyword with no goods.
        mAdapter.setEmptyView(MyEmpetView.getDateEmptyView(this, rvGoods, 9));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, GoodsDetailActivity.class);
                // Passes the tapped row's goods id under the key "id".
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        rvGoods.setAdapter(mAdapter);
        // Pull-to-refresh is off; only load-more paging runs.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the page is bumped and the next request sent, and
                // finishLoadMore() closes the footer at once without waiting for successResult().
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        mPresenter.getSearchResult(page, mKeyword);
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        mPresenter.getSearchHots();
    }

    private void search(String keyword) {
        // An empty keyword shows a hint and changes nothing. For the title button the text is
        // trimmed first, so a box holding only spaces counts as empty.
        if (keyword.isEmpty()) {
            ToastUtil.showMsg(this, "请输入搜索内容");
            return;
        }
        mKeyword = keyword;
        page = 1;
        // Old results are dropped and redrawn before the request, so the new keyword's pages start
        // from an empty list.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        llSearchFire.setVisibility(View.GONE);
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        mPresenter.getSearchResult(page, mKeyword);
        // A previous end-of-list state is lifted so load-more works again for the new keyword.
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @OnClick({R.id.iv_clear, R.id.img_back, R.id.tv_title_right})
    void click(View view) {
        if (view.getId() == R.id.iv_clear) {
            // Emptying the text also hides the clear icon through the watcher; the result list is
            // hidden but keeps its rows.
            etSearch.setText("");
            llSearchFire.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.tv_title_right) {
            search(etSearch.getText().toString().trim());
        }
    }

    @Override
    public void successHots(SearchHotEntity entity) {
        mTagFlowLayout.setAdapter(new TagAdapter<String>(entity.getList()) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_tag, parent, false);
                tv.setText(word);
                return tv;
            }
        });
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The word is written into the box first so the box matches what is searched.
                etSearch.setText(entity.getList().get(position));
                search(entity.getList().get(position));
                return true;
            }
        });
    }

    @Override
    public void successResult(BasePageBean<GoodCollectionBean.GoodsData> bean) {
        if (bean.getData() != null) {
            // Each page is appended; search() is the only place that empties the list.
            mList.addAll(bean.getData().getList());
        }
        mAdapter.notifyDataSetChanged();
        // is_end of 1 marks the last page, after which load-more stops; a null data body leaves
        // paging open.
        if (bean.getData() != null && bean.getData().getIs_end() == 1) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }
}
