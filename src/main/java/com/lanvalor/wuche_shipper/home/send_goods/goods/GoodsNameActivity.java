/*
 * Lets the user pick big goods types as tags and then small types for each, and returns the choice
 * to the caller. success builds the tags from the first reply. Selecting a tag requests its small
 * types with the tag position as request code. others pairs that reply with the tag, appends a row
 * and records the position in mIntegers, so tag and row stay matched by index. Deselecting removes
 * both. The static mMap keeps confirmed selections, so later openings restore the tags and the
 * rows' picks.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GoodsNameActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Result code passed to setResult when the choice is returned.
     */
    public static final int GOODS_NAME_CODE = 101;
    /**
     * Key 100 holds the selected tag positions. Every other key is a tag position mapped to the
     * small-type positions picked in its row. success restores the tags from it and others
     * restores the rows.
     */
    public static Map<Integer, Set<Integer>> mMap = new HashMap<>();
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TagAdapter<GoodsNameBean.RecordsBean> mStringTagAdapter;
    private LayoutInflater mInflater;
    private BasePresenterImpl mPresenter;
    private List<GoodsNameBean.RecordsBean> mRecords;
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * Tag positions that have a small-type row, in row order: entry i belongs to row i of
     * mGoodsListAdapter.
     */
    private ArrayList<Integer> mIntegers = new ArrayList<>();
    private SelectGoodsBean mSelectGoodsBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_goods_name;
    }

    @Override
    protected void initView() {
        appBar("选择货物名称");
        setRecycleViewLayoutManager(mRecyclerView);
        mSelectGoodsBean = new SelectGoodsBean();
        mGoodsListAdapter = new GoodsListAdapter(null);
        mRecyclerView.setAdapter(mGoodsListAdapter);
        showDialogCancelable();
        mInflater = LayoutInflater.from(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by every request, so it is cleared before the parent code is set.
        mParams.clear();
        mParams.put("parentCode", "goodsBigType");
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick(R.id.btn_determine)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_determine) {
            //大类
            Set<Integer> goodsSet = mFlowLayout.getSelectedList();
            if (goodsSet.size() == 0) {
                toastShow("请选择货物名称");
                return;
            }
            String goodsTypeCode = "";
            String goodsTypeName = "";
            String goodsType = "";
            // Each chosen big type appends ",value" and the leading comma is cut off afterwards,
            // so positions {0,2} give goodsType "0,2".
            for (Integer pos : goodsSet) {
                goodsTypeCode = goodsTypeCode + "," + mRecords.get(pos).getCode();
                goodsTypeName = goodsTypeName + "," + mRecords.get(pos).getName();
                goodsType = goodsType + "," + pos;
            }
            // The set is non-empty here, so each string starts with a comma to drop.
            goodsTypeCode = goodsTypeCode.substring(1, goodsTypeCode.length());
            goodsTypeName = goodsTypeName.substring(1, goodsTypeName.length());
            goodsType = goodsType.substring(1, goodsType.length());
            mSelectGoodsBean.setGoodsType(goodsType);
            mSelectGoodsBean.setGoodsTypeCode(goodsTypeCode);
            mSelectGoodsBean.setGoodsTypeName(goodsTypeName);
            List<SelectGoodsBean.SmallType> smallTypes = new ArrayList<>();

            //具体货物信息
            List<GoodsNameBean.DataBean> data = mGoodsListAdapter.getData();
            // A chosen big type lacks a row when it returned no small types, because others() adds
            // no row for a zero total.
            if (!mIntegers.containsAll(goodsSet)) {
                toastShow("请选择具体货物名称");
                return;
            }

            // Rows come in the order the replies did; the small types are taken in the order of
            // the big types above, each from the row of its big type.
            for (int groupPos : goodsSet) {
                // containsAll above ensures every chosen tag has a row, so j is never -1 here.
                int j = mIntegers.indexOf(groupPos);
                String smallTypeCode = "";
                String smallTypeName = "";
                String smallType = "";
                Set<Integer> selectSet = data.get(j).getSelect();
                // A chosen big type with nothing picked aborts the confirm. mMap is cleared
                // completely, dropping older saved selections as well as any written earlier in
                // this loop.
                if (selectSet == null || selectSet.size() <= 0) {
                    toastShow("请选择具体货物名称");
                    mMap.clear();
                    return;
                }
                // The TreeSet sorts positions ascending, so a pick of {3,1} gives smallType "1,3",
                // with names and codes in the same list order.
                Set<Integer> tree = new TreeSet<>();

                tree.addAll(selectSet);
                for (int pos : tree) {
                    GoodsNameBean.RecordsBean recordsBean = data.get(j).getRecords().get(pos);
                    smallTypeName = smallTypeName + "," + recordsBean.getName();
                    smallTypeCode = smallTypeCode + "," + recordsBean.getCode();
                    smallType = smallType + "," + pos;
                }
                smallTypeName = smallTypeName.substring(1, smallTypeName.length());
                smallTypeCode = smallTypeCode.substring(1, smallTypeCode.length());
                smallType = smallType.substring(1, smallType.length());
                // Saved so that others can preselect this row when the same big type is chosen
                // again.
                mMap.put(groupPos, selectSet);
                SelectGoodsBean.SmallType smallTypeBean = new SelectGoodsBean.SmallType(smallType, smallTypeCode,
                        smallTypeName);
                smallTypes.add(smallTypeBean);
            }
            mSelectGoodsBean.setSmallTypes(smallTypes);
            // Key 100 stores the tag selection for success to restore.
            mMap.put(100, goodsSet);
            Intent intent = new Intent();
            intent.putExtra("bean", mSelectGoodsBean);
            // The caller reads the SelectGoodsBean from the "bean" extra.
            setResult(GOODS_NAME_CODE, intent);
            finish();
        }
    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void success(String response) {
        //第一次加载
        GoodsNameBean goodsNameBean = JsonUtils.GsonToBean(response, GoodsNameBean.class);
        // mRecords is indexed by tag position both in the selection callback and in onClick.
        mRecords = goodsNameBean.getData().getRecords();

        mStringTagAdapter = new TagAdapter<GoodsNameBean.RecordsBean>(mRecords) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean recordsBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(recordsBean.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Each selection requests that big type's small types, using the tag position as
                // request code so the reply can be matched to its tag.
                showDialogCancelable();
                mParams.clear();
                mParams.put("parentCode", mRecords.get(position).getCode());
                mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, position);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // A tag has a row only after its reply added one, so indexOf is -1 for a type
                // without small types or a reply still pending.
                int delPosition = mIntegers.indexOf(position);
                if (delPosition != -1) {
                    // Row and index entry are removed at the same position to keep both lists
                    // aligned. The tag's saved pick is dropped too.
                    mGoodsListAdapter.remove(delPosition);
                    mIntegers.remove(delPosition);
                    mMap.remove(position);
                }
            }
        };
        mFlowLayout.setAdapter(mStringTagAdapter);
        // Reselects the tags saved under key 100 by the last confirmed choice.
        mStringTagAdapter.setSelectedList(mMap.get(100));
        hideDialogCancelable();
    }

    @Override
    public void failed(String errorMsg) {
        hideDialogCancelable();
        toastShow(errorMsg);
    }

    @Override
    public void others(String response, int requestCode) {
        try {
            // Parse errors or a missing data object are caught and logged, and the dialog is still
            // hidden below.
            GoodsNameBean goodsNameBean = JsonUtils.GsonToBean(response, GoodsNameBean.class);
            GoodsNameBean.DataBean data = goodsNameBean.getData();
            //判断是否有小类货物
            // A big type deselected, or already answered, before this reply gets no row.
            if (data.getTotal() == 0 || mIntegers.contains(requestCode)
                    || !mFlowLayout.getSelectedList().contains(requestCode)) {
                hideDialogCancelable();
                return;
            }
            //点击第几个条目
            Set<Integer> set = mMap.get(requestCode);
            // This tag's saved pick, or null if none, becomes the row's starting selection.
            data.setSelect(set);
            // Adding the position and the row together keeps entry i of mIntegers matched to row
            // i.
            mIntegers.add(requestCode);
            mGoodsListAdapter.addData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideDialogCancelable();
    }

}
