/*
 * Lets a shipper edit and store one default shipment setting: goods and industry, quantity and
 * cargo unit, goods and freight prices, allowed loss, insurance, billing method, vehicle use and
 * highest offer. All screen state lives in one ReleaseSourceBean. Pickers, switches and returning
 * child screens update it, and saving sends it as JSON. Loading is a chain of dictionary requests
 * keyed by integer codes. Code 11 fills units, insurance and billing; 12 fills freight units for
 * the chosen unit; 15 fills loss units and, on the first pass only, requests the saved default.
 * refresh applies a saved default and then runs 16 and 17, which reload the unit-dependent lists
 * without touching the restored choices. mCode decides between create and update on save, and
 * between a server delete and a local reset.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.goosTwo.GoodsNameTwoActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @func 发货默认设置页面
 */
public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;        // 是否保险
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;        // 是否最高报价
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;      // 计费方式
    @BindView(R.id.tv_carType)
    TextView tv_carType;            // 推送车辆使用
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;          // 发货单位
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;          // 货品名称
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;      // 保险金额
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit; // 合理损耗单位
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;        // 运费单位
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;          // 货物单价单位
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;   // 最高报价单位
    @BindView(R.id.tv_industry)
    TextView tv_industry;   // 货品所属行业
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;                        // 保险布局
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;             // 最高报价布局
    @BindView(R.id.et_coalName)
    EditText et_coalName;                        // 煤质名称
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;        // 货物数量
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;   // 货物单价
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;     // 合理损耗
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;   // 运费单价
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;   // 最高报价
    /**
     * Single presenter for every request. The integer passed with each call is the code that
     * others switches on, so 11, 12, 15, 16 and 17 must stay in step with its cases.
     */
    private BasePresenterImpl mPresenter;
    /**
     * One picker is shared by all five lists. setPicker swaps its items before each show, and type
     * tells the selection callback which dictionary list the chosen index belongs to.
     */
    private OptionsPickerView<String> mPvOptions;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Picker mode: 0 cargo unit, 1 loss unit, 2 freight unit, 3 insurance amount, 4 billing
     * method. It is set in onClick just before the picker opens.
     */
    private int type = 0;
    private String mDriverName;
    private Intent intent;
    /**
     * Request code passed to every child screen, and also the result code this screen returns to
     * its caller after a successful save.
     */
    public final static int DEFAULT_SETTING_CODE = 123;
    /**
     * Working copy of the setting. Every picker, switch and child-screen result writes here,
     * refresh fills it from the server, reset empties it, and saving serializes it whole.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Picker labels kept index-aligned with mDictList1, so an option index chosen in the picker
     * maps straight to the matching dictionary entry and its code.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>(); //货物运费单位
    /**
     * Index-aligned with mDictList2; cleared before each reload because the loss units change with
     * the cargo unit.
     */
    private ArrayList<String> limitWastageType = new ArrayList<>();     //合理损耗单位集合
    /**
     * Index-aligned with mDictList3; cleared before each reload because the freight units change
     * with the cargo unit.
     */
    private ArrayList<String> isTrunk = new ArrayList<>();              //运费单位集合
    /**
     * Index-aligned with mDictList4; filled once from request 11.
     */
    private ArrayList<String> insuranceFee = new ArrayList<>();          //保险金额集合
    /**
     * Cargo units from request 11. Entry 0 is the default unit, and an entry's type joined to its
     * code forms the key for the unit-dependent freight dictionary.
     */
    private List<DictBean.DictListBean> mDictList1;
    /**
     * Loss units for the current cargo unit, from reply 15 or 17. Entry 0 is used whenever a loss
     * unit is forced, as with freight unit 3, or reset.
     */
    private List<DictBean.DictListBean> mDictList2;
    /**
     * Freight units for the current cargo unit, from reply 12 or 16.
     */
    private List<DictBean.DictListBean> mDictList3;
    /**
     * Insurance amounts from request 11, read as data index 1.
     */
    private List<DictBean.DictListBean> mDictList4;
    private ArrayList<String> billingType = new ArrayList<>(); //计费类型集合
    /**
     * Billing methods from request 11, read as data index 2; entry 0 is the default shown before
     * any saved setting arrives.
     */
    private List<DictBean.DictListBean> mDictList5;
    /**
     * Key of the saved default. Empty means none exists, so saving posts instead of puts, and the
     * reset popup clears locally instead of deleting on the server.
     */
    private String mCode = ""; //默认设置的code
    private List<String> mMetering;
    /**
     * Code of the current cargo unit. It is kept so that handlers 12 and 16 can request
     * "limitWastageType" followed by this code.
     */
    private String mCoalUnit = "";
    private String mPartyCode;
    /**
     * Filled from the goods-name screen's result and copied into the bean at the same time.
     */
    private String mWeightPerMeter = "0";
    /**
     * Counts fetches of the saved default, so the 15 handler requests it only on the first pass
     * and not after each cargo-unit pick or reset.
     */
    private int firstInter = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_freightUnitPrice, 2);
        // The bean starts with the insurance, frequent-order and highest-offer flags off and
        // measure method "0". A save that never touches these switches therefore sends "0" for
        // each.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMeasureMethod("0");

        // 获取字典值
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // One request fetches three dictionaries. Handler 11 reads them by position as cargo
        // units, insurance amounts and billing methods, so this order must match data index 0, 1
        // and 2.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);

        picker();
        // Listeners are registered here, so the later setChecked calls in refresh and reset also
        // run onCheckedChanged. When the state changes, that updates the bean flags and the layout
        // visibility.
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // A click reporting "1" with a saved default present sends a delete for mCode as
                // request 202. With no saved default, the form is reset locally. Any other value
                // does nothing.
                if (o.equals("1")) {
                    if (!TextUtils.isEmpty(mCode)) {
                        showDialog();
                        mParams.clear();
                        mParams.put("codes", mCode);
                        mPresenter.deleteData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 202);
                    } else
                        reset();
                }
            }
        });
        mMetering = Arrays.asList(getResources().getStringArray(R.array.metering));
    }

    /**
     * Builds the shared options picker. Its callback uses only the first-column index, looked up
     * in whichever dictionary list type names.
     */
    private void picker() {
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case 0: // 选择货物运费单位
                        // Picking a cargo unit stores its code and name and relabels the unit
                        // price as yuan per that unit. Freight and loss units depend on the cargo
                        // unit, so they are reloaded through 12, which chains to 15 and resets
                        // both to their first entries.
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText(String.format("元/%s", mDictList1.get(options1).getName()));
                        // Unit code "2" is counted in whole pieces, so the quantity is cleared and
                        // the field accepts integers only. Any other unit lets the field take
                        // decimals.
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            setEditText(et_cargoNumber, 3);
                            et_cargoNumber.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        }
                        mParams.clear();
                        mCoalUnit = mDictList1.get(options1).getCode();
                        // The dictionary key is the unit's type with its code appended. This is
                        // the same key shape that reset, refresh and handler 11 build from entry
                        // 0.
                        mParams.put("types", mDictList1.get(options1).getType() + mCoalUnit);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1: // 选择合理损耗单位
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // Any loss code containing the character 0, such as "0" or "10", disables
                        // and clears the loss field with hint 0. A save then sends "0" as the
                        // amount. Other codes re-enable the field.
                        if (mReleaseSourceBean.getLimitWastageType().contains("0")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setText("");
                            et_reasonableLoss.setHint("0");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }
                        break;
                    case 2: // 选择运费单位
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        // The highest-offer unit label always mirrors the freight unit.
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        // Freight unit code "3" disables the allowed-loss field and forces the
                        // loss unit back to entry 0 of mDictList2. Opening the loss picker
                        // afterwards can still change it again.
                        if (mDictList3.get(options1).getCode().equals("3")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                            mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                            mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                            tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                        }

                        break;
                    case 3:
                        // The chosen entry's code is stored as fee, amount and insurance code
                        // alike. Only the name field carries the display text.
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4:
                        // Stores the billing method's name for display and its code for saving.
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    case 6:
                        if (1 == options1) {
                            tv_cargoUnit.setEnabled(false);
                            mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                            mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                            tv_cargoUnit.setText(mDictList1.get(0).getName());
                            tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
                            et_cargoNumber.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                            mParams.clear();
                            mCoalUnit = mDictList1.get(0).getCode();
                            mParams.put("types", mDictList1.get(0).getType() + mCoalUnit);
                            mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        } else
                            tv_cargoUnit.setEnabled(true);
                        break;
                }
            }
        })
                .build();
    }

    /**
     * Hides the keyboard first. It then either opens a child screen for a result, handled in
     * onActivityResult, or points the shared picker at one dictionary list.
     */
    @Override
    @OnClick({R.id.ll_layout1, R.id.tv_cargoUnit, R.id.btn_commit, R.id.tv_reasonableLossUnit, R.id.tv_freightUnit,
            R.id.tv_carType, R.id.tv_insuredAmount, R.id.tv_billingMethod, R.id.btn_reset, R.id.ll_layout})
    public void onClick(View v) {
        super.onClick(v);
        KeyBoardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.ll_layout://发货所属行业
                intent = new Intent(this, IndustryActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.ll_layout1://货物名称
                intent = new Intent(this, GoodsNameTwoActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_cargoUnit: // 选择货物运费单位(煤种单位)
                // While a list is still empty, because its dictionary has not arrived or failed to
                // parse, the click is ignored instead of opening an empty picker.
                if (goodsTransferFeeUnits.isEmpty())
                    return;
                // type must be set before show so the selection callback reads the matching list.
                type = 0;
                mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_reasonableLossUnit://选择合理损耗单位
                if (limitWastageType.isEmpty())
                    return;
                type = 1;
                mPvOptions.setPicker(limitWastageType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_freightUnit://选择运费单位
                if (isTrunk.isEmpty())
                    return;
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_insuredAmount: // 保险金额
                if (insuranceFee.isEmpty())
                    return;
                type = 3;
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_billingMethod:
                if (billingType.isEmpty())
                    return;
                type = 4;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_carType:
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_frequentShipments: // 选择常用发货人员车辆信息
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.btn_reset: // 重置
                // Asks for confirmation first. The popup's click listener from initView performs
                // the delete or the reset.
                mWCPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mWCPopupWindow.showAtLocation(et_coalName, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_commit: // 保存
                saveDefaultSetting();
                break;
        }
    }

    /**
     * Validates in form order and stops at the first problem with a toast. Each accepted value is
     * written into the bean as it goes, so an early return leaves the earlier fields already
     * updated in the bean.
     */
    private void saveDefaultSetting() {
        if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
            toastShow("请选择货物名称");
            return;
        }
        // The industry is required only when IS_TAX does not end in "0".
        if (!UrlContent.IS_TAX.endsWith("0")) {
            if (TextUtils.isEmpty(mReleaseSourceBean.getIndustryCode())) {
                toastShow("请选择货物所属行业");
                return;
            }
        }
        String number = getETString(et_cargoNumber);
        if (TextUtils.isEmpty(number)) {
            toastShow("请输入货物数量");
            return;
        } else
            mReleaseSourceBean.setWeight(number);
        String unitPriceOfGoods = getETString(et_unitPriceOfGoods);
        if (TextUtils.isEmpty(unitPriceOfGoods)) {
            toastShow("请输入货物单价");
            return;
        } else
            mReleaseSourceBean.setCoalPrice(unitPriceOfGoods);
        String reasonableLoss = getETString(et_reasonableLoss);
        // A blank loss, including the disabled field, is sent as "0".
        mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);
        String freightUnitPrice = getETString(et_freightUnitPrice);
        if (TextUtils.isEmpty(freightUnitPrice)) {
            toastShow("请输入运费单价");
            return;
        } else
            mReleaseSourceBean.setPrice(freightUnitPrice);
        // With insurance on, a fee with no picked name is rejected, as after a reset ("0", "").
        if (sc_switch1.isChecked()) {
            if (TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee()) || TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFeeName())) {
                toastShow("请选择投保金额");
                return;
            }
        }
        // With the highest-offer switch off, the max price is sent as "0" whatever the field
        // holds. With it on, the field text is sent as it is, even when empty.
        if (sc_switch3.isChecked()) {
            String highestOffer = getETString(et_highestOffer); // 最高报价
            mReleaseSourceBean.setMaxPrice(highestOffer);
        } else {
            mReleaseSourceBean.setMaxPrice("0");
        }
        String coalName = getETString(et_coalName); // 煤质名称
        mReleaseSourceBean.setCoalName(TextUtils.isEmpty(coalName) ? "" : coalName);

        mParams.clear();
        // The whole bean goes as JSON under the single parameter orderDefaultDTO, including the
        // code that refresh copied in.
        mParams.put("orderDefaultDTO", JsonUtils.GsonString(mReleaseSourceBean));
        // Empty mCode means no saved default yet, so the setting is created with POST. Otherwise
        // it is updated with PUT, with the bean carrying the saved code.
        if (TextUtils.isEmpty(mCode))
            mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
        else
            mPresenter.putData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String result) {
        // Shows the server message, hands DEFAULT_SETTING_CODE back as the result code and closes
        // this screen.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    @Override
    public void refresh(String result) {
        // Applies a saved default. Each block copies server values into the bean first and then
        // shows the bean's copy, so the screen and a later save work from the same values.
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(result, DefaultSettingBean.class); // 解析
        DefaultSettingBean.DataBean dataBean = defaultSettingBean.getData(); // 发货设置的实体

        /**
         * 设置货物名称
         */
        if (dataBean.getCode() == null) {
            setEditText(et_cargoNumber, 3);
            return;
        } else {
            mCode = dataBean.getCode();
            mReleaseSourceBean.setCode(dataBean.getCode());  // 获取货物CODE,用于修改默认设置
        }
        mReleaseSourceBean.setCoalBigType(dataBean.getCoalBigType());    // 获取货物大类CODE
        mReleaseSourceBean.setCoalBigTypeName(dataBean.getCoalBigTypeName());    // 获取货物大类名称
        mReleaseSourceBean.setCoalType(dataBean.getCoalType());          // 获取货物小类CODE
        mReleaseSourceBean.setCoalTypeName(dataBean.getCoalTypeName());  // 获取货品小类名称
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

        /**
         * 设置货品数量
         */
        mReleaseSourceBean.setCoalUnit(dataBean.getCoalUnit());      // 获取发货单位CODE
        mReleaseSourceBean.setCoalUnitName(dataBean.getCoalUnitName());// 获取发货单位名称
        // For piece unit "2", the weight is truncated to an int, e.g. 12.7 becomes 12. A zero
        // weight shows an empty field, but the bean still holds "0".
        if (dataBean.getCoalUnit().equals("2")) {   // 计件
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int anInt = dataBean.getWeight().intValue();
            et_cargoNumber.setText(anInt == 0 ? "" : (anInt + ""));
            mReleaseSourceBean.setWeight(anInt + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            // Other units keep decimals with trailing zeros dropped, e.g. 12.500 becomes "12.5". A
            // weight equal to zero at any scale is shown as "0".
            boolean isZero = dataBean.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String weight = dataBean.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(isZero ? "0" : weight);
            mReleaseSourceBean.setWeight(weight);
        }
        mParams.clear();
        mCoalUnit = mReleaseSourceBean.getCoalUnit();
        // Reloads the unit-dependent lists for the saved unit through 16 and 17. Unlike 12 and 15,
        // these refill the pickers but leave the saved freight and loss choices in the bean. The
        // key uses entry 0's type, so reply 11 must already have filled mDictList1.
        mParams.put("types", mDictList1.get(0).getType() + mCoalUnit);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);

        /**
         * 设置货物单价
         */
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName()); // 发货单位
        mReleaseSourceBean.setCoalPrice(dataBean.getCoalPrice());      // 货物单价
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + mReleaseSourceBean.getCoalUnitName());

        /**
         * 设置合理损耗
         */
        mReleaseSourceBean.setLimitWastageAmount(dataBean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(dataBean.getLimitWastageType());// 获取合理损耗CODE
        mReleaseSourceBean.setLimitWastageTypeName(dataBean.getLimitWastageTypeName());
        // The saved amount is shown here but cleared again just below when the loss type contains
        // 0. The bean keeps the saved amount until a save reads the field.
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (mReleaseSourceBean.getLimitWastageType().contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }

        /**
         * 设置运费单价
         */
        mReleaseSourceBean.setPrice(dataBean.getPrice());       // 运输单价
        mReleaseSourceBean.setIsTrunk(dataBean.getIsTrunk());   // 运输单位CODE
        mReleaseSourceBean.setIsTrunkName(dataBean.getIsTrunkName());   // 运输单位Name
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

        /**
         * 设置保险信息
         */
        mReleaseSourceBean.setIsInsure(dataBean.getIsInsure()); // 获取是否保险
        mReleaseSourceBean.setInsuranceFee(dataBean.getInsuranceFee()); // 保险类型
        mReleaseSourceBean.setInsuranceFeeName(dataBean.getInsuranceFeeName());   // 保险类型名称
        mReleaseSourceBean.setInsuranceAmount(dataBean.getInsuranceAmount());   // 保险金额
        mReleaseSourceBean.setInsuranceCode(dataBean.getInsuranceCode());   // 保险CODE
        // Any isInsure other than "0" turns insurance on. When the state changes, onCheckedChanged
        // also rewrites isInsure as "1" or "0" and shows or hides the insurance layout.
        sc_switch1.setChecked(!dataBean.getIsInsure().equals("0"));               // 设置是否保险
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

        /**
         * 设置车辆使用类型
         */
        mReleaseSourceBean.setPushVehicleUse(dataBean.getPushVehicleUse()); // 获取车辆使用类型
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

        /**
         * 计费方式
         */
        mReleaseSourceBean.setBillingType(dataBean.getBillingType());
        mReleaseSourceBean.setBillingTypeName(dataBean.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());

        /**
         * 设置煤质
         */
        mReleaseSourceBean.setCoalName(dataBean.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());

        /**
         * 设置是否最高报价
         */
        mReleaseSourceBean.setIsQuote(dataBean.getIsQuote() + "");              // 获取是否最高报价
        mReleaseSourceBean.setMaxPrice(dataBean.getMaxPrice());                // 获取最高报价
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));     // 设置是否开启最高报价
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        // The highest-offer unit follows the restored freight unit, as in the freight picker.
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // Freight unit "3" overrides the loss state restored above and disables the field,
        // matching what the freight picker does.
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }


        /**
         * 设置行业
         */
        mReleaseSourceBean.setIndustryCode(dataBean.getIndustryCode());
        mReleaseSourceBean.setIndustryList(dataBean.getIndustryList());
        mReleaseSourceBean.setIndustryName(dataBean.getIndustryName());
        tv_industry.setText(dataBean.getIndustryName());

        // Keeps the saved weight per metre so that an update sends it back unchanged.
        mReleaseSourceBean.setWeightPerMeter(dataBean.getWeightPerMeter());
    }

    @Override
    public void loadMore(String result) {
        // Shows the server message and resets the form. Reset also clears mCode, so the next save
        // creates a new default.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        reset();
    }

    /**
     * 重置
     */
    private void reset() {
        // Returns the form to dictionary defaults: first entries of units, loss units and billing;
        // insurance and highest offer off; every text empty. It needs mDictList1, mDictList2 and
        // mDictList5 loaded. Request 12 then chains to 15, which reloads the freight and loss
        // lists and selects their first entries. Because firstInter is already set, the saved
        // default is not fetched again.
        mCode = "";
        mReleaseSourceBean.setCode("");
        mReleaseSourceBean.setCoalBigType("");
        mReleaseSourceBean.setCoalBigTypeName("");
        mReleaseSourceBean.setCoalType("");
        mReleaseSourceBean.setCoalTypeName("");
        tv_goodsName.setText("");
        mReleaseSourceBean.setWeight("");
        et_cargoNumber.setText("");

        mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
        mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
        tv_cargoUnit.setText(mDictList1.get(0).getName());
        tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);

        mReleaseSourceBean.setCoalPrice("");
        et_unitPriceOfGoods.setText("");
        mReleaseSourceBean.setLimitWastageAmount("");
        et_reasonableLoss.setText("");
        mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
        tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
        et_reasonableLoss.setEnabled(false);
        et_reasonableLoss.setHint("0");
        mReleaseSourceBean.setPrice("");
        et_freightUnitPrice.setText("");

        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setInsuranceFee("0");
        mReleaseSourceBean.setInsuranceFeeName("");
        mReleaseSourceBean.setInsuranceAmount("");
        mReleaseSourceBean.setInsuranceCode("");
        // Turning the switch off also hides the insurance layout through onCheckedChanged when it
        // was on.
        sc_switch1.setChecked(false);
        tv_insuredAmount.setText("");

        mReleaseSourceBean.setPushVehicleUse("");
        tv_carType.setText("");

        tv_billingMethod.setText(mDictList5.get(0).getName());
        mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
        mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());

        mReleaseSourceBean.setCoalName("");
        et_coalName.setText("");

        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMaxPrice("0");
        // Turning the switch off hides the highest-offer layout through onCheckedChanged when it
        // was on.
        sc_switch3.setChecked(false);
        et_highestOffer.setText("");

        mReleaseSourceBean.setIndustryCode("");
        mReleaseSourceBean.setIndustryList("");
        mReleaseSourceBean.setIndustryName("");
        tv_industry.setText("");
    }

    @Override
    public void failed(String result) {
        // Shows the failure text and closes the dialog. No next request is sent, so a dictionary
        // chain stops at that step.
        toastShow(result);
        hideDialog();
    }

    @Override
    public void others(String result, int code) {
        DictBean dictBean;
        try {
            // A body that fails to parse or has a non-zero status is dropped without running the
            // next request in the chain, and the loading dialog closes.
            dictBean = JsonUtils.GsonToBean(result, DictBean.class);
            if (dictBean.getStatus() != 0) {
                hideDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideDialog();
            return;
        }
        switch (code) {
            case 11: // 获取货物运费单位、保险金额、计费方式
                // These three label lists are appended to rather than cleared, unlike the freight
                // and loss lists that are rebuilt on each reply.
                mDictList1 = dictBean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    // Selects the first cargo unit in bean and labels, then asks for the freight
                    // units that belong to it.
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    tv_cargoUnit.setText(mDictList1.get(0).getName());
                    tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }
                // Data index 1 and 2 follow the order of the types parameter sent in initView.
                mDictList4 = dictBean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }
                mDictList5 = dictBean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                break;
            case 12: // 运费单位
                hideDialog();
                // Replaces the freight units and selects entry 0 in the bean and both unit labels,
                // dropping any earlier freight choice. It then asks for the loss units of
                // mCoalUnit.
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                mParams.clear();
                // With mCoalUnit "1", for example, the key is "limitWastageType1".
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                break;
            case 15: // 合理损耗单位
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(result, DictBean.class);
                    if (dictBean.getStatus() != 0)
                        return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                limitWastageType.clear();
                // The loss unit falls back to entry 0, with the loss field disabled and cleared.
                mDictList2 = dictBean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("0");
                    et_reasonableLoss.setText("");
                }
                // Only the first pass through this handler goes on to fetch the saved default.
                // Later passes, after a unit pick or reset, stop here.
                if (firstInter > 0)
                    return;
                firstInter++;
                mParams.clear();
                // The saved default is requested only after the first pass has filled the unit,
                // insurance, billing, freight and loss lists.
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;
            case 16: // 获取运费单位
                try {
                    dictBean = JsonUtils.GsonToBean(result, DictBean.class);
                    if (dictBean.getStatus() != 0)
                        return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Refills only the freight list. The bean's saved freight unit and its labels stay
                // as refresh set them.
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }
                mParams.clear();
                mParams.put("types", "limitWastageType" + mCoalUnit);
                // Continues to the loss units for the restored cargo unit.
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            case 17: // 获取合理损耗单位
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(result, DictBean.class);
                    if (dictBean.getStatus() != 0)
                        return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                limitWastageType.clear();
                // Refills the loss list and closes the dialog. The bean's saved loss unit is left
                // as refresh set it, and no default is fetched here.
                mDictList2 = dictBean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the bean flags as "1" or "0" in step with the switches and shows the matching
        // detail layout. It also runs for setChecked calls from refresh and reset when the state
        // changes.
        switch (buttonView.getId()) {
            case R.id.sc_switch1: // 是否保险
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3: // 是否最高报价
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String goodsName = "", goodsCode = "";
        // Branches on the result code, matched against constants of the child screens, not on
        // requestCode. The extras read in each branch are the ones that screen returns.
        switch (resultCode) {
            case CarTypeActivity.CAR_TYPE_CODE: // 选择车辆返回
                String subCarType = data.getStringExtra("carType");
                tv_carType.setText(subCarType);
                mReleaseSourceBean.setPushVehicleUse(subCarType);
                break;
            case GoodsNameActivity.GOODS_NAME_CODE: // 选择货物名称
                // Joins the picked small types into comma lists by prefixing each with a comma and
                // then dropping the first character. For example, names A and B build ",A,B",
                // which becomes "A,B". Codes are joined the same way in the same order.
                SelectGoodsBean selectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean"); // 所选货品名称
                List<SelectGoodsBean.SmallType> smallTypesList = selectGoodsBean.getSmallTypes(); // 获取所有货品的集合
                for (int i = 0; i < smallTypesList.size(); i++) {
                    goodsName += "," + smallTypesList.get(i).getSmallTypeName();
                    goodsCode += "," + smallTypesList.get(i).getSmallTypeCode();
                }
                mReleaseSourceBean.setCoalBigTypeName(selectGoodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(selectGoodsBean.getGoodsTypeCode());
                String coalTypeName = goodsName.substring(1, goodsName.length());
                mReleaseSourceBean.setCoalTypeName(coalTypeName);
                tv_goodsName.setText(coalTypeName);
                mReleaseSourceBean.setCoalType(goodsCode.substring(1, goodsCode.length()));
                break;
            case IndustryActivity.INDUSTRY_CODE://选择行业返回
                // The industry code, list and name are stored together, and only the name is
                // shown.
                String industryList = data.getStringExtra("industryList");
                String industryCode = data.getStringExtra("industryCode");
                String industryName = data.getStringExtra("industryName");
                mReleaseSourceBean.setIndustryCode(industryCode);
                mReleaseSourceBean.setIndustryList(industryList);
                mReleaseSourceBean.setIndustryName(industryName);
                tv_industry.setText(industryName);
                break;
            case GoodsNameTwoActivity.GOODS_NAME_TWO_CODE: // 选择具体货品名称
                // Big and small goods names and codes come back as separate extras, along with
                // weight per metre, and all of them are written to the bean.
                goodsName = data.getStringExtra("goodsName1");
                String goodsName2 = data.getStringExtra("goodsName2");
                String goodsCode1 = data.getStringExtra("goodsCode1");
                String goodsCode2 = data.getStringExtra("goodsCode2");
                mWeightPerMeter = data.getStringExtra("weightPerMeter");
                mReleaseSourceBean.setWeightPerMeter(mWeightPerMeter);
                mReleaseSourceBean.setCoalBigTypeName(goodsName);
                mReleaseSourceBean.setCoalBigType(goodsCode1);
                mReleaseSourceBean.setCoalTypeName(goodsName2);
                tv_goodsName.setText(goodsName2);
                mReleaseSourceBean.setCoalType(goodsCode2);
                calculateTheQuantityOfGoods();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears static selection state held by GoodsNameActivity and CarTypeActivity so that it
        // does not carry over to their next use.
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        calculateTheQuantityOfGoods();
    }

    /**
     * Three-decimal pattern used by getDecimal, e.g. 2.5 formats as "2.500".
     */
    DecimalFormat format = new DecimalFormat("0.000");

    public String getDecimal(double ds) {
        return format.format(ds);
    }

    double cargoNumber = 0;

    private void calculateTheQuantityOfGoods() {
    }
}
