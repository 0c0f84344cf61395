/*
 * Sends one request as the screen opens and fills the list from the reply, toggling the empty view
 * by whether any record came back. A row tap hands that record back and closes the screen. The
 * screen has no paging, refresh or retry.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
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

import java.util.List;

/**
 * 上游客户: lists the upstream customers for the order's route, distance and goods (the extras
 * shipperSubdivisionCode, consigneeSubdivisionCode, distance and coalType go to the server), and
 * answers UPSTREAM_CUSTOMER_CODE with the chosen record as "data".
 */
public class UpstreamCustomerActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * This value is passed to setResult in place of RESULT_OK, so the caller checks for it rather
     * than RESULT_OK.
     */
    public static final int UPSTREAM_CUSTOMER_CODE = 107;

    private BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * The default_img view, shown by success only when the reply has no records.
     */
    private View mEmpty;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upstream_customer;
    }

    @Override
    protected void initView() {
        appBar("上游客户");
        mEmpty = findViewById(R.id.default_img);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        // Reuses the designated-driver row layout; only its name and phone views are filled.
        mAdapter = new BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder>(R.layout.item_designated_driver, null) {
            @Override
            protected void convert(BaseViewHolder helper, UpstreamCustomerBean.RecordsBean item) {
                helper.setText(R.id.tv_name, item.getUpstreamCustomerName());
                // The phone goes through the base activity's getStringText, while the name is set
                // as received.
                helper.setText(R.id.tv_phone, getStringText(item.getPhone()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // RecordsBean implements Serializable, which lets the whole record travel in the
                // extra. The caller reads it back under "data".
                intent.putExtra("data", mAdapter.getData().get(position));
                setResult(UPSTREAM_CUSTOMER_CODE, intent);
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
        showDialog();
        // mParams is cleared so that only the four keys below are sent. Each value is read as a
        // string extra and passed through getStringText before it is put.
        mParams.clear();
        for (String key : new String[]{"shipperSubdivisionCode", "consigneeSubdivisionCode", "distance", "coalType"}) {
            mParams.put(key, getStringText(getIntent().getStringExtra(key)));
        }
        // The presenter is not kept in a field because this is the screen's only request.
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String result) {
        hideDialog();
        // records starts as an empty list in DataBean, so when the parsed data has no records key,
        // the list is empty and the empty view shows.
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(result, UpstreamCustomerBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        mEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String msg) {
        // The list and the empty view keep their previous state.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void refresh(String result) {
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void others(String result, int requestCode) {
    }
}
