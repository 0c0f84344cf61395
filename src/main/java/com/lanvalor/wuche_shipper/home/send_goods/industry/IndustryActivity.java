/*
 * Four RecyclerViews, one per level, each with its own IndustryAdapter, and a parallel array
 * mPicked of the entry picked at each level. A tap records the pick, clears every deeper pick,
 * hides lists two or more levels down and requests the children of the picked entry. The reply is
 * routed back to the right list by its request code. IS_SELECT turns true when level 3 is picked
 * or a child request returns nothing. On save, the non-null picks are joined top-down into the
 * result.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cascading industry picker in up to four levels, in the layout it shares with
 * GoodsNameTwoActivity. The levels are dictionaries: the top one is type "industry", and the
 * children of an entry are the dictionary "industry" followed by its code. Saving answers
 * 128 with industryList (the codes of the picked path, joined by commas), industryCode and
 * industryName (the deepest pick).
 */
public class IndustryActivity extends WCBaseActivity implements BaseView<String> {
    public static final int INDUSTRY_CODE = 128;
    /**
     * Index i of each array is level i, so these arrays must keep the same length and order;
     * initView loops over LIST_IDS to fill them.
     */
    private static final int[] LIST_IDS = {R.id.recycler_view1, R.id.recycler_view2, R.id.recycler_view3, R.id.recycler_view4};
    private final RecyclerView[] mLists = new RecyclerView[4];
    private final IndustryAdapter[] mAdapters = new IndustryAdapter[4];
    /** The picked entry of each level; the levels below a new pick are cleared. */
    private final DictBean.DictListBean[] mPicked = new DictBean.DictListBean[4];
    private View view_line;
    private View view_line1;
    private BasePresenterImpl mPresenter;
    /** Save is allowed only once the deepest pick has no lower level. */
    private boolean IS_SELECT = false;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initView() {
        appBar("货物所属行业");
        TextView tv_right_text = findViewById(R.id.tv_right_text);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");
        tv_right_text.setOnClickListener(this);
        view_line = findViewById(R.id.view_line);
        view_line1 = findViewById(R.id.view_line1);
        for (int i = 0; i < LIST_IDS.length; i++) {
            // Copied into a final local so each listener keeps its own level, not the changing
            // loop variable.
            final int level = i;
            mLists[i] = findViewById(LIST_IDS[i]);
            setRecycleViewLayoutManager(mLists[i]);
            mAdapters[i] = new IndustryAdapter();
            mLists[i].setAdapter(mAdapters[i]);
            mAdapters[i].setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    pick(level, position);
                }
            });
        }
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData("industry", 0);
    }

    private void pick(int level, int position) {
        DictBean.DictListBean bean = mAdapters[level].getData().get(position);
        mPicked[level] = bean;
        mAdapters[level].notifyShow(position);
        for (int i = level + 1; i < mPicked.length; i++) {
            mPicked[i] = null;
            // The list one level down stays visible because the request below refills it; lists
            // further down are hidden since their parent pick is gone. Example: a pick at level 0
            // clears picks 1 to 3 and hides lists 2 and 3.
            if (i > level + 1) {
                showLevel(i, false);
            }
        }
        // A pick in the last list can be saved at once, as there is no fifth level to ask for.
        IS_SELECT = level == mLists.length - 1;
        if (!IS_SELECT) {
            // Example: picking an entry with code 05 at level 1 asks for types "industry05" with
            // request code 12, and the reply fills list 2.
            getData("industry" + bean.getCode(), level + 1);
        }
    }

    private void getData(String types, int level) {
        showDialog();
        mParams.clear();
        mParams.put("types", types);
        // The request code tells others() which level the reply fills.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 10 + level);
    }

    private void showLevel(int level, boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mLists[level].setVisibility(visibility);
        // Levels 2 and 3 each have a divider that is shown and hidden with them.
        if (level == 2) {
            view_line.setVisibility(visibility);
        } else if (level == 3) {
            view_line1.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right_text) {
            // mPicked[0] is null only before any tap, since a pick never clears its own level or
            // those above.
            if (mPicked[0] == null) {
                toastShow("请选择行业");
                return;
            }
            if (!IS_SELECT) {
                toastShow("请选择下一级行业");
                return;
            }
            // Picks run without gaps from level 0 because each pick clears the levels below it.
            // The last non-null entry is therefore the deepest pick, and deepest cannot be null
            // once mPicked[0] passed the check. Example: picks 01 and 0103 with an empty level 2
            // give industryList "01,0103" and industryCode 0103.
            String industryList = "";
            DictBean.DictListBean deepest = null;
            for (DictBean.DictListBean bean : mPicked) {
                if (bean != null) {
                    industryList += (TextUtils.isEmpty(industryList) ? "" : ",") + bean.getCode();
                    deepest = bean;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("industryList", industryList);
            intent.putExtra("industryCode", deepest.getCode());
            intent.putExtra("industryName", deepest.getName());
            setResult(INDUSTRY_CODE, intent);
            finish();
        }
    }

    @Override
    public void others(String response, int requestCode) {
        hideDialog();
        // Request codes 10 to 13 map to levels 0 to 3.
        int level = requestCode - 10;
        List<DictBean.DictListBean> list = null;
        try {
            DictBean dictBean = JsonUtils.GsonToBean(response, DictBean.class);
            // A non-zero status shows the server message and leaves the list as it was.
            if (dictBean.getStatus() != 0) {
                toastShow(dictBean.getMsg());
                return;
            }
            if (dictBean.getData() != null && !dictBean.getData().isEmpty()) {
                // Only the first dictionary of the reply is read; missing or empty data gives an
                // empty list below.
                list = dictBean.getData().get(0).getDictList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // An entry with no lower level may be saved.
        IS_SELECT = level > 0 && list.isEmpty();
        // Lists 0 and 1 stay visible even when empty, while lists 2 and 3 are hidden when they
        // have nothing to show.
        showLevel(level, !list.isEmpty() || level < 2);
        // Clears the old mark before the new rows arrive, so no row of the new list starts
        // highlighted.
        mAdapters[level].notifyShow(-1);
        mAdapters[level].setNewData(list);
    }

    @Override
    public void success(String response) {
    }

    @Override
    public void refresh(String response) {
    }

    @Override
    public void loadMore(String response) {
    }

    @Override
    public void failed(String errorMsg) {
        hideDialog();
        toastShow(errorMsg);
    }

    /** One level of industries; the picked row is marked. */
    private static class IndustryAdapter extends BaseQuickAdapter<DictBean.DictListBean, BaseViewHolder> {
        private int mSelected = -1;

        IndustryAdapter() {
            super(R.layout.item_goods_name_two, null);
        }

        void notifyShow(int position) {
            mSelected = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, DictBean.DictListBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setText(item.getName());
            boolean picked = helper.getAdapterPosition() == mSelected;
            tv_name.setTextColor(mContext.getResources().getColor(picked ? R.color.x_blue : R.color.x_black));
            tv_name.setBackgroundResource(picked ? R.color.x_white : R.color.x_bg);
        }
    }
}
