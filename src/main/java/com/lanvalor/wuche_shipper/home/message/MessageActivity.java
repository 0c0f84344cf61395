package com.lanvalor.wuche_shipper.home.message;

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
 * The signed-in party's messages, newest first, a page at a time. The server marks the
 * messages it lists as read.
 */
public class MessageActivity extends WCBaseActivity implements BaseView<String>, BaseQuickAdapter.RequestLoadMoreListener {

    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder> mAdapter;
    private int mPageNum = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("消息");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        mAdapter = new BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder>(R.layout.item_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.RecordsBean item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getCreateTime());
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
        mParams.put("pageNum", mPageNum);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.MESSAGE_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onLoadMoreRequested() {
        mPageNum++;
        getData(202);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        MessageBean.DataBean page = JsonUtils.GsonToBean(data, MessageBean.class).getData();
        mAdapter.setNewData(page.getRecords());
        findViewById(R.id.tv_empty).setVisibility(page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
        if (page.getPages() <= mPageNum) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        MessageBean.DataBean page = JsonUtils.GsonToBean(data, MessageBean.class).getData();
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
