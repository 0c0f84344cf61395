/*
 * Edits the optional details of a goods posting, which arrive as a ReleaseSourceBean from the
 * previous screen, and hands the edited bean back as the activity result. initView requests
 * dictionary data. success then fills the three picker lists, sets default labels and calls
 * echoData to copy the bean into the views. One options picker serves three fields, and the type
 * field records which field opened it so that the selection callback writes the right bean
 * properties. Driver, car type and upstream customer come back through onActivityResult, switch
 * changes go straight into the bean, and save reads the text fields before finishing with
 * OTHER_SETTINGS_CODE.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OtherSettingsActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code given to every child screen started here; onActivityResult does not check it
     * and branches on the result code instead.
     */
    public static final int RELEASE_SOURCE_CODE = 100;
    /**
     * Result code set by save; the edited bean travels with it in the "bean" extra.
     */
    public static final int OTHER_SETTINGS_CODE = 111;
    @BindView(R.id.tv_insuredAmount)//保险费额
            TextView tv_insuredAmount;
    @BindView(R.id.tv_designatedDriver)//指定司机/车队
            TextView tv_designatedDriver;
    @BindView(R.id.tv_carType)//车辆类型
            TextView tv_carType;
    @BindView(R.id.tv_billingMethod)//计费方式
            TextView tv_billingMethod;
    @BindView(R.id.tv_upstreamCustomer)//上游客户
            TextView tv_upstreamCustomer;
    @BindView(R.id.tv_transportType)//运输方式
            TextView tv_transportType;
    @BindView(R.id.et_coalName)//煤种
            EditText et_coalName;
    @BindView(R.id.et_effectiveTime)//有效时间
            EditText effectiveTime;
    @BindView(R.id.et_carNumber)//煤种数量
            EditText et_carNumber;
    @BindView(R.id.sc_switch2)//是否知名
            SwitchCompat sc_switch2;
    @BindView(R.id.sc_switch3)//是否报价
            SwitchCompat sc_switch3;
    @BindView(R.id.et_highestOffer)//最高价
            EditText et_highestOffer;
    @BindView(R.id.ll_highestOfferLayout)//最高价布局
            LinearLayout ll_highestOfferLayout;
    @BindView(R.id.tv_highestOfferUnit)//最高价单位
            TextView tv_highestOfferUnit;
    private Intent intent;
    private BasePresenterImpl mPresenter;
    /**
     * The picker callback, the switch listener, onActivityResult and save all write into this one
     * object, and save returns it.
     */
    private ReleaseSourceBean mReleaseSourceBean;//上个页面传递过来的发布货源
    private OptionsPickerView<String> mPvOptions;//选项器
    private ArrayList<String> billingType = new ArrayList<>();//计费方式数据
    private ArrayList<String> transportType = new ArrayList<>();//运输方式数据
    private ArrayList<String> insuranceFee = new ArrayList<>();//保险费额数据
    /**
     * Each of these lists runs parallel to its name list, so the index the picker returns for a
     * name also picks that entry's code here.
     */
    private List<DictBean.DictListBean> mDictList4;//保险费额Bean
    private List<DictBean.DictListBean> mDictList5;//计费方式Bean
    private List<DictBean.DictListBean> mDictList6;//运输方式Bean
    /**
     * 1 means insurance, 2 billing, 3 transport. It is set just before the picker is shown and
     * read in its callback.
     */
    private int type = 0;//区分选项器
    private String teamCode;
    private String teamName;
    /**
     * The last driver result, passed back into the driver screen's extras when it is opened again;
     * null until a driver result arrives.
     */
    private String mPartyCode;
    private String mDriverName;

    @Override
    protected void initView() {
        appBar("其他信息");
        setEditText(et_highestOffer, 1);
        // The new instance is replaced at once by the extra; echoData returns early when the extra
        // is absent.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");//上个页面传递过来的发布货源
        // The dialog stays up until success or failed hides it.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared with the base class, so it is cleared before this request; the four
        // dictionary types go in one comma-separated value.
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
        // The picker must exist before any click can call setPicker on it.
        picker();
        // These listeners are attached before success runs echoData, so the setChecked calls there
        // also write the flags back and show or hide the highest-offer layout whenever the switch
        // state changes.
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick({R.id.btn_save, R.id.tv_insuredAmount, R.id.ll_designatedDriver, R.id.tv_carType
            , R.id.tv_billingMethod, R.id.ll_upstreamCustomerLayout, R.id.ll_transportType})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save://保存
                // Quantity is stored only when entered, so a blank field keeps the bean's earlier
                // value.
                String number = getETString(et_carNumber);
                if (!TextUtils.isEmpty(number))
                    mReleaseSourceBean.setCoalNumber(getNumber(number));
                // When no billing method was picked, the first dictionary entry is stored. This
                // matches the default label set after loading. Without the dictionary the bean
                // goes back as it came.
                if (mDictList5 != null && (TextUtils.isEmpty(mReleaseSourceBean.getBillingType()) || TextUtils.isEmpty(mReleaseSourceBean.getBillingTypeName()))) {
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                }
                if (mDictList6 != null && (TextUtils.isEmpty(mReleaseSourceBean.getTransportType()) || TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName()))) {
                    mReleaseSourceBean.setTransportTypeName(mDictList6.get(0).getName());
                    mReleaseSourceBean.setTransportType(mDictList6.get(0).getCode());
                }
                // With quoting on, the highest offer must parse to a number above zero, or save
                // stops with a toast and returns nothing; "0.5" is kept while "0" is rejected.
                // With quoting off, "0" is stored.
                if (sc_switch3.isChecked()) {
                    String highestPrice = getETString(et_highestOffer);
                    if (TextUtils.isEmpty(highestPrice) || Double.valueOf(highestPrice) <= 0) {
                        toastShow("请输入最高价");
                        return;
                    } else {
                        mReleaseSourceBean.setMaxPrice(highestPrice);
                    }
                } else
                    mReleaseSourceBean.setMaxPrice("0");

                // A blank effective time becomes BigDecimal zero, and echoData shows zero as an
                // empty field, so a blank entry comes back blank.
                String time = getETString(effectiveTime);
                mReleaseSourceBean.setOrderReceiveTime(new BigDecimal(TextUtils.isEmpty(time) ? "0" : time));
                mReleaseSourceBean.setCoalName(getETString(et_coalName));
                // isInsure is only ever set to "1" here; an empty label leaves whatever the bean
                // already held.
                if (!TextUtils.isEmpty(tv_insuredAmount.getText())) {
                    mReleaseSourceBean.setIsInsure("1");
                }
                // The same bean object, with all edits, goes back under "bean" with result code
                // OTHER_SETTINGS_CODE.
                intent = new Intent();
                intent.putExtra("bean", mReleaseSourceBean);
                setResult(OTHER_SETTINGS_CODE, intent);
                finish();
                break;
            case R.id.ll_designatedDriver://指定司机
                intent = new Intent(this, DesignatedDriverActivity.class);
                intent.putExtra("partyCode", mPartyCode);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_carType://车辆类型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_insuredAmount://保险费额
                // The name lists stay empty until the dictionary loads, so these clicks do nothing
                // before then.
                if (insuranceFee.isEmpty()) return;
                type = 1;
                // setPicker runs on every open because the one picker is reused for all three
                // lists.
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_billingMethod://计费方式
                if (billingType.isEmpty()) return;
                type = 2;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            case R.id.ll_upstreamCustomerLayout://上游客户
                // Upstream customers depend on the route and cargo chosen on the previous page, so
                // these checks read the bean, not views on this screen.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请先选择配送路线");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalType())) {
                    toastShow("请先选择货物名称");
                    return;
                }
                intent = new Intent(OtherSettingsActivity.this, UpstreamCustomerActivity.class);
                intent.putExtra("shipperSubdivisionCode", mReleaseSourceBean.getShipperSubdivisionCode());
                intent.putExtra("consigneeSubdivisionCode", mReleaseSourceBean.getConsigneeSubdivisionCode());
                intent.putExtra("distance", mReleaseSourceBean.getDistance());
                intent.putExtra("coalType", mReleaseSourceBean.getCoalType());
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_transportType://运输方式
                if (transportType.isEmpty()) return;
                type = 3;
                mPvOptions.setPicker(transportType, null, null);
                mPvOptions.show();
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        try {
            // Any exception while parsing or indexing is caught and printed; the lists keep what
            // was added so far, and echoData is skipped.
            DictBean bean = JsonUtils.GsonToBean(data, DictBean.class);
            // A non-zero status leaves all lists empty and skips echoData.
            if (bean.getStatus() != 0) return;
            // Groups are read by position: 1 for insurance, 2 for billing, 3 for transport. Index
            // 0 is not read here.
            mDictList4 = bean.getData().get(1).getDictList();
            if (mDictList4 != null) {
                for (int i = 0; i < mDictList4.size(); i++) {
                    insuranceFee.add(mDictList4.get(i).getName());
                }
            }
            mDictList5 = bean.getData().get(2).getDictList();
            if (mDictList5 != null) {
                for (int i = 0; i < mDictList5.size(); i++) {
                    billingType.add(mDictList5.get(i).getName());
                }
                // The first entry becomes the default label. echoData, run right after, replaces
                // it with the value from the previous page, when that has one.
                tv_billingMethod.setText(mDictList5.get(0).getName());
            }
            mDictList6 = bean.getData().get(3).getDictList();
            if (mDictList6 != null) {
                for (int i = 0; i < mDictList6.size(); i++) {
                    transportType.add(mDictList6.get(i).getName());
                }
                // Same default as billing: save stores this first entry when the bean has no
                // transport type.
                tv_transportType.setText(mDictList6.get(0).getName());
            }
            // echoData runs only after the defaults are set, so its labels can overwrite them.
            echoData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the bean into the views; the billing and transport labels are replaced only when the
     * bean has a name, and the others are set even when empty.
     */
    private void echoData() {
        if (mReleaseSourceBean == null) return;
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());//保险费额
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());//指定司机/车队
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());//车辆类型
        // A bean with no choice keeps the default label, which save stores.
        if (!TextUtils.isEmpty(mReleaseSourceBean.getBillingTypeName()))
            tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());//计费方式
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        if (!TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName()))
            tv_transportType.setText(mReleaseSourceBean.getTransportTypeName());//运输方式
        et_coalName.setText(mReleaseSourceBean.getCoalName());//煤种
        BigDecimal orderReceiveTime = mReleaseSourceBean.getOrderReceiveTime();
        // compareTo ignores scale, so 0.00 shows as blank while 2.50 shows "2.50".
        if (orderReceiveTime != null)
            effectiveTime.setText(orderReceiveTime.compareTo(BigDecimal.ZERO) == 0 ? "" : orderReceiveTime.toPlainString());//有效时间
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());//煤种数量
        // A missing isOftenOrder is stored back as "0" before the switch reads it.
        mReleaseSourceBean.setIsOftenOrder(TextUtils.isEmpty(mReleaseSourceBean.getIsOftenOrder()) ? "0" : mReleaseSourceBean.getIsOftenOrder());
        sc_switch2.setChecked(mReleaseSourceBean.getIsOftenOrder().equals("1"));
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
    }

    /**
     * 选项器
     */
    private void picker() {
        // options1 is an index into whichever name list was last set; the parallel dictionary list
        // at that index gives the name and code. Only the first column is used.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case 1:
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        // The same dictionary code is written into four fields: fee, amount and
                        // code all receive it.
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 2:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    case 3:
                        tv_transportType.setText(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportTypeName(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportType(mDictList6.get(options1).getCode());
                        break;
                }
            }
        }).build();
    }

    @Override
    public void failed(String data) {
        // The picker lists stay empty after a failure, so the three picker fields ignore clicks.
        hideDialog();
        toastShow(data);
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int code) {
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_settings;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code each child screen sets; a code matching no case is ignored.
        switch (resultCode) {
            case CarTypeActivity.CAR_TYPE_CODE:
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            case DesignatedDriverActivity.DRIVER_CODE:
                mPartyCode = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_designatedDriver.setText(mDriverName);
                // isTeam "0" marks a single driver and the team branch sets "1". Both write
                // pushTarget and pushTargetName, so the latest choice replaces the other.
                mReleaseSourceBean.setIsTeam("0");
                mReleaseSourceBean.setPushTarget(mPartyCode);
                mReleaseSourceBean.setPushTargetName(mDriverName);
                break;
            case DesignatedDriverActivity.TEAM_CODE:
                teamCode = data.getStringExtra("teamCode");
                teamName = data.getStringExtra("teamName");
                tv_designatedDriver.setText(teamName);
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setPushTarget(teamCode);
                mReleaseSourceBean.setPushTargetName(teamName);
                break;
            case UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE:
                // The chosen customer record arrives as a serializable "data" extra; its user code
                // becomes the bean's upstream code.
                UpstreamCustomerBean.RecordsBean record = (UpstreamCustomerBean.RecordsBean) data.getSerializableExtra("data");
                tv_upstreamCustomer.setText(record.getUpstreamCustomerName());
                mReleaseSourceBean.setUpstreamCode(record.getUserCode());
                mReleaseSourceBean.setUpstreamName(record.getUpstreamCustomerName());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes "1" or "0" into the bean at once, so save only reads sc_switch3 for
        // the price check.
        switch (buttonView.getId()) {
            case R.id.sc_switch2://知名货主
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3://是否报价
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                // Hiding the layout does not clear et_highestOffer; instead save stores "0" while
                // quoting is off.
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
