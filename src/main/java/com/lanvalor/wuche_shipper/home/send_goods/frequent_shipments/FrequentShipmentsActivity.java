/*
 * Lists the shipper's saved frequent shipments page by page and lets one be picked or deleted. The
 * field page tracks the last page asked for: onRefresh resets it to 1, onLoadMoreRequested raises
 * it, and failed lowers it again when a next page fails. List requests are sent with request code
 * 200 for the first load, 201 for a pull refresh and 202 for a next page. The delete goes out with
 * code 11, which others() checks for. The code of the row to delete is held in mCode between the
 * row tap and the popup's confirm.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 常发货源: the shipper's frequent shipments, 10 a page, pull to refresh. Tapping one answers
 * FREQUENT_SHIPMENTS_CODE with the record as "bean"; its right part deletes it after a question.
 */
public class FrequentShipmentsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    public static final int FREQUENT_SHIPMENTS_CODE = 124;

    private LinearLayout mLinearLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrequentShipmentsAdapter mAdapter;
    private BasePresenterImpl mPresenter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Code of the row whose delete part was tapped last; it is read when the popup confirms, so it
     * must be set before the popup is shown.
     */
    private String mCode;
    /**
     * 1-based page number sent as pageNum.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_frequent_shipments;
    }

    @Override
    protected void initView() {
        appBar("常发货源");
        mLinearLayout = findViewById(R.id.default_img);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mAdapter = new FrequentShipmentsAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SupplyBean.RecordsBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cl_layout:
                        Intent intent = new Intent();
                        intent.putExtra("bean", bean);
                        setResult(FREQUENT_SHIPMENTS_CODE, intent);
                        finish();
                        break;
                    case R.id.ll_right:
                        mCode = bean.getCode();
                        mWCPopupWindow.setShow("友情提示", "确定删除该常发货源吗？", "", "");
                        mWCPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // Built before any row tap can reach the child-click listener, so that listener finds the
        // popup ready.
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup passes "1" for its confirming button; any other value sends nothing.
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    // The parameter is named codes but carries the single code saved in mCode.
                    mParams.put("codes", mCode);
                    mPresenter.deleteData(UrlContent.FREQUENT_SHIPMENTS_URL, mParams, mHeaders, 11);
                }
            }
        });
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog shown here is hidden again by refresh() or failed().
        showDialog();
        refreshData(200);
    }

    private void refreshData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.FREQUENT_SHIPMENTS_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so pageNum names the next page, and failed() undoes it.
        // Example: with pages 1 and 2 shown this asks for page 3, and a failure sets page back to
        // 2, so the next attempt asks for 3 again.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String result) {
        refresh(result);
        // The load-more listener is attached only after a list has arrived, so scrolling cannot
        // ask for page 2 before page 1 is shown.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(result, SupplyBean.class).getData().getRecords();
        // Replaces all rows, since a first page starts the list afresh.
        mAdapter.setNewData(records);
        // The empty-state view shows only when the first page has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // A page shorter than the page size is the last one.
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(result, SupplyBean.class).getData().getRecords();
        mAdapter.addData(records);
        // Example: page 3 with 4 records ends loading, while a page with 10 records completes and
        // lets the adapter ask for page 4.
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed next page is asked for again.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
        toastShow(msg);
    }

    @Override
    public void others(String result, int requestCode) {
        if (requestCode == 11) {
            hideDialog();
            BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
            toastShow(baseBean.msg);
            // Status 0 marks a successful delete; the list then reloads from page 1 so the removed
            // row disappears.
            if (baseBean.status == 0) {
                onRefresh();
            }
        }
    }
}
