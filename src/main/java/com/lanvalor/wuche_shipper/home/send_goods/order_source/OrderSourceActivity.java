/*
 * Shows a paged list of cargo plan records and lets the user tick rows and accept them as orders.
 * Ticked rows are kept in the recordsBeanList field across refreshes, searches and extra pages,
 * and checkObj marks matching rows on each new page by planid. Server replies come back through
 * success, refresh, loadMore, failed and others. refresh hands off to success while no adapter
 * exists yet. Accepting goes through the shared popup, whose reply on request code 11 clears the
 * selection and reloads page one.
 */
package com.lanvalor.wuche_shipper.home.send_goods.order_source;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.OrderMixedDTO;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderSourceActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Public constant with no use in this file.
     */
    public static final int FREQUENT_SHIPMENTS_CODE = 124;

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.tv_countTotal)
    TextView tv_countTotal;
    private OrderSourceAdapter orderSourceAdapter;
    /**
     * Plan code of the row whose delete popup is open; null when the popup is asking to accept the
     * ticked rows.
     */
    private String mCode;
    private BasePresenterImpl mPresenter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * One-based page number sent as pageNum; reset to 1 on refresh or search, raised by load-more
     * and lowered again when that fails.
     */
    private int page = 1;
    /**
     * Trimmed search text, sent as planid; null until the first search.
     */
    private String mSearchInfo;
    /**
     * The user's ticked records, kept apart from the adapter's rows so the selection survives page
     * changes.
     */
    private List<SupplyBean.RecordsBean> recordsBeanList = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_source;
    }

    @Override
    protected void initView() {
        appBar("货源资源");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // The first load uses code 200. A refresh or search uses 201 and the next page uses 202.
        // The adapter is created when the first load, or a refresh after it failed, succeeds.
        refreshData(200);
        refreshCountTotal();
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" of the accept question sends an order; the delete question
                // (mCode set) sends none. Both branches use request code 11, so the result is
                // handled in others().
                if (object.equals("1") && mCode == null) {
                    // One ticked record posts its fields as flat parameters; acceptNum is its full
                    // weight, so the whole amount is taken.
                    if (recordsBeanList.size() == 1) {
                        showDialog();
                        mParams.clear();
                        mParams.put("acceptNum", "" + recordsBeanList.get(0).getWeight());
                        mParams.put("weight", "" + recordsBeanList.get(0).getWeight());
                        mParams.put("boatName", recordsBeanList.get(0).getBoatName());
                        mParams.put("coalTypeName", recordsBeanList.get(0).getCoalTypeName());
                        mParams.put("coalUnitName", recordsBeanList.get(0).getCoalUnitName());
                        mParams.put("code", recordsBeanList.get(0).getCode());
                        mParams.put("planid", recordsBeanList.get(0).getPlanid());
                        mParams.put("consigneeDetailAddress", recordsBeanList.get(0).getConsigneeDetailAddress());
                        mParams.put("shipperDetailAddress", recordsBeanList.get(0).getShipperDetailAddress());
                        mParams.put("relatedCompany", recordsBeanList.get(0).getRelatedCompany());
                        mPresenter.postData(UrlContent.CREATEJDGORDER_URL, mParams, mHeaders, 11);
                    } else if (recordsBeanList.size() > 1) {
                        // Two or more ticked records go as one JSON list under orderMixedList,
                        // each entry again taking its full weight.
                        List<OrderMixedDTO> list = new ArrayList<>();
                        for (SupplyBean.RecordsBean bean : recordsBeanList) {
                            OrderMixedDTO dto = new OrderMixedDTO();
                            dto.setCoalTypeName(bean.getCoalTypeName());
                            dto.setWeight("" + bean.getWeight());
                            dto.setAcceptWeightNum(bean.getWeight());
                            dto.setCode(bean.getCode());
                            dto.setPlanid(bean.getPlanid());
                            dto.setRelatedCompany(bean.getRelatedCompany());
                            dto.setOrderSource(bean.getOrderSource());
                            list.add(dto);
                        }
                        showDialog();
                        mParams.clear();
                        mParams.put("orderMixedList", JsonUtils.GsonString(list));
                        mPresenter.postData(UrlContent.CREATEJDGORDER_MIXED_URL, mParams, mHeaders, 11);
                        // The list is cleared only after it has been turned into a JSON string, so
                        // the posted text is unchanged.
                        list.clear();
                    }
                }
            }
        });
    }

    /**
     * Shows the selection size on the badge, capped as text: 5 ticked shows "5", 150 shows "99+",
     * and 0 hides the badge.
     */
    private void refreshCountTotal() {
        if (recordsBeanList.size() > 0) {
            tv_countTotal.setVisibility(View.VISIBLE);
            if (recordsBeanList.size() > 99) {
                tv_countTotal.setText("99+");
            } else {
                tv_countTotal.setText("" + recordsBeanList.size());
            }
        }else{
            tv_countTotal.setVisibility(View.GONE);
        }
    }

    private void refreshData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        // The page size of 10 must match the "10 >" checks below that end load-more.
        mParams.put("pageSize", 10);
        mParams.put("planid", mSearchInfo);
        mPresenter.getData(UrlContent.JINGTANGGANGORDER_LIST_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    /**
     * Runs when the adapter reaches the list end; page moves e.g. from 1 to 2 before the request.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        refreshData(202);
    }

    @OnClick({R.id.btn_determine, R.id.tv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:// 确定
                // With nothing ticked, a toast is shown and no popup opens.
                if (recordsBeanList.isEmpty()) {
                    toastShow("请勾选计划单后再接单");
                } else {
                    // Builds one "planid,coalTypeName" line per ticked record. Two records give
                    // "A,x\nB,y", with no newline after the last line.
                    StringBuilder builder = new StringBuilder();
                    if (recordsBeanList.size() == 1) {
                        builder.append(recordsBeanList.get(0).getPlanid());
                        builder.append(",");
                        builder.append(recordsBeanList.get(0).getCoalTypeName());
                    } else if (recordsBeanList.size() > 1) {
                        for (int i = 0; i < recordsBeanList.size(); i++) {
                            builder.append(recordsBeanList.get(i).getPlanid());
                            builder.append(",");
                            builder.append(recordsBeanList.get(i).getCoalTypeName());
                            if (i != recordsBeanList.size() - 1) {
                                builder.append("\n");
                            }
                        }
                    }
                    String str = builder.toString();
                    // Clearing mCode makes the popup's "1" reply send the accept request rather
                    // than being ignored as a delete popup.
                    mCode = null;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3296F6"));
                    // The colour span covers the whole text, from 0 to its length.
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mWCPopupWindow.setShow("是否承接", spannableStringBuilder, "否", "是");
                    mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_search:// 搜索
                // A new search starts again at page 1 and replaces the list through the refresh
                // path.
                mSearchInfo = et_searchContent.getText().toString().trim();
                page = 1;
                showDialog();
                refreshData(201);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(String result) {
        hideDialog();
        SupplyBean supplyBean = JsonUtils.GsonToBean(result, SupplyBean.class);
        // This local list holds the page rows and shadows the field holding the ticked records,
        // which is left unchanged.
        List<SupplyBean.RecordsBean> recordsBeanList = supplyBean.getData().getRecords();
        // A new adapter is built on each call, so listeners are attached again each time.
        orderSourceAdapter = new OrderSourceAdapter(recordsBeanList);
        orderSourceAdapter.setSelect("0");
        mRecyclerView.setAdapter(orderSourceAdapter);
        orderSourceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        orderSourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SupplyBean.RecordsBean> list = adapter.getData();
                SupplyBean.RecordsBean recordsBean = list.get(position);
                switch (view.getId()) {
                    case R.id.cl_layout:
                        break;
                    case R.id.iv_select:
                        // Unticking removes every selected record with the same planid. The
                        // iterator's remove avoids a ConcurrentModificationException during the
                        // loop.
                        if (list.get(position).getIsCheck().equals("1")) {
                            orderSourceAdapter.setSelect("0");
                            recordsBean.setIsCheck("0");
                            for (Iterator<SupplyBean.RecordsBean> iterator = OrderSourceActivity.this.recordsBeanList.iterator(); iterator.hasNext(); ) {
                                SupplyBean.RecordsBean recordsBean1 = iterator.next();
                                if (recordsBean1.getPlanid().equals(list.get(position).getPlanid())) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            // Ticking stores the row's trimmed code as the adapter's select value
                            // and appends the record to the selection.
                            orderSourceAdapter.setSelect(list.get(position).getCode().trim());
                            recordsBean.setIsCheck("1");
                            OrderSourceActivity.this.recordsBeanList.add(list.get(position));
                        }
                        refreshCountTotal();
                        orderSourceAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_right:// 删除单条
                        // The code is stored for the shared popup, whose listener above then
                        // accepts nothing.
                        mCode = recordsBean.getCode();
                        mWCPopupWindow.setShow("友情提示", "确定删除该常发货源吗？", "", "");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // 当前数量小于每页数量隐藏加载更多
        if (10 > recordsBeanList.size()) {
            orderSourceAdapter.loadMoreEnd();
        }
        // The empty view is shown only when the page came back with no rows.
        mLinearLayout.setVisibility(recordsBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets isCheck to "1" on each incoming record whose planid is already ticked, so a reloaded or
     * extra page shows earlier choices. It does nothing when either list is empty.
     */
    private void checkObj(List<SupplyBean.RecordsBean> data) {
        if (recordsBeanList.size() > 0 && data.size() > 0) {
            for (SupplyBean.RecordsBean recordsBean : data) {
                for (SupplyBean.RecordsBean recordsBean1 : recordsBeanList) {
                    if (recordsBean.getPlanid().equals(recordsBean1.getPlanid())) {
                        recordsBean.setIsCheck("1");
                    }
                }
            }
        }
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Before a first load has succeeded there is no adapter yet: the reply is a first load.
        if (orderSourceAdapter == null) {
            success(result);
            return;
        }
        SupplyBean supplyBean = JsonUtils.GsonToBean(result, SupplyBean.class);
        List<SupplyBean.RecordsBean> recordsBeanList = supplyBean.getData().getRecords();
        checkObj(recordsBeanList);
        // setNewData replaces all rows, and the earlier checkObj call has already restored their
        // ticks.
        orderSourceAdapter.setNewData(recordsBeanList);
        mLinearLayout.setVisibility(recordsBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        // 当前数量小于每页数量隐藏加载更多
        if (10 > recordsBeanList.size()) {
            orderSourceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        SupplyBean supplyBean = JsonUtils.GsonToBean(result, SupplyBean.class);
        List<SupplyBean.RecordsBean> recordsBeanList = supplyBean.getData().getRecords();
        checkObj(recordsBeanList);
        // Appends the next page; a full page of 10 calls loadMoreComplete so more can be asked
        // for, while a shorter page calls loadMoreEnd.
        orderSourceAdapter.addData(recordsBeanList);
        if (10 > recordsBeanList.size()) {
            orderSourceAdapter.loadMoreEnd();
        } else {
            orderSourceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed next page is asked for again.
        if (orderSourceAdapter != null && orderSourceAdapter.isLoading()) {
            page--;
            orderSourceAdapter.loadMoreFail();
        }
        // The failure text is shown in a toast in every case.
        toastShow(result);
    }

    @Override
    public void others(String result, int requestCode) {
        switch (requestCode) {
            // Reply to an accept request. Status 0 reloads page 1, and the selection is cleared
            // whatever the status.
            case 11:
                try {
                    hideDialog();
                    BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
                    toastShow(baseBean.msg);
                    if (baseBean.status == 0) {
                        onRefresh();
                    }
                    if (recordsBeanList.size() > 0) {
                        for (int i = 0; i < recordsBeanList.size(); i++) {
                            // Every ticked record is unticked before the list is cleared, because
                            // the same objects may also be rows in the adapter.
                            recordsBeanList.get(i).setIsCheck("0");
                        }
                    }
                    // Select "2" makes the adapter reset each row's flag as it is drawn, until a
                    // tick sets select again.
                    orderSourceAdapter.setSelect("2");
                    orderSourceAdapter.notifyDataSetChanged();
                    recordsBeanList.clear();
                    refreshCountTotal();
                } catch (Exception e) {
                    hideDialog();
                    e.printStackTrace();
                }
                break;
            // Appends a page as loadMore does, with the same 10-row test, but without restoring
            // ticks through checkObj.
            case 12:
                try {
                    hideDialog();
                    SupplyBean supplyBean = JsonUtils.GsonToBean(result, SupplyBean.class);
                    List<SupplyBean.RecordsBean> recordsBeanList = supplyBean.getData().getRecords();
                    orderSourceAdapter.addData(recordsBeanList);
                    // 当前数量小于每页数量隐藏加载更多
                    if (10 > recordsBeanList.size()) {
                        orderSourceAdapter.loadMoreEnd();
                    } else {
                        orderSourceAdapter.loadMoreComplete();
                    }
                    orderSourceAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    hideDialog();
                    e.printStackTrace();
                }
                break;
        }
    }
}
