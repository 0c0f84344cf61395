/*
 * Lets the user pick vehicle tags from two dictionary groups and returns the picked names as one
 * comma-separated string. initView requests the dictionary, and success fills two tag layouts from
 * the first and second groups of the reply, restoring earlier picks. The confirm button reads the
 * picks, stores them in the static sets and builds the result string. Because set1 and set2 are
 * static, picks carry over to the next opening of this screen: onClick writes them and success
 * reads them back.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarTypeActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * Result code given to setResult on confirm, used instead of RESULT_OK.
     */
    public static final int CAR_TYPE_CODE = 102;
    /**
     * Selected positions per group, shared by all instances; they index the dictionary lists, so
     * they point at the right names only if the lists keep the same order.
     */
    public static Set<Integer> set1 = new HashSet<>();
    public static Set<Integer> set2 = new HashSet<>();
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mTagFlowLayout1;
    @BindView(R.id.id_flowlayout1)
    TagFlowLayout mTagFlowLayout2;
    private BasePresenterImpl mPresenter;
    private LayoutInflater mInflater;
    private List<DictBean.DictListBean> mDictList1;
    private TagAdapter<DictBean.DictListBean> mStringTagAdapter1;
    private List<DictBean.DictListBean> mDictList2;
    private TagAdapter<DictBean.DictListBean> mStringTagAdapter2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initView() {
        appBar("用车类型");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared base state and is cleared so no earlier key is sent with this request;
        // both dictionary types are requested in one call.
        mParams.clear();
        mParams.put("types", "vehicleLength,vehicleClassification");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
        mInflater = LayoutInflater.from(this);
    }

    @Override
    @OnClick({R.id.btn_determine})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_determine) {
            // getSelectedList yields positions, not names, which are then looked up in the
            // dictionary lists.
            Set<Integer> integers1 = mTagFlowLayout1.getSelectedList();
            Set<Integer> integers2 = mTagFlowLayout2.getSelectedList();
            String type = "";
            // The sets are replaced rather than merged so deselected tags are forgotten.
            set1.clear();
            set2.clear();
            set1.addAll(integers1);
            set2.addAll(integers2);
            // Join the selected names of both groups with commas
            if (!integers1.isEmpty()) {
                for (Integer integer : integers1) {
                    type += "," + mDictList1.get(integer).getName();
                }
                // Each name is prefixed with a comma, so the first character is dropped; e.g.
                // picks A and B build ",A,B", which becomes "A,B".
                type = type.substring(1, type.length());
            }
            if (!integers2.isEmpty()) {
                // If the first group added nothing, the second group's leading comma is cut the
                // same way; otherwise its names continue after a comma, e.g. A then C gives "A,C".
                if (TextUtils.isEmpty(type)) {
                    for (Integer integer : integers2) {
                        type += "," + mDictList2.get(integer).getName();
                    }
                    type = type.substring(1, type.length());
                } else {
                    for (Integer integer : integers2) {
                        type += "," + mDictList2.get(integer).getName();
                    }
                }
            }

            // With nothing picked in either group, the result is an empty string.
            Intent intent = new Intent();
            intent.putExtra("carType", type);
            setResult(CAR_TYPE_CODE, intent);
            finish();
        }
    }

    @Override
    public void success(String s) {
        DictBean bean = JsonUtils.GsonToBean(s, DictBean.class);
        // The groups are taken by position, first for the upper layout and second for the lower
        // one, so the reply must contain at least two groups.
        mDictList1 = bean.getData().get(0).getDictList();
        mStringTagAdapter1 = new TagAdapter<DictBean.DictListBean>(mDictList1) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean bean) {
                // Each tag is a new TextView from the tv layout, inflated without attaching so the
                // flow layout can add it itself.
                TextView textView = (TextView) mInflater.inflate(R.layout.tv, mTagFlowLayout1, false);
                textView.setText(bean.getName());
                return textView;
            }
        };
        mTagFlowLayout1.setAdapter(mStringTagAdapter1);
        // Earlier picks are restored after the adapter is attached, using the static set.
        mStringTagAdapter1.setSelectedList(set1);

        mDictList2 = bean.getData().get(1).getDictList();
        mStringTagAdapter2 = new TagAdapter<DictBean.DictListBean>(mDictList2) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean bean) {
                TextView textView = (TextView) mInflater.inflate(R.layout.tv, mTagFlowLayout2, false);
                textView.setText(bean.getName());
                return textView;
            }
        };
        mTagFlowLayout2.setAdapter(mStringTagAdapter2);
        mStringTagAdapter2.setSelectedList(set2);
    }

    @Override
    public void failed(String msg) {}

    @Override
    public void others(String msg, int code) {}

    @Override
    public void loadMore(String s) {}

    @Override
    public void refresh(String s) {}
}
