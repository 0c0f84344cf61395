/*
 * Walks a region tree one level at a time. initView asks for the top level with an empty
 * parentCode. Each row tap appends the tapped region to mPicked, rewrites tv_path, and then either
 * answers at the third pick or asks for the regions under that pick. Replies come back through the
 * presenter into success or failed. mPicked, the inherited mParams and the adapter's data are the
 * state these steps share.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: picks a province, then a city, then a county from the server's regions, and answers
 * SELECT_ADDRESS_CODE with "city" (the names joined, e.g. "河北省唐山市路北区"), "code" (the
 * county's code), "provinceCode" and "cityCode". A region with no regions under it ends the pick.
 */
public class SelectAddressActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * This value is passed to setResult in place of RESULT_OK, so the caller must compare the
     * resultCode it receives against this constant.
     */
    public static final int SELECT_ADDRESS_CODE = 103;

    /**
     * Rebuilt from mPicked after every tap, so it always shows the names in pick order.
     */
    private TextView tv_path;
    private BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Created once in initView and reused by every load call, so it must exist before the first
     * load.
     */
    private BasePresenterImpl mPresenter;
    /** The regions picked so far: province, city, county. */
    private final List<RegionBean.DataBean> mPicked = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        appBar("选择地区");
        tv_path = findViewById(R.id.tv_path);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        // The adapter starts with null data, and rows appear only when the first success calls
        // setNewData.
        mAdapter = new BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder>(R.layout.item_select_address, null) {
            @Override
            protected void convert(BaseViewHolder helper, RegionBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The region is read from the adapter's current data, so position refers to the
                // level that was on screen when the row was tapped.
                mPicked.add(mAdapter.getData().get(position));
                tv_path.setText(names());
                // With one or two picks, the last pick's code becomes the next parentCode. For
                // example, after a province and a city the size is 2, so the city's code is loaded
                // and its counties are listed.
                if (mPicked.size() == 3) {
                    answer();
                } else {
                    load(mPicked.get(mPicked.size() - 1).getCode());
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Nothing is picked yet, so an empty top-level reply shows an empty list instead of
        // answering.
        load("");
    }

    /**
     * Shows the progress dialog, which success or failed hides. mParams is cleared first because
     * it is kept across requests, so only parentCode is sent.
     */
    private void load(String parentCode) {
        showDialog();
        mParams.clear();
        mParams.put("parentCode", parentCode);
        mPresenter.getData(UrlContent.REGION_URL, mParams, mHeaders, 200);
    }

    /**
     * Concatenates the names with no separator. For example, picks named "A", "B" and "C" give
     * "ABC".
     */
    private String names() {
        StringBuilder builder = new StringBuilder();
        for (RegionBean.DataBean region : mPicked) {
            builder.append(region.getName());
        }
        return builder.toString();
    }

    /**
     * Both callers ensure mPicked is non-empty. code is the last pick, which is the county only
     * after three picks. cityCode uses index min(1, size-1): with two or three picks that is the
     * second pick, and with one pick it falls back to the province, so the index stays inside the
     * list.
     */
    private void answer() {
        Intent intent = new Intent();
        intent.putExtra("city", names());
        intent.putExtra("code", mPicked.get(mPicked.size() - 1).getCode());
        intent.putExtra("provinceCode", mPicked.get(0).getCode());
        intent.putExtra("cityCode", mPicked.get(Math.min(1, mPicked.size() - 1)).getCode());
        setResult(SELECT_ADDRESS_CODE, intent);
        finish();
    }

    @Override
    public void success(String result) {
        hideDialog();
        List<RegionBean.DataBean> regions = JsonUtils.GsonToBean(result, RegionBean.class).getData();
        // An empty level below a picked region ends the walk at that region. At the top level
        // nothing is picked, so the empty list is shown instead.
        if (regions.isEmpty() && !mPicked.isEmpty()) {
            answer();
            return;
        }
        mAdapter.setNewData(regions);
    }

    @Override
    public void failed(String msg) {
        // Only the dialog and a toast change here; mPicked and the rows are left as they were.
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
