/*
 * Shows a paged, searchable list of saved routes. The user can pick one to return to the caller,
 * edit one in AddAddressActivity, or delete one after a popup confirmation. Every query posts
 * pageNum and searchInfo to UrlContent.COMMON_ROUTE_URL through a BasePresenterImpl created in
 * onResume. Replies come back through success, refresh, loadMore, failed and others. The fields
 * page, mSearchInfo, mCode and mPosition carry state from a request to its reply, and the shared
 * mParams is cleared before each request; ten records count as a full page.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CommonSitActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>{

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_right_text)
  TextView tv_right_text;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.et_searchContent)
  EditText et_searchContent;
  @BindView(R.id.default_img)
  LinearLayout mLinearLayout;

  /**
   * The page number last requested. It is 1 for any load that replaces the list, is raised by
   * onLoadMoreRequested, and is lowered again when a next-page request fails.
   */
  private int page = 1;
  private BasePresenterImpl mPresenter;
  private CommonSitAdapter mCommonSitAdapter;
  /**
   * Result code passed to setResult together with the picked route, which travels in the "bean"
   * extra.
   */
  public static final int COMMON_SIT_CODE = 105;
  private WCPopupWindow mWCPopopWindow;
  /**
   * mSearchInfo is the filter sent with every list request, later pages included. mCode and
   * mPosition hold the route chosen for deletion until the confirmed delete request replies.
   */
  private String mSearchInfo = "", mCode;
  private int mPosition;

  @Override
  protected int getContentViewX() {
    return R.layout.activity_common_sit;
  }

  @Override
  protected void initView() {
    appBar("常用路线");
    tv_right_text.setVisibility(View.VISIBLE);
    tv_right_text.setText("新增路线");
    mSwipeRefreshLayout.setOnRefreshListener(this);
    setRecycleViewLayoutManager(mRecyclerView);
    // The popup is created once and reused for each delete. Its listener acts only when the click
    // value equals "1", and then deletes the route whose code was stored when its delete button
    // was pressed.
    mWCPopopWindow = new WCPopupWindow(CommonSitActivity.this);
    mWCPopopWindow.setClickListener(new BasePopupWindow.ClickListener() {
      @Override
      public void onClickListener(Object obj) {
        if (obj.equals("1")) {
          showDialog();
          mParams.clear();
          mParams.put("codes", mCode);
          // Request code 10 marks the delete; its reply is handled in others, which removes the
          // row at mPosition.
          mPresenter.deleteData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 10);
        }
      }
    });
  }

  @Override
  @OnClick({R.id.tv_right_text, R.id.iv_search})
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.tv_right_text:
        mBundle.clear();
        mBundle.putInt("type", 0);
        // type 0 opens AddAddressActivity for a new route. On return, onResume reloads the list.
        openActivity(AddAddressActivity.class, mBundle);
        break;
      case R.id.iv_search:
        mSearchInfo = getETString(et_searchContent);
        // An empty search is rejected, so this button cannot clear a filter; pull to refresh does
        // that instead.
        if (TextUtils.isEmpty(mSearchInfo)) {
          toastShow("请输入搜索内容");
          return;
        }
        // A search starts again from page 1 and is sent with code 201, the same code onResume uses
        // once an adapter exists.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 201);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads each time the screen comes back, for example after AddAddressActivity, from the
    // first page with the current search text, since the reply replaces the list. It uses 200
    // when no adapter exists yet and 201 afterwards.
    showDialog();
    // The presenter is rebuilt on every resume. onClick, onRefresh and onLoadMoreRequested all use
    // mPresenter, so they depend on onResume having run.
    mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    page = 1;
    mParams.clear();
    mParams.put("pageNum", page);
    mParams.put("searchInfo", mSearchInfo);
    mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, (mCommonSitAdapter == null) ? 200 : 201);
  }

  @Override
  public void success(String s) {
    hideDialog();
    List<CommonRouteBean> mList = JsonUtils.GsonToBean(s, CommonSitBean.class).getData().getRecords();
    // A new adapter replaces any earlier one, so the list, the load-more listener and both click
    // listeners are set up again on each call.
    mCommonSitAdapter = new CommonSitAdapter(mList);
    mRecyclerView.setAdapter(mCommonSitAdapter);
    mCommonSitAdapter.setOnLoadMoreListener(this,mRecyclerView);
    //item监听
    mCommonSitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The rows are read from the adapter at click time rather than taken from the first page,
        // so positions stay correct after pages are added or a row is removed.
        List<CommonRouteBean> mList = adapter.getData();
        Intent intent = new Intent();
        intent.putExtra("bean", mList.get(position));
        setResult(COMMON_SIT_CODE, intent);
        finish();
      }
    });
    mCommonSitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommonRouteBean> mList = adapter.getData();
        switch (view.getId()) {
          case R.id.tv_modify:
            mBundle.clear();
            mBundle.putSerializable("bean", mList.get(position));
            // type 1 opens the same screen to edit the route passed in.
            mBundle.putInt("type", 1);
            openActivity(AddAddressActivity.class, mBundle);
            break;
          case R.id.tv_delete:
            mWCPopopWindow.setShow("", "您确定要删除该条路线么？", "", "");
            mWCPopopWindow.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
            // The code and position are stored before the user confirms; both the confirmation
            // handler and the delete reply read them.
            mCode = mList.get(position).getCode();
            mPosition = position;
            break;
        }
      }
    });
    // Fewer than 10 records marks the last page. With 7 records, loadMoreEnd stops paging; with
    // exactly 10, paging stays on and the next page may come back empty.
    if (10 > mList.size()) {
      mCommonSitAdapter.loadMoreEnd();
    }
    // The empty-state layout is shown only when this reply has no records.
    mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void refresh(String s) {
    hideDialog();
    mSwipeRefreshLayout.setRefreshing(false);
    // Before a first load has succeeded there is no adapter yet: the reply is a first load.
    if (mCommonSitAdapter == null) {
      success(s);
      return;
    }
    List<CommonRouteBean> mList = JsonUtils.GsonToBean(s, CommonSitBean.class).getData().getRecords();
    // setNewData replaces all rows, so earlier pages are dropped and paging continues from page 1.
    mCommonSitAdapter.setNewData(mList);
    if (10 > mList.size()) {
      mCommonSitAdapter.loadMoreEnd();
    }
    mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void loadMore(String s) {
    List<CommonRouteBean> mList = JsonUtils.GsonToBean(s, CommonSitBean.class).getData().getRecords();
    // The records are appended after the existing rows, and loadMoreComplete re-arms paging for
    // the next page.
    mCommonSitAdapter.addData(mList);
    if (10 > mList.size()) {
      mCommonSitAdapter.loadMoreEnd();
    } else {
      mCommonSitAdapter.loadMoreComplete();
    }
  }

  @Override
  public void failed(String s) {
    hideDialog();
    mSwipeRefreshLayout.setRefreshing(false);
    // A failed next page is asked for again.
    if (mCommonSitAdapter != null && mCommonSitAdapter.isLoading()) {
      // Stepping page back means the retry that loadMoreFail offers raises it to the same number
      // again. For example, page 3 fails, page becomes 2, and the retry asks for 3.
      page--;
      mCommonSitAdapter.loadMoreFail();
    }
    // The message is shown for every failure, whether it came from a list request or a delete.
    toastShow(s);
  }

  @Override
  public void others(String s, int requestCode) {
    hideDialog();
    try {
      // The reply's msg is shown and the row at mPosition is removed. If parsing throws, the row
      // stays and the error is only printed.
      BaseBean mBaseBean = JsonUtils.GsonToBean(s, BaseBean.class);
      toastShow(mBaseBean.msg);
      mCommonSitAdapter.remove(mPosition);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRefresh() {
    // Pull to refresh drops the search filter and reloads page 1 with no filter.
    mSearchInfo = "";
    page = 1;
    mParams.clear();
    mParams.put("pageNum", page);
    mParams.put("searchInfo", mSearchInfo);
    mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 201);
  }

  @Override
  public void onLoadMoreRequested() {
    // The page is raised before the request is sent; failed lowers it again if the request does
    // not succeed.
    page++;
    mParams.clear();
    mParams.put("pageNum", page);
    mParams.put("searchInfo", mSearchInfo);
    mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 202);
  }
}
