/*
 * Lists the statistic rows in a RecyclerView. initView builds the adapter on item_text, shows the
 * loading dialog and requests the figures. success parses the reply, hands the rows to the adapter
 * and toggles the empty hint, while failed closes the dialog and shows the message. mAdapter is
 * the state the two steps share, and the base onCreate runs initView before any request is sent.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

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
 * Cargo statistics: the figures the server counts over the signed-in shipper's goods sources.
 */
public class DataStatisticsActivity extends WCBaseActivity implements BaseView<String> {

    private BaseQuickAdapter<DataStatisticsBean.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("货物统计");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        // The adapter starts with no list; setNewData fills it once the reply arrives.
        mAdapter = new BaseQuickAdapter<DataStatisticsBean.DataBean, BaseViewHolder>(R.layout.item_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, DataStatisticsBean.DataBean item) {
                // The content joins the normalised value and the unit: a value of "12.50" with
                // unit "kg" shows "12.5kg". A null or non-numeric value shows "0", and a null unit
                // adds nothing.
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_content, getNumber(item.getValue()) + getStringText(item.getUnit()))
                        .setText(R.id.tv_time, "");
            }
        };
        recyclerView.setAdapter(mAdapter);
        showDialog();
        mParams.clear();
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.DATA_STATISTICS_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<DataStatisticsBean.DataBean> rows = JsonUtils.GsonToBean(data, DataStatisticsBean.class).getData();
        mAdapter.setNewData(rows);
        // The empty hint shows exactly when the reply holds no rows; otherwise it is hidden.
        findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int requestCode) {
    }
}
