/*
 * Lets the user drill down through up to four levels of goods names shown in four lists, then
 * returns the chosen names, codes and weight per meter. A tap in one list requests the next level
 * through getData. Replies arrive at success, refresh, loadMore and others, which fill lists one
 * to four in that order, the last only for request code 10. IS_SELECT records whether the deepest
 * shown list still awaits a pick, and save refuses while it is false.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goosTwo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class GoodsNameTwoActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Result code passed to setResult together with the chosen values.
     */
    public static final int GOODS_NAME_TWO_CODE = 135;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.recycler_view4)
    RecyclerView recycler_view4;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private GoodsNameTwoAdapter mGoodsNameTwoAdapter1;
    private GoodsNameTwoAdapter mGoodsNameTwoAdapter2;
    private GoodsNameTwoAdapter mGoodsNameTwoAdapter3;
    private GoodsNameTwoAdapter mGoodsNameTwoAdapter4;
    private BasePresenterImpl mPresenter;

    /**
     * Name1 and code1 come from the first-list pick. Name2 and code2 come from the deepest pick so
     * far.
     */
    private String mGoodsName1 = "";
    private String mGoodsName2 = "";
    private String mGoodsCode1 = "";
    private String mGoodsCode2 = "";
    /**
     * Weight per meter of the most recently tapped item, or "0" before any tap.
     */
    private String mWeightPerMeter = "0";
    /**
     * Each list reply sets this to true when the new list is empty and false when it has entries
     * to pick from. A tap in the fourth list sets it to true.
     */
    private boolean IS_SELECT = true;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initView() {
        appBar("货物名称");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        setRecycleViewLayoutManager(recycler_view4);
        mGoodsNameTwoAdapter1 = new GoodsNameTwoAdapter(null);
        recycler_view1.setAdapter(mGoodsNameTwoAdapter1);
        mGoodsNameTwoAdapter2 = new GoodsNameTwoAdapter(null);
        recycler_view2.setAdapter(mGoodsNameTwoAdapter2);
        mGoodsNameTwoAdapter3 = new GoodsNameTwoAdapter(null);
        recycler_view3.setAdapter(mGoodsNameTwoAdapter3);
        mGoodsNameTwoAdapter4 = new GoodsNameTwoAdapter(null);
        recycler_view4.setAdapter(mGoodsNameTwoAdapter4);
        mGoodsNameTwoAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A first-list tap also sets the deeper pick to this item, so saving at once
                // returns name2 equal to name1.
                GoodsNameTwoBean.RecordsBean recordsBean = (GoodsNameTwoBean.RecordsBean) adapter.getData().get(position);
                mGoodsName1 = recordsBean.getName();
                mGoodsCode1 = recordsBean.getCode();
                mGoodsName2 = recordsBean.getName();
                mGoodsCode2 = recordsBean.getCode();
                mWeightPerMeter = recordsBean.getWeightPerMeter();
                // Loads level 3 into the second list through refresh. Lists three and four and
                // their lines are hidden because they belonged to the previous pick.
                getData(3, recordsBean.getCode(), recordsBean.getPartyGroupCode(),201);
                mGoodsNameTwoAdapter1.notifyShow(position);
                recycler_view3.setVisibility(View.INVISIBLE);
                recycler_view4.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.INVISIBLE);
                view_line1.setVisibility(View.INVISIBLE);
            }
        });
        mGoodsNameTwoAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsNameTwoBean.RecordsBean recordsBean = (GoodsNameTwoBean.RecordsBean) adapter.getData().get(position);
                mGoodsName2 = recordsBean.getName();
                mGoodsCode2 = recordsBean.getCode();
                mWeightPerMeter = recordsBean.getWeightPerMeter();
                // Loads level 4 into the third list through loadMore. Only the fourth list and its
                // line are hidden.
                getData(4, recordsBean.getCode(), recordsBean.getPartyGroupCode(),202);
                mGoodsNameTwoAdapter2.notifyShow(position);
                recycler_view4.setVisibility(View.INVISIBLE);
                view_line1.setVisibility(View.INVISIBLE);
            }
        });
        mGoodsNameTwoAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsNameTwoBean.RecordsBean recordsBean = (GoodsNameTwoBean.RecordsBean) adapter.getData().get(position);
                mGoodsName2 = recordsBean.getName();
                mGoodsCode2 = recordsBean.getCode();
                mWeightPerMeter = recordsBean.getWeightPerMeter();
                // Request code 10 is the one others handles, so this reply fills the fourth list.
                getData(5, recordsBean.getCode(), recordsBean.getPartyGroupCode(),10);
                mGoodsNameTwoAdapter3.notifyShow(position);
            }
        });
        mGoodsNameTwoAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsNameTwoBean.RecordsBean recordsBean = (GoodsNameTwoBean.RecordsBean) adapter.getData().get(position);
                mGoodsName2 = recordsBean.getName();
                mGoodsCode2 = recordsBean.getCode();
                mWeightPerMeter = recordsBean.getWeightPerMeter();
                mGoodsNameTwoAdapter4.notifyShow(position);
                // The fourth list is the deepest, so a tap there completes the choice.
                IS_SELECT = true;
            }
        });
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The first list is loaded at level 2 under the root code "goodsBigType".
        getData(2, "goodsBigType", UrlContent.BRANCH_CODE,200);
    }

    private void getData(int level, String code, String partyGroupCode,int requestCode) {
        showDialogCancelable();
        // mParams is shared between requests, so it is cleared each time before filling.
        mParams.clear();
        mParams.put("level", level);
        mParams.put("code", code);
        mParams.put("partyGroupCode", partyGroupCode);
        mPresenter.getData(UrlContent.GOODS_NAME_URL, mParams, mHeaders, requestCode);
    }

    @Override
    @OnClick(R.id.tv_right_text)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right_text) {
            // This check comes first, so a shown list with entries still blocks saving even when
            // the first list was picked.
            if (!IS_SELECT) {
                toastShow("请选择小类");
                return;
            }
            // An empty mGoodsName1 means nothing in the first list was tapped yet.
            if (TextUtils.isEmpty(mGoodsName1)) {
                toastShow("请选择货物");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("goodsName1", mGoodsName1);
            intent.putExtra("goodsName2", mGoodsName2);
            intent.putExtra("goodsCode1", mGoodsCode1);
            intent.putExtra("goodsCode2", mGoodsCode2);
            intent.putExtra("weightPerMeter", mWeightPerMeter);
            setResult(GOODS_NAME_TWO_CODE, intent);
            finish();
        }
    }

    @Override
    public void success(String response) {
        hideDialogCancelable();
        GoodsNameTwoBean goodsNameTwoBean = JsonUtils.GsonToBean(response, GoodsNameTwoBean.class);
        List<GoodsNameTwoBean.RecordsBean> records = goodsNameTwoBean.getData().getRecords();
        // success fills only the first list.
        mGoodsNameTwoAdapter1.setNewData(records);
    }

    @Override
    public void refresh(String response) {
        hideDialogCancelable();
        GoodsNameTwoBean goodsNameTwoBean = JsonUtils.GsonToBean(response, GoodsNameTwoBean.class);
        List<GoodsNameTwoBean.RecordsBean> records = goodsNameTwoBean.getData().getRecords();
        mGoodsNameTwoAdapter2.notifyShow(-1);
        mGoodsNameTwoAdapter2.setNewData(records);
        // An empty second level means the first-list pick is final, so saving is allowed.
        IS_SELECT = records.isEmpty();
    }

    @Override
    public void loadMore(String response) {
        hideDialogCancelable();
        // The third list and its line are shown even when the reply is empty.
        recycler_view3.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        GoodsNameTwoBean goodsNameTwoBean = JsonUtils.GsonToBean(response, GoodsNameTwoBean.class);
        List<GoodsNameTwoBean.RecordsBean> records = goodsNameTwoBean.getData().getRecords();
        mGoodsNameTwoAdapter3.notifyShow(-1);
        mGoodsNameTwoAdapter3.setNewData(records);
        IS_SELECT = records.isEmpty();
    }

    @Override
    public void failed(String errorMsg) {
        // Only the dialog is hidden, so IS_SELECT and the lists keep their previous state.
        hideDialogCancelable();
    }

    @Override
    public void others(String response, int requestCode) {
        hideDialogCancelable();
        // Only request code 10 is handled; for any other code the dialog is simply hidden.
        if (requestCode == 10) {
            GoodsNameTwoBean result;
            try {
                result = JsonUtils.GsonToBean(response, GoodsNameTwoBean.class);
                // A non-zero status shows the server message and returns, leaving list four hidden
                // and IS_SELECT unchanged. A parse error returns the same way.
                if (result.getStatus() != 0) {
                    toastShow(result.getMsg());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            recycler_view4.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.VISIBLE);
            List<GoodsNameTwoBean.RecordsBean> records = result.getData().getRecords();
            IS_SELECT = records.isEmpty();
            mGoodsNameTwoAdapter4.notifyShow(-1);
            mGoodsNameTwoAdapter4.setNewData(records);
        }
    }

}
