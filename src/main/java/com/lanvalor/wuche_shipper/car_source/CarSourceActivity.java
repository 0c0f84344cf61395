/*
 * Lists the car sources of the signed-in shipper's branch, ten at a time. initView builds the
 * adapter and asks for page 1 with request code 201. Each load-more request from the adapter moves
 * mPageNum on and asks again with 202. refresh replaces the list and loadMore appends to it, and
 * both stop further loading once the page reached is the last one the reply reports.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * The car sources of the shipper's organisation (the home marquee shows the first ones), a page
 * at a time.
 */
public class CarSourceActivity extends WCBaseActivity implements BaseView<String>, BaseQuickAdapter.RequestLoadMoreListener {

    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<CarSourceBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * The page last asked for, starting at 1; getData sends it, so it has to be moved before the
     * call.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("车源信息");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        mAdapter = new BaseQuickAdapter<CarSourceBean.RecordsBean, BaseViewHolder>(R.layout.item_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, CarSourceBean.RecordsBean item) {
                helper.setText(R.id.tv_title, item.getDeparture() + "—>" + item.getDestination())
                        .setText(R.id.tv_content, item.getVehicleType() + "  " + item.getVehicleNumber() + "  "
                                + item.getDriverName() + " " + item.getDriverPhone())
                        .setText(R.id.tv_time, item.getDepartureTime());
            }
        };
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getData(201);
    }

    private void getData(int requestCode) {
        mParams.clear();
        // The branch comes from UrlContent, restored at start-up by MainActivity, so the list
        // follows the signed-in branch.
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", mPageNum);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first so that getData asks for the next page.
        mPageNum++;
        getData(202);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        CarSourceBean.DataBean page = JsonUtils.GsonToBean(data, CarSourceBean.class).getData();
        mAdapter.setNewData(page.getRecords());
        // The empty view shows only when the first page has no records.
        findViewById(R.id.tv_empty).setVisibility(page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
        // With pages 1 the first reply ends loading at once; with pages 3, two load-mores follow
        // before page 3 ends it.
        if (page.getPages() <= mPageNum) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        CarSourceBean.DataBean page = JsonUtils.GsonToBean(data, CarSourceBean.class).getData();
        mAdapter.addData(page.getRecords());
        // Example: pages 3 and mPageNum 2 give loadMoreComplete, so the adapter may ask again; at
        // mPageNum 3, loadMoreEnd stops it.
        if (page.getPages() <= mPageNum) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String msg) {
        // Hides the start-up progress and shows the server's message.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void success(String data) {
    }

    @Override
    public void others(String data, int requestCode) {
    }
}
