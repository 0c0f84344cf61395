/*
 * Opens on the driver tab and reloads the list from the server each time a tab is tapped. Both
 * tabs share one adapter and one presenter. The flag mTeam says which list is showing, so row
 * colouring and the click result both follow the current tab. The caller's earlier driver code
 * arrives in the intent and is compared with each row's code. A tap on a row sets the result code
 * and extras and finishes at once, and nothing is sent to the server on a pick.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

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

/**
 * 指定司机/车队: lists the drivers or, on the other tab, the teams an order can be pushed to.
 * Choosing a driver answers DRIVER_CODE with "partyCode" and "driverName"; choosing a team
 * answers TEAM_CODE with "teamCode" and "teamName". The driver chosen before ("partyCode") is
 * shown in blue.
 */
public class DesignatedDriverActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * These are result codes passed to setResult, not request codes, so the caller tells a driver
     * pick from a team pick by the resultCode it gets back.
     */
    public static final int DRIVER_CODE = 106;
    public static final int TEAM_CODE = 125;

    private TextView tv_driver;
    private TextView tv_team;
    private BaseQuickAdapter<DesignatedDriverBean.DataBean, BaseViewHolder> mAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * True while the team list is showing; only showTab sets it, and it is read when rows are
     * bound and clicked.
     */
    private boolean mTeam;
    /**
     * When the intent has no partyCode this stays null and no row is highlighted, since equals
     * against null is false.
     */
    private String mPartyCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        appBar("指定司机/车队");
        mPartyCode = getIntent().getStringExtra("partyCode");
        tv_driver = findViewById(R.id.tv_driver);
        tv_team = findViewById(R.id.tv_team);
        tv_driver.setOnClickListener(this);
        tv_team.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        setRecycleViewLayoutManager(recyclerView);
        mAdapter = new BaseQuickAdapter<DesignatedDriverBean.DataBean, BaseViewHolder>(R.layout.item_designated_driver, null) {
            @Override
            protected void convert(BaseViewHolder helper, DesignatedDriverBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_phone, getStringText(item.getPhone()));
                TextView name = helper.getView(R.id.tv_name);
                // Only the driver tab highlights, so a team whose code happens to equal the driver
                // code stays black.
                name.setTextColor(getResources().getColor(!mTeam && item.getCode().equals(mPartyCode) ? R.color.x_blue : R.color.x_black));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DesignatedDriverBean.DataBean item = mAdapter.getData().get(position);
                Intent intent = new Intent();
                if (mTeam) {
                    intent.putExtra("teamCode", item.getCode());
                    intent.putExtra("teamName", item.getName());
                    setResult(TEAM_CODE, intent);
                } else {
                    intent.putExtra("partyCode", item.getCode());
                    intent.putExtra("driverName", item.getName());
                    setResult(DRIVER_CODE, intent);
                }
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Must run after mAdapter and mPresenter exist, because showTab uses both; this sends the
        // first driver-list request.
        showTab(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_driver) {
            showTab(false);
        } else if (v.getId() == R.id.tv_team) {
            showTab(true);
        }
    }

    private void showTab(boolean team) {
        mTeam = team;
        tv_driver.setTextColor(getResources().getColor(team ? R.color.x_gray : R.color.x_blue));
        tv_team.setTextColor(getResources().getColor(team ? R.color.x_blue : R.color.x_gray));
        // Empties the list before the request, so rows of the other tab are not shown, or clicked
        // with the wrong result code, while the new list loads.
        mAdapter.setNewData(null);
        showDialog();
        // mParams is inherited and reused between requests, so it is cleared to send the list
        // request with no parameters.
        mParams.clear();
        mPresenter.getData(team ? UrlContent.TEAM_URL : UrlContent.DRIVER_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String result) {
        hideDialog();
        // The reply carries no tab marker and replaces the whole list; it is drawn and clicked
        // under whatever mTeam says when it arrives.
        mAdapter.setNewData(JsonUtils.GsonToBean(result, DesignatedDriverBean.class).getData());
    }

    @Override
    public void failed(String msg) {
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
