/*
 * Loads one supply order by its code and lets the user submit new oil-vehicle and electric-vehicle
 * unit prices for it. initView creates the presenter and sends a GET tagged 200. The submit button
 * checks both inputs and sends a PUT tagged 201 through the same presenter. success parses a
 * DetailsBean and fills the two current-price labels, while refresh parses a BaseBean, shows its
 * msg and closes the screen.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class AdjustPriceActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_remainingAmount)
    TextView tv_remainingAmount;
    @BindView(R.id.tv_remainingCar)
    TextView tv_remainingCar;
    @BindView(R.id.tv_freightUnitPrice)
    TextView tv_freightUnitPrice;
    @BindView(R.id.et_adjustUnitPrice)
    EditText et_adjustUnitPrice;
    @BindView(R.id.et_adjustElePrice)
    EditText et_adjustElePrice;
    @BindView(R.id.tv_taxPrice)
    TextView tv_taxPrice;
    @BindView(R.id.tv_taxElePrice)
    TextView tv_taxElePrice;

    /**
     * Comes from the launching Intent's "code" extra and is used both in the GET path and as the
     * PUT's "code" parameter; if the extra is absent it is null and the path ends in "/null".
     */
    private String mCode;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_adjust_price;
    }

    @Override
    protected void initView() {
        appBar("调价");
        setEditText(et_adjustUnitPrice,2);
        mCode = getIntent().getStringExtra("code");

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Cleared so that entries left from an earlier request are not sent along; the GET carries
        // the code in its path instead.
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_submit) {
            String adjustUnitPrice = getETString(et_adjustUnitPrice);
            // Each field is only checked for being empty and is sent as typed; the first empty
            // field stops the submit with its own prompt.
            if (TextUtils.isEmpty(adjustUnitPrice)) {
                toastShow("请输入调整油车单价");
                return;
            }
            String adjustElePrice = getETString(et_adjustElePrice);
            if (TextUtils.isEmpty(adjustElePrice)) {
                toastShow("请输入调整电车单价");
                return;
            }

            showDialog();
            mParams.clear();
            mParams.put("code", mCode);
            mParams.put("taxPrice", adjustUnitPrice);
            mParams.put("taxElePrice", adjustElePrice);
            mPresenter.putData(UrlContent.ADJUST_PRICE_URL, mParams, mHeaders, 201);
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        DetailsBean bean = JsonUtils.GsonToBean(result, DetailsBean.class);
        DetailsBean.DataBean dataBean = bean.getData();

                // Plain string concatenation, so a price of 120 with suffix "/t" shows "120/t".
                tv_taxPrice.setText(dataBean.getTaxPrice()+dataBean.getIsTrunkName());
                tv_taxElePrice.setText(dataBean.getTaxElePrice()+dataBean.getIsTrunkName());
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        // The screen closes after any parsed reply, showing the server's msg.
        finish();
    }

    @Override
    public void others(String result, int requestCode) {

    }

    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }
}
