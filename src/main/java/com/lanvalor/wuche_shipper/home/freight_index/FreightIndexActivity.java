package com.lanvalor.wuche_shipper.home.freight_index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * "More news" of the home screen: the whole freight index, a page at a time.
 */
public class FreightIndexActivity extends WCBaseActivity implements BaseView<String>, BaseQuickAdapter.RequestLoadMoreListener {

    private BasePresenterImpl mPresenter;
    private FreightIndexAdapter mAdapter;
    private int mPageNum = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("货运指数");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        mAdapter = new FreightIndexAdapter(null);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getData(201);
    }

    private void getData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", mPageNum);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onLoadMoreRequested() {
        mPageNum++;
        getData(202);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        FreightIndexBean.DataBean page = JsonUtils.GsonToBean(data, FreightIndexBean.class).getData();
        mAdapter.setNewData(page.getRecords());
        findViewById(R.id.tv_empty).setVisibility(page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
        if (page.getPages() <= mPageNum) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        FreightIndexBean.DataBean page = JsonUtils.GsonToBean(data, FreightIndexBean.class).getData();
        mAdapter.addData(page.getRecords());
        if (page.getPages() <= mPageNum) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String msg) {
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
