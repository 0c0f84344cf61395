/*
 * Builds a freight order in one ReleaseSourceBean, then posts it as a new order or puts it as an
 * edit of an existing one. On start it requests dictionaries in a chain: fee units, then the
 * freight units for the first goods unit, then loss types. Only after that chain does echoData
 * fill the form from a passed order, or ask for saved defaults, which refresh applies. Route,
 * goods, settings and frequent-order screens receive the bean and hand back a changed one through
 * onActivityResult; a route change also requests the distance. placingAnOrder checks the form,
 * rearranges the address fields and sends; success closes the screen.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.DistanceBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.NumberUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布货源
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * Created in initView with this activity as the view. All requests in this class go through
     * it, each tagged with a request code such as 11, 200 or 202, and others switches on that
     * code.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Every sub-screen is started with this request code. onActivityResult therefore tells their
     * results apart by result code, not by this value.
     */
    public final static int RELEASE_SOURCE_CODE = 100;
    /**
     * The only request code onActivityResult checks. A picked image goes to an upload before the
     * result-code switch runs.
     */
    public final static int RELEASE_SOURCE_PIC_CODE = 129;
    /**
     * The order being built. Sub-screens get it as an extra and may return a replacement, which
     * onActivityResult swaps in whole. Any other reference kept to the old object would stop
     * seeing later edits.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    private Intent intent;
    /**
     * Dictionary entries matched by position to the name lists shown in pickers: 1 fee units, 2
     * loss types, 3 freight units for the current goods unit, 5 billing types, 6 transport types.
     * placingAnOrder refuses to run until 3, 5 and 6 are loaded.
     */
    private List<DictBean.DictListBean> mDictList1, mDictList2, mDictList3, mDictList5, mDictList6;
    /**
     * Route distance from the last distance reply, after loadMore's map-mode scaling.
     */
    private double mDistance;

    @BindView(R.id.tv_goodNameKey)
    TextView tv_goodNameKey;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_add_shipping_address)
    TextView tv_add_shipping_address;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_tram_freightUnit)
    TextView tv_tram_freightUnit;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;

    @BindView(R.id.et_relatedCompany)
    EditText et_relatedCompany;
    @BindView(R.id.et_boatName)
    EditText et_boatName;

    @BindView(R.id.ll_scale)
    LinearLayout ll_scale;
    @BindView(R.id.et_scale)
    EditText et_scale;


    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;

    @BindView(R.id.tv_commentSit)
    TextView tv_commentSit;
    @BindView(R.id.check_other)
    CheckBox check_other;
    @BindView(R.id.et_tram_freight)
    EditText et_tram_freight;
    /**
     * One picker is shared by the freight-unit and loss-unit rows. Each click loads its own list
     * with setPicker and sets type, which the select listener reads to know which field to write.
     */
    private OptionsPickerView<String> mPvOptions;
    @Override
    protected void initView() {
        appBar("发布货源");
        setEditText(et_reasonableLoss, 2);
        setEditText(et_freightUnitPrice, 2);
        setEditText(et_tram_freight, 2);

        // A fresh bean for each screen. The four flags start at "0" and change only if a
        // sub-screen, the defaults reply or an echoed order sets them.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMeasureMethod("0");
        // The dialog stays up through the dictionary chain. It is hidden when case 15 runs, or
        // when step 11 or 12 fails.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //获取数据字典
        mParams.clear();
        // The reply's data list follows this order, so case 11 reads index 0 for fee units, 2 for
        // billing and 3 for transport; index 1 is not read.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        picker();
    }

    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> limitWastageType = new ArrayList<>();
    private ArrayList<String> isTrunk = new ArrayList<>();
    private ArrayList<String> billingType = new ArrayList<>();
    private ArrayList<String> transportType = new ArrayList<>();

    private void picker() {
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // type is 1 or 2 depending on which row opened the picker. options1 indexes the
                // dictionary list behind the names shown, so each name list and its dictionary
                // list must keep the same order.
                switch (type) {
                    case 1:
                        // Both code and name are stored, because refresh and echoData later read
                        // the code to choose the label and the lock state.
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // Choosing the entry named 不计 disables and empties the loss input.
                        // placingAnOrder then sends "0" as the loss amount for the empty field.
                        if (mDictList2.get(options1).getName().equals("不计")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }

                        break;
                    case 2:
                        // Stores the picker position as a string, not mDictList3's code. The scale
                        // row follows it as submit and echoData do.
                        mReleaseSourceBean.setIsTrunk(options1 + "");
                        // Both freight rows show the same unit name, since one isTrunk value
                        // covers the oil and electric prices.
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_tram_freightUnit.setText(mDictList3.get(options1).getName());
                        // The scale row shows only for isTrunk "1", the one unit that submit
                        // requires a scale value for.
                        if (mReleaseSourceBean.getIsTrunk().equals("1")) {
                            ll_scale.setVisibility(View.VISIBLE);
                        } else {
                            ll_scale.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }).build();


    }

    private int type = 0;
    private int mTypeEcho = 0;

    @Override
    @OnClick({R.id.ll_scale, R.id.ll_other_settings, R.id.tv_agreement, R.id.tv_commentSit, R.id.rl_addRoute, R.id.ll_add_goods_msg, R.id.tv_freightUnit, R.id.tv_frequentShipments, R.id.btn_placeOrder,
            R.id.tv_reasonableLossUnit, R.id.tv_tram_freightUnit
    })
    public void onClick(View view) {
        super.onClick(view);
        // Hides the soft keyboard on every handled click, before any picker or screen opens.
        KeyBoardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.tv_commentSit:
                intent = new Intent(this, CommonSitActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_other_settings:
                intent = new Intent(this, OtherSettingsActivity.class);
                // Each sub-screen gets the current bean. Its returned bean replaces this one in
                // onActivityResult, so edits made there survive only through that result.
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_agreement:
                mBundle.clear();
                mBundle.putString("title", "物流协议");
                mBundle.putString("url", UrlContent.TRANSFER_AGREEMENT_URL);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.rl_addRoute:
                intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;

            case R.id.ll_add_goods_msg:
                intent = new Intent(this, FilloutGoodsMsgActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;

            case R.id.tv_freightUnit:
                // The unit list stays empty until case 12 or 16 fills it. A tap before then
                // returns without opening the picker.
                if (isTrunk.isEmpty()) {
                    return;
                }
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_tram_freightUnit:
                if (isTrunk.isEmpty()) {
                    return;
                }
                // The electric-freight row opens the same list and sets the same field as the
                // oil-freight row.
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;

            case R.id.tv_frequentShipments:
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;

            case R.id.btn_placeOrder:
                placingAnOrder();
                break;
            case R.id.tv_reasonableLossUnit:
                // limitWastageType is filled in case 15 or 17. Before that, the tap is ignored.
                if (limitWastageType.isEmpty()) {
                    return;
                }
                type = 1;
                mPvOptions.setPicker(limitWastageType, null, null);
                mPvOptions.show();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void placingAnOrder() {
        // The freight unit, billing and transport defaults come from the dictionaries.
        if (mDictList3 == null || mDictList5 == null || mDictList6 == null) {
            toastShow("数据字典未加载，请返回后重试");
            return;
        }
        // A route is required first. genCountiesDistricts below needs both subdivision codes and
        // leaves the bean unchanged if either is empty.
        if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
            toastShow("请选择配送路线");
            return;
        }
        // Adds both region prefix lists to the bean before it is serialized.
        genCountiesDistricts(mReleaseSourceBean);
        if (mReleaseSourceBean.getOrderMixedList().isEmpty()) {
            toastShow("请填写货物信息");
            return;
        }
        // The order-level goods unit is taken from the first goods row. The empty check above
        // guarantees that row exists.
        mReleaseSourceBean.setCoalUnit(mReleaseSourceBean.getOrderMixedList().get(0).getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(mReleaseSourceBean.getOrderMixedList().get(0).getCoalUnitName());

        // Total weight is the exact decimal sum of the rows' weights. For example, rows weighing
        // 12.5 and 7.5 give "20.0", with no binary rounding along the way.
        BigDecimal decimal = new BigDecimal(0);
        for (OrderMixedDTO dto : mReleaseSourceBean.getOrderMixedList()) {
            decimal = decimal.add(new BigDecimal(dto.getWeight()));
        }
        mReleaseSourceBean.setWeight(decimal.toString());
        String reasonableLossStr = getETString(et_reasonableLoss);
        // An empty or disabled loss field is sent as "0".
        mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLossStr) ? "0" : reasonableLossStr);

        String reasonableFreightUnitPrice = getETString(et_freightUnitPrice);
        if (TextUtils.isEmpty(reasonableFreightUnitPrice)) {
            toastShow("请输入油车运费");
            return;
        }
        // The oil-vehicle freight is stored in taxPrice and the electric-vehicle freight in
        // taxElePrice. Both are required before anything further is checked.
        mReleaseSourceBean.setTaxPrice(reasonableFreightUnitPrice);

        String tram_freight = getETString(et_tram_freight);
        if (TextUtils.isEmpty(tram_freight)) {
            toastShow("请输入电车运费");
            return;
        }
        mReleaseSourceBean.setTaxElePrice(tram_freight);
        // Only freight unit "1" needs the scale value, which is sent as orderDensity. Because
        // isTrunk holds a picker position, "1" is the second entry of mDictList3.
        if (mReleaseSourceBean.getIsTrunk().equals("1")) {
            if (TextUtils.isEmpty(getETString(et_scale))) {
                toastShow("比例值不能为空");
                return;
            }
            mReleaseSourceBean.setOrderDensity(getETString(et_scale));
        }

        // Boat name and related company are optional and are sent as typed, empty included.
        mReleaseSourceBean.setBoatName(getETString(et_boatName));
        mReleaseSourceBean.setRelatedCompany(getETString(et_relatedCompany));


        // The first billing or transport entry is used when either the code or the name is empty,
        // so the code and name go out as a pair.
        if (TextUtils.isEmpty(mReleaseSourceBean.getBillingType()) || TextUtils.isEmpty(mReleaseSourceBean.getBillingTypeName())) {
            mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
            mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
        }
        if (TextUtils.isEmpty(mReleaseSourceBean.getTransportType()) || TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName())) {
            mReleaseSourceBean.setTransportTypeName(mDictList6.get(0).getName());
            mReleaseSourceBean.setTransportType(mDictList6.get(0).getCode());
        }

        // The agreement is checked before the bean is filled below, so a rejected submit leaves
        // the detail addresses unswapped.
        if (!mCheckBox.isChecked()) {
            toastShow("请阅读并同意《物流协议》");
            return;
        }

        //赋值订单提交参数
        mReleaseSourceBean.setNewShipperAdcode(mReleaseSourceBean.getShipperSubdivisionCode());
        mReleaseSourceBean.setNewShipperAddress(mReleaseSourceBean.getShipperAddress());
        mReleaseSourceBean.setNewShipperDetailAddress(mReleaseSourceBean.getShipperDetailAddress());
        mReleaseSourceBean.setNewShipperLatitude(mReleaseSourceBean.getShipperLatitude());
        mReleaseSourceBean.setNewShipperLongitude(mReleaseSourceBean.getShipperLongitude());

        mReleaseSourceBean.setNewConsigneeAdcode(mReleaseSourceBean.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setNewConsigneeAddress(mReleaseSourceBean.getConsigneeAddress());
        mReleaseSourceBean.setNewConsigneeDetailAddress(mReleaseSourceBean.getConsigneeDetailAddress());
        mReleaseSourceBean.setNewConsigneeLatitude(mReleaseSourceBean.getConsigneeLatitude());
        mReleaseSourceBean.setNewConsigneeLongitude(mReleaseSourceBean.getConsigneeLongitude());

        // The detail addresses sent are the ones stored through setNewshipperDetailAddress and
        // setNewconsigneeDetailAddress. Those are lowercase-s fields, separate from the New*
        // copies just made, and echoData or the common-route result fills them.
        mReleaseSourceBean.setShipperDetailAddress(mReleaseSourceBean.getNewshipperDetailAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(mReleaseSourceBean.getNewconsigneeDetailAddress());

        showDialog();
        mParams.clear();
        // mTypeEcho comes from the launching intent's "type" extra. 1 edits an existing order with
        // PUT; 0 and 2 post a new order with the code cleared, so the copied order's code is not
        // sent.
        if (mTypeEcho != 0 && mTypeEcho != 2) {
            //已存在的订单提交
            mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
            mPresenter.putData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
        } else {
            //新订单提交
            mReleaseSourceBean.setCode("");
            mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
            mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
        }
        // The sent order holds the swapped addresses; the bean gets its located ones back, so a
        // submit again after a failed one swaps the same.
        mReleaseSourceBean.setShipperDetailAddress(mReleaseSourceBean.getNewShipperDetailAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(mReleaseSourceBean.getNewConsigneeDetailAddress());
    }

    /**
     * 生成起点到目的地的地区编码集合
     */
    private boolean genCountiesDistricts(ReleaseSourceBean bean) {
        // Returns false and changes nothing when either code is empty. Otherwise each list holds
        // the 2- and 4-character prefixes and then the full code: "110105" gives "11", "1101",
        // "110105". A code shorter than 4 characters makes substring throw.
        if (TextUtils.isEmpty(bean.getShipperSubdivisionCode())
                || TextUtils.isEmpty(bean.getConsigneeSubdivisionCode()))
            return false;

        List<String> shipper = new ArrayList<>();
        shipper.add(bean.getShipperSubdivisionCode().substring(0, 2));
        shipper.add(bean.getShipperSubdivisionCode().substring(0, 4));
        shipper.add(bean.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperSubdivisionCodeList(shipper);

        List<String> consignee = new ArrayList<>();
        consignee.add(bean.getConsigneeSubdivisionCode().substring(0, 2));
        consignee.add(bean.getConsigneeSubdivisionCode().substring(0, 4));
        consignee.add(bean.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeSubdivisionCodeList(consignee);
        return true;
    }

    /**
     * 设置当前时间与一个月后的时间
     */
    private void genLoadingTime() {
        // Loading time is now and unloading time is one month later, both formatted as "yyyy-MM-dd
        // HH:mm:ss" in the default time zone. Calendar.add keeps the day of month, or clamps it to
        // the last day of a shorter month. Only echoData calls this, and only for a new order.
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date lastUnloadingTime = calendar.getTime();
        mReleaseSourceBean.setLastLoadingTime(formatter.format(currentTime));
        mReleaseSourceBean.setLastUnloadingTime(formatter.format(lastUnloadingTime));
    }


    @Override
    public void success(String msg) {
        // The reply is parsed as a BaseBean for its msg. The screen then closes.
        hideDialog();
        toastShow(JsonUtils.GsonToBean(msg, BaseBean.class).msg);
        finish();
    }


    @Override
    public void failed(String msg) {
        // Shows the message and hides the dialog. Nothing is retried here.
        toastShow(msg);
        hideDialog();
    }

    /**
     * The saved default settings of a new order (code 201 from echoData); no code means none are
     * saved. They are shown the way echoData shows an echoed order; the route and the goods list
     * stay for the user to fill.
     */
    @Override
    public void refresh(String msg) {
        DefaultSettingBean.DataBean dataBean = JsonUtils.GsonToBean(msg, DefaultSettingBean.class).getData();
        if (dataBean.getCode() == null) {
            return;
        }
        //货物类型信息
        mReleaseSourceBean.setCoalBigType(dataBean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(dataBean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(dataBean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(dataBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(dataBean.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(dataBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(dataBean.getCoalPrice());
        mReleaseSourceBean.setCoalName(dataBean.getCoalName());

        mReleaseSourceBean.setLimitWastageAmount(dataBean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(dataBean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(dataBean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        //运费
        mReleaseSourceBean.setPrice(dataBean.getPrice());
        mReleaseSourceBean.setIsTrunk(dataBean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(dataBean.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        tv_tram_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // As in echoData, an uncounted loss type or freight unit "3" locks the loss input.
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0") || mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        ll_scale.setVisibility(mReleaseSourceBean.getIsTrunk().equals("1") ? View.VISIBLE : View.GONE);

        mReleaseSourceBean.setIsInsure(dataBean.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(dataBean.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(dataBean.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(dataBean.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(dataBean.getInsuranceCode());

        mReleaseSourceBean.setIsTeam(dataBean.getIsTeam());
        mReleaseSourceBean.setPushTarget(dataBean.getPushTarget());
        mReleaseSourceBean.setPushTargetName(dataBean.getPushTargetName());
        mReleaseSourceBean.setPushVehicleUse(dataBean.getPushVehicleUse());
        mReleaseSourceBean.setBillingType(dataBean.getBillingType());
        mReleaseSourceBean.setBillingTypeName(dataBean.getBillingTypeName());
        mReleaseSourceBean.setIsQuote(dataBean.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(dataBean.getMaxPrice());

        mReleaseSourceBean.setIndustryCode(dataBean.getIndustryCode());
        mReleaseSourceBean.setIndustryList(dataBean.getIndustryList());
        mReleaseSourceBean.setIndustryName(dataBean.getIndustryName());
        mReleaseSourceBean.setWeightPerMeter(dataBean.getWeightPerMeter());

        // The picker lists follow the saved unit; 16 → 17 refill them and keep the values above.
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        // mDictList1 is set by now. echoData, which asks for these defaults, only runs after case
        // 15, and case 15 only follows the request case 11 sends when mDictList1 is non-null.
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
    }

    @Override
    public void loadMore(String msg) {
        // Parses the distance reply. When CHOOSE_MAP is not "0" the value is divided by 1000, so
        // 15300 becomes 15.3; in mode "0" it is kept as returned. The bean stores the text from
        // NumberUtils.getDecimal.
        DistanceBean distanceBean = JsonUtils.GsonToBean(msg, DistanceBean.class);
        mDistance = distanceBean.getData().getDistance();
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mDistance = mDistance / 1000;
        }
        String distance = NumberUtils.getDecimal(mDistance);

        mReleaseSourceBean.setDistance(distance);
    }

    @Override
    public void others(String msg, int code) {
        // Request codes form chains: 11 (from initView) leads to 12, which leads to 15; 16 (from
        // refresh) leads to 17. Each step returns without sending the next request when parsing
        // fails or status is not 0; 11 and 12 then close the loading dialog.
        switch (code) {
            case 11:
                DictBean dictBean = null;
                try {
                    dictBean = JsonUtils.GsonToBean(msg, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        hideDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideDialog();
                    return;
                }
                //运费单位
                mDictList1 = dictBean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    // The first fee unit becomes the default goods unit. Its type joined to its
                    // code names the dictionary fetched next: the freight units for that unit.
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());

                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }

                //开票方式
                mDictList5 = dictBean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    // Billing and transport defaults are set here. placingAnOrder falls back to
                    // the same first entries if the bean loses either code or name.
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                }
                //运输方式
                mDictList6 = dictBean.getData().get(3).getDictList();
                if (mDictList6 != null) {
                    for (int i = 0; i < mDictList6.size(); i++) {
                        transportType.add(mDictList6.get(i).getName());
                    }
                    mReleaseSourceBean.setTransportTypeName(mDictList6.get(0).getName());
                    mReleaseSourceBean.setTransportType(mDictList6.get(0).getCode());
                }
                break;
            case 12:
                DictBean dictBean1 = null;
                try {
                    dictBean1 = JsonUtils.GsonToBean(msg, DictBean.class);
                    if (dictBean1.getStatus() != 0) {
                        hideDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideDialog();
                    return;
                }

                // Rebuilds the freight-unit names and selects the first one. isTrunk is set to
                // "0", its position, matching what the picker stores.
                mDictList3 = dictBean1.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    mReleaseSourceBean.setIsTrunk("0");
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_tram_freightUnit.setText(mDictList3.get(0).getName());
                }


                mParams.clear();
                // On this first chain mUnitCode is still empty, because only echoData and refresh
                // set it and both run later. The type sent is therefore plain limitWastageType.
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                break;
            case 15:
                // The dialog is hidden before parsing, so every exit from this case clears it, a
                // parse failure included.
                hideDialog();
                DictBean dictBean2 = null;
                try {
                    dictBean2 = JsonUtils.GsonToBean(msg, DictBean.class);
                    if (dictBean2.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The loss list is rebuilt from scratch. Its first entry is selected with the
                // input disabled and empty, and an echoed order or the defaults reply can override
                // that afterwards.
                limitWastageType.clear();

                //合理损耗
                mDictList2 = dictBean2.getData().get(0).getDictList();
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

                // firstInter lets echoData run only on the first code-15 reply. A later one only
                // refreshes the lists.
                if (firstInter > 0) {
                    return;
                }
                firstInter++;
                echoData(null);
                break;
            // Codes 16 and 17 refill the picker lists for the unit taken from the saved defaults.
            // Unlike 12 and 15, they leave the bean's unit, loss type and labels as refresh set
            // them.
            case 16:

                DictBean dictBean5 = null;
                try {
                    dictBean5 = JsonUtils.GsonToBean(msg, DictBean.class);
                    if (dictBean5.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


                mDictList3 = dictBean5.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }

                mParams.clear();
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            case 17:
                hideDialog();
                DictBean dictBean7 = null;
                try {
                    dictBean7 = JsonUtils.GsonToBean(msg, DictBean.class);
                    if (dictBean7.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Cleared before refilling, so the names stay aligned by position with the new
                // mDictList2.
                limitWastageType.clear();

                //合理损耗
                mDictList2 = dictBean7.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
        }

    }


    /**
     * 再次下单回填数据
     */
    private void echoData(Intent dataIntent) {
        // With no intent, the bean comes from the launching intent. With no bean at all this is a
        // new order: it gets its loading window, and its default settings are requested (code
        // 201), which refresh fills in; nothing is echoed.
        SupplyBean.RecordsBean bean = null;
        if (dataIntent == null) {
            bean = (SupplyBean.RecordsBean) getIntent().getSerializableExtra("bean");
        } else {
            bean = (SupplyBean.RecordsBean) dataIntent.getSerializableExtra("bean");
        }

        // No bean means a new order. Only the loading window is set, and the defaults request is
        // sent.
        if (bean == null) {
            genLoadingTime();
            //获取默认下单设置
            mParams.clear();
            mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
            return;
        }

        // The route row is shown as filled for any echoed order.
        tv_add_shipping_address.setText(getResources().getString(R.string.yes_shipping_address));
        tv_add_shipping_address.setTextColor(getResources().getColor(R.color.x_blue));

        // Goods rows are copied only when the list is non-empty. Otherwise the bean keeps its own
        // list, and placingAnOrder will ask for goods.
        if (bean.getOrderMixedList().size() > 0) {
            tv_goodNameKey.setText(getResources().getString(R.string.fillout_good_msg_key));
            tv_goodNameKey.setTextColor(getResources().getColor(R.color.x_blue));
            mReleaseSourceBean.setOrderMixedList(bean.getOrderMixedList());
        }

        // The mode is always read from the launching intent, even when the bean came from a
        // frequent-shipments result, so a pick there keeps the mode the screen was opened in.
        mTypeEcho = getIntent().getIntExtra("type", 0);
        if (mTypeEcho == 1) {
            appBar("修改订单");
            btn_placeOrder.setText("修改订单");
        } else if (mTypeEcho == 2) {

            appBar("再次下单");
            btn_placeOrder.setText("再次下单");
        }

        mReleaseSourceBean.setLastWeight(new BigDecimal(bean.getLastWeight()));
        mReleaseSourceBean.setOrderSource(bean.getOrderSource());
        mReleaseSourceBean.setStatus(bean.getStatus());
        mReleaseSourceBean.setCode(bean.getCode());
        mReleaseSourceBean.setIsOftenOrder(bean.getIsOftenOrder());
        mReleaseSourceBean.setOrderReceiveTime(bean.getOrderReceiveTime());

        //发货人
        mReleaseSourceBean.setShipperName(bean.getShipperName());
        mReleaseSourceBean.setShipperPhone(bean.getShipperPhone());
        // Fields are crossed over here. The source's New* route values become the plain fields,
        // while its plain detail addresses go under the lowercase-s New fields. placingAnOrder
        // swaps those back in when sending.
        mReleaseSourceBean.setShipperSubdivisionCode(bean.getNewShipperAdcode());
        mReleaseSourceBean.setShipperAddress(bean.getNewShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(bean.getNewShipperDetailAddress());
        mReleaseSourceBean.setNewshipperDetailAddress(bean.getShipperDetailAddress());

        //收货人
        mReleaseSourceBean.setConsigneeName(bean.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(bean.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(bean.getNewConsigneeAdcode());
        mReleaseSourceBean.setConsigneeAddress(bean.getNewConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(bean.getNewConsigneeDetailAddress());
        mReleaseSourceBean.setNewconsigneeDetailAddress(bean.getConsigneeDetailAddress());

        mReleaseSourceBean.setShipperLongitude(bean.getNewShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(bean.getNewShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(bean.getNewConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(bean.getNewConsigneeLatitude());

        mReleaseSourceBean.setBoatName(bean.getBoatName());
        mReleaseSourceBean.setRelatedCompany(bean.getRelatedCompany());
        et_boatName.setText(mReleaseSourceBean.getBoatName());
        et_relatedCompany.setText(mReleaseSourceBean.getRelatedCompany());

        //货物类型信息
        mReleaseSourceBean.setCoalBigType(bean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(bean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(bean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(bean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(bean.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(bean.getCoalUnitName());

        mReleaseSourceBean.setCoalPrice(bean.getCoalPrice());
        mReleaseSourceBean.setLimitWastageAmount(bean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(bean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(bean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        // Codes 0, 1 and 2 get fixed labels. Any other code shows the stored name.
        if (!TextUtils.isEmpty(mReleaseSourceBean.getLimitWastageType())) {
            switch (mReleaseSourceBean.getLimitWastageType()) {
                case "0":
                    tv_reasonableLossUnit.setText("不计");
                    break;
                case "1":
                    tv_reasonableLossUnit.setText("kg/车");
                    break;
                case "2":
                    tv_reasonableLossUnit.setText("%/车");
                    break;
                default:
                    tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
                    break;
            }
        }
        // A loss-type code containing "0" locks the input, just as picking 不计 does.
        if(getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")){
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }else{
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        mUnitCode =mReleaseSourceBean.getCoalUnit();
        //运费
        mReleaseSourceBean.setPrice(bean.getPrice());
        mReleaseSourceBean.setIsTrunk(bean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(bean.getIsTrunkName());
        mReleaseSourceBean.setTaxPrice(bean.getTaxPrice());
        mReleaseSourceBean.setTaxElePrice(bean.getTaxElePrice());
        et_freightUnitPrice.setText(mReleaseSourceBean.getTaxPrice());
        et_tram_freight.setText(mReleaseSourceBean.getTaxElePrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        tv_tram_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setCoalNumber(bean.getCoalNumber());

        // The echoed loading window is kept as it is; genLoadingTime only runs for a new order.
        mReleaseSourceBean.setLastLoadingTime(bean.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(bean.getLastUnloadingTime());
        mReleaseSourceBean.setDistance(bean.getDistance());


        mReleaseSourceBean.setIsInsure(bean.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(bean.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(bean.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(bean.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(bean.getInsuranceCode());

        mReleaseSourceBean.setIsTeam(bean.getIsTeam());
        mReleaseSourceBean.setPushTarget(bean.getPushTarget());
        mReleaseSourceBean.setPushTargetName(bean.getPushTargetName());
        mReleaseSourceBean.setPushVehicleUse(bean.getPushVehicleUse());
        mReleaseSourceBean.setBillingType(bean.getBillingType());
        mReleaseSourceBean.setBillingTypeName(bean.getBillingTypeName());

        mReleaseSourceBean.setUpstreamCode(bean.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(bean.getUpstreamName());

        mReleaseSourceBean.setCoalName(bean.getCoalName());
        mReleaseSourceBean.setIsQuote(bean.getIsQuote()+"");
        mReleaseSourceBean.setMaxPrice(bean.getMaxPrice());
        //运费单位为3时不能输入合理损耗
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
        mReleaseSourceBean.setIndustryCode(bean.getIndustryCode());
        mReleaseSourceBean.setIndustryList(bean.getIndustryList());
        mReleaseSourceBean.setIndustryName(bean.getIndustryName());

        mReleaseSourceBean.setTransportType(bean.getTransportType());
        mReleaseSourceBean.setTransportTypeName(bean.getTransportTypeName());

        // The scale row and its value follow freight unit "1". Any other unit clears orderDensity,
        // so an older scale value is not sent.
        if (mReleaseSourceBean.getIsTrunk().equals("1")) {
            //密度 比例值
            ll_scale.setVisibility(View.VISIBLE);
            mReleaseSourceBean.setOrderDensity(bean.getOrderDensity());
            et_scale.setText(mReleaseSourceBean.getOrderDensity());
        } else {
            ll_scale.setVisibility(View.GONE);
            mReleaseSourceBean.setOrderDensity("");
            et_scale.setText("");
        }
        // Outside map mode "0", the plain coordinates replace the New* ones set above. Those
        // coordinates are what getDistance sends in that mode.
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mReleaseSourceBean.setShipperLatitude(bean.getShipperLatitude());
            mReleaseSourceBean.setShipperLongitude(bean.getShipperLongitude());
            mReleaseSourceBean.setConsigneeLatitude(bean.getConsigneeLatitude());
            mReleaseSourceBean.setConsigneeLongitude(bean.getConsigneeLongitude());
        }
        mReleaseSourceBean.setMeasureMethod(bean.getMeasureMethod());
        mReleaseSourceBean.setSingleLength(bean.getSingleLength());
        mReleaseSourceBean.setWeightNum(bean.getWeightNum());
        mReleaseSourceBean.setWeightPerMeter(bean.getWeightPerMeter());
        mWeightPerMeter = bean.getWeightPerMeter();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image pick is handled first and returns: the compressed path of the first picked file
        // is uploaded with code 13. Any exception while reading the result shows the
        // unsupported-format toast instead.
        if (resultCode == RESULT_OK && requestCode == RELEASE_SOURCE_PIC_CODE) {
            try {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                File file = new File(result.get(0).getCompressPath());
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 13);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
            return;
        }
        // The branch is chosen by result code, using the constant each sub-screen class defines.
        switch (resultCode) {

            case AddRouteActivity.ADD_ROUTE_CODE://路线地址
                // The returned bean replaces the current one, and the distance is then requested
                // for its route.
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                tv_add_shipping_address.setText(getResources().getString(R.string.yes_shipping_address));
                tv_add_shipping_address.setTextColor(getResources().getColor(R.color.x_blue));
                setAddress();
                break;

            case FilloutGoodsMsgActivity.FILL_GOOD_MES_CODE: //填写货物信息
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                tv_goodNameKey.setText(getResources().getString(R.string.fillout_good_msg_key));
                tv_goodNameKey.setTextColor(getResources().getColor(R.color.x_blue));
                break;
            case OtherSettingsActivity.OTHER_SETTINGS_CODE:
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                break;
            case CommonSitActivity.COMMON_SIT_CODE://常用路线
                // A saved route fills both ends. Coordinates are copied only outside map mode "0",
                // because getDistance sends coordinates only in that mode.
                CommonRouteBean commonRoute = (CommonRouteBean) data.getSerializableExtra("bean");
                tv_add_shipping_address.setText(getResources().getString(R.string.yes_shipping_address));
                tv_add_shipping_address.setTextColor(getResources().getColor(R.color.x_blue));

                mReleaseSourceBean.setShipperName(commonRoute.getConsignorName());
                mReleaseSourceBean.setShipperPhone(commonRoute.getConsignorPhone());
                mReleaseSourceBean.setShipperAddress(commonRoute.getConsignorAddress());
                mReleaseSourceBean.setShipperDetailAddress(commonRoute.getConsignorDetailAddress());
                mReleaseSourceBean.setNewshipperDetailAddress(commonRoute.getNewConsignorDetailAddress());
                mReleaseSourceBean.setShipperSubdivisionCode(commonRoute.getConsignorCountyCode());

                mReleaseSourceBean.setConsigneeName(commonRoute.getConsigneeName());
                mReleaseSourceBean.setConsigneePhone(commonRoute.getConsigneePhone());
                mReleaseSourceBean.setConsigneeAddress(commonRoute.getConsigneeAddress());
                mReleaseSourceBean.setConsigneeDetailAddress(commonRoute.getConsigneeDetailAddress());
                mReleaseSourceBean.setNewconsigneeDetailAddress(commonRoute.getNewConsigneeDetailAddress());
                mReleaseSourceBean.setConsigneeSubdivisionCode(commonRoute.getConsigneeCountyCode());
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude(commonRoute.getShipperLatitude());
                    mReleaseSourceBean.setShipperLongitude(commonRoute.getShipperLongitude());
                    mReleaseSourceBean.setConsigneeLatitude(commonRoute.getConsigneeLatitude());
                    mReleaseSourceBean.setConsigneeLongitude(commonRoute.getConsigneeLongitude());
                }
                setAddress();
                break;
            case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE:
                // A frequent order is echoed the same way as a bean from the launching intent.
                echoData(data);
                break;
            case DesignatedDriverActivity.TEAM_CODE://添加常用组织
                String pushTarget = data.getStringExtra("teamCode");
                String pushTargetName = data.getStringExtra("teamName");
                // Choosing a team marks isTeam "1" and makes that team the push target.
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setPushTarget(pushTarget);
                mReleaseSourceBean.setPushTargetName(pushTargetName);
                break;

            case IndustryActivity.INDUSTRY_CODE:
                String industryList = data.getStringExtra("industryList");
                String industryCode = data.getStringExtra("industryCode");
                String industryName = data.getStringExtra("industryName");
                mReleaseSourceBean.setIndustryCode(industryCode);
                mReleaseSourceBean.setIndustryList(industryList);
                mReleaseSourceBean.setIndustryName(industryName);
                break;

        }
    }

    private void setAddress() {
        // Each end's text is its area followed by its detail address, with no separator between
        // them.
        getDistance(getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress()),
                getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress()));

    }

    private void getDistance(String addressStart, String addressEnd) {
        mParams.clear();
        // Map mode "0" sends the two address texts. Other modes send "longitude,latitude" strings
        // to a second URL; for example, 120.1 and 30.2 give "120.1,30.2". Both requests use code
        // 202.
        if (UrlContent.CHOOSE_MAP.equals("0")) {
            mParams.put("shipperAddress", addressStart);
            mParams.put("consigneeAddress", addressEnd);
            mPresenter.postData(UrlContent.GET_DISTANCE_URL, mParams, mHeaders, 202);
        } else {
            mParams.put("shipperGrid", mReleaseSourceBean.getShipperLongitude() + "," + mReleaseSourceBean.getShipperLatitude());
            mParams.put("consigneeGrid", mReleaseSourceBean.getConsigneeLongitude() + "," + mReleaseSourceBean.getConsigneeLatitude());
            mPresenter.postData(UrlContent.GET_DISTANCE_URL1, mParams, mHeaders, 202);
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static selections belong to the goods-name and car-type screens and outlive any
        // instance, so they are emptied when this form is destroyed.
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

    /**
     * Goods-unit code used to key the freight-unit and loss-type dictionaries. echoData and
     * refresh set it.
     */
    private String mUnitCode = "";
    private String mWeightPerMeter = "0";
    /**
     * Counts code-15 replies, so echoData runs once.
     */
    private int firstInter = 0;

    @Override
    public void afterTextChanged(Editable s) {
        calculateTheQuantityOfGoods();
    }

    /**
     * 计算货物数量
     */
    private void calculateTheQuantityOfGoods() {
        if (getStringText(mReleaseSourceBean.getMeasureMethod()).equals("0")) {
            return;
        }
    }

    double cargoNumber = 0;

    /**
     * Formats with exactly three decimals: 2.5 gives "2.500" and 1.23456 gives "1.235".
     */
    DecimalFormat format = new DecimalFormat("0.000");
    public String getDecimal(double d) {
        return format.format(d);
    }
}
