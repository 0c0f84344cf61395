/*
 * Shows the full details of one supply order, fetched by the "code" extra through a GET tagged
 * 200. success parses the reply into a DetailsBean and fills dozens of labels, hides rows whose
 * flags or values mark them as unused, and loads the loading and unloading QR images. It also
 * stores the two QR URLs, which onClick later passes to QRActivity. onClick also expands or
 * collapses the two QR panels and swaps their arrow icons.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.math.BigDecimal;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DetailsActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.iv_loadQR)
    ImageView iv_loadQR;
    @BindView(R.id.iv_unloadQR)
    ImageView iv_unloadQR;
    @BindView(R.id.el_loadQR)
    ExpandableLayout el_loadQR;
    @BindView(R.id.el_unloadQR)
    ExpandableLayout el_unloadQR;

    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_taxPrice)
    TextView tv_taxPrice;
    @BindView(R.id.tv_taxEleprice)
    TextView tv_taxEleprice;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_NumberOfCarsRequired)
    TextView tv_NumberOfCarsRequired;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.tv_lastLoadingTime)
    TextView tv_lastLoadingTime;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_numberOfMissCars)
    TextView tv_numberOfMissCars;
    @BindView(R.id.tv_lastWeight)
    TextView tv_lastWeight;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_totalPriceOfGoods)
    TextView tv_totalPriceOfGoods;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_unitPriceIncludingTax)
    TextView tv_unitPriceIncludingTax;
    @BindView(R.id.tv_highestPrice)
    TextView tv_highestPrice;
    @BindView(R.id.tv_maximumTaxIncludedPrice)
    TextView tv_maximumTaxIncludedPrice;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.tv_taxFee)
    TextView tv_taxFee;
    @BindView(R.id.tv_taxPayFee)
    TextView tv_taxPayFee;
    @BindView(R.id.tv_pushTargetName)
    TextView tv_pushTargetName;
    @BindView(R.id.tv_pushVehicleUse)
    TextView tv_pushVehicleUse;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.tv_upstreamName)
    TextView tv_upstreamName;
    @BindView(R.id.tv_inFee)
    TextView tv_inFee;
    @BindView(R.id.tv_isOftenOrder)
    TextView tv_isOftenOrder;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.tv_effectiveTime)
    TextView effectiveTime;

    @BindView(R.id.ll_QR)
    LinearLayout ll_QR;

    @BindView(R.id.rl_insuredAmount)
    RelativeLayout rl_insuredAmount;
    @BindView(R.id.rl_highestPrice)
    RelativeLayout rl_highestPrice;
    @BindView(R.id.rl_maximumTaxIncludedPrice)
    RelativeLayout rl_maximumTaxIncludedPrice;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.rl_upstreamName)
    RelativeLayout rl_upstreamName;
    @BindView(R.id.rl_inFee)
    RelativeLayout rl_inFee;
    @BindView(R.id.rl_numberOfMissCars)
    RelativeLayout rl_numberOfMissCars;

    private BasePresenterImpl mPresenter;
    /**
     * Loading and unloading QR image URLs. They stay null until success runs, and onClick skips
     * opening QRActivity while they are empty.
     */
    private String mLoadingQr;
    private String mUnloadingQr;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        String code = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + code, mParams, mHeaders, 200);

        OkGo.get("")
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {

                    }
                });
    }

    @OnClick({R.id.cl_loadQR, R.id.cl_unloadQR, R.id.iv_loadQR, R.id.iv_unloadQR})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cl_loadQR:
                // The arrow is chosen from the state before the toggle: an expanded panel gets
                // arrow_down and then collapses, and a collapsed one gets arrow_up and then
                // expands.
                iv_arrow1.setImageResource(el_loadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_loadQR.setExpanded(!el_loadQR.isExpanded());
                break;
            case R.id.cl_unloadQR:
                iv_arrow2.setImageResource(el_unloadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_unloadQR.setExpanded(!el_unloadQR.isExpanded());
                break;
            case R.id.iv_loadQR:
                // Guards taps that come before the details have loaded or when the order has no QR
                // URL.
                if (TextUtils.isEmpty(mLoadingQr))
                    return;
                // mBundle is shared, so it is cleared first to keep earlier extras out of the
                // QRActivity launch.
                mBundle.clear();
                mBundle.putString("url", mLoadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
            case R.id.iv_unloadQR:
                if (TextUtils.isEmpty(mUnloadingQr))
                    return;
                mBundle.clear();
                mBundle.putString("url", mUnloadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String result) {
        DetailsBean bean = JsonUtils.GsonToBean(result, DetailsBean.class);
        DetailsBean.DataBean dataBean = bean.getData();

        //IS_TAX 为 "0" 时隐藏行业信息
        boolean isSubscriber= UrlContent.IS_TAX.equals("0");
        if (isSubscriber) {
            rl_layout.setVisibility(View.GONE);
        } else {
            tv_industry.setText(dataBean.getIndustryName());
        }

        tv_carNumber.setText(dataBean.getMainOrderNumber());
        tv_shipperAddress.setText(dataBean.getShipperAddress() + dataBean.getShipperDetailAddress());
        tv_consigneeAddress.setText(dataBean.getConsigneeAddress() + dataBean.getConsigneeDetailAddress());
        tv_shipperName.setText(dataBean.getShipperName());
        tv_shipperPhone.setText(dataBean.getShipperPhone());
        tv_consigneeName.setText(dataBean.getConsigneeName());
        tv_consigneePhone.setText(dataBean.getConsigneePhone());
        tv_coalTypeName.setText(dataBean.getCoalTypeName());
        // stripTrailingZeros plus toPlainString drops trailing zeros without scientific notation.
        // For example, 30.500 gives "30.5", and 100.00, which stripTrailingZeros turns into 1E+2,
        // is printed as "100".
        tv_weight.setText(dataBean.getWeight().stripTrailingZeros().toPlainString() + dataBean.getCoalUnitName());
        tv_coalName.setText(dataBean.getCoalName());
        // An isMixed of exactly 1 shows the mixed-price text. A null or any other value shows
        // price, "元/" and unit, for example 50 and "t" giving "50元/t".
        if (dataBean.getIsMixed() != null) {
            if (dataBean.getIsMixed() == 1)
                tv_coalPrice.setText(dataBean.getMixedCoalPrices());
            else
                tv_coalPrice.setText(dataBean.getCoalPrice()+ "元/" + dataBean.getCoalUnitName());
        } else
            tv_coalPrice.setText(dataBean.getCoalPrice()+ "元/" + dataBean.getCoalUnitName());
        tv_taxEleprice.setText(dataBean.getTaxElePrice() + "元/" + dataBean.getCoalUnitName());
        tv_taxPrice.setText(dataBean.getTaxPrice()+ "元/" + dataBean.getCoalUnitName());
        tv_lastLoadingTime.setText(dataBean.getLastLoadingTime());
        tv_lastUnloadingTime.setText(dataBean.getLastUnloadingTime());
        // When the wastage type name equals "不计", only that name is shown and the amount is not
        // read. Otherwise the stripped amount is followed by the type name, so 0.50 with name "X"
        // shows "0.5X".
        if (getStringText(dataBean.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(String.format("%s%s", dataBean.getLimitWastageAmount().stripTrailingZeros().toPlainString(), dataBean.getLimitWastageTypeName()));
        }
        // A count of "0" is shown as "不限" instead of a number. These equals calls, like the others
        // on flag getters below, need the field to be non-null.
        tv_NumberOfCarsRequired.setText(dataBean.getCoalNumber().equals("0") ? "不限" : dataBean.getCoalNumber());
        tv_numberOfMissCars.setText(dataBean.getNotReceivedCount().equals("0") ? "不限" : dataBean.getNotReceivedCount());
        // compareTo ignores scale, so 0, 0.0 and 0.000 all count as zero and are printed as a
        // literal "0". They do not go through stripTrailingZeros.
        boolean lastWeightZero = dataBean.getLastWeight().compareTo(new BigDecimal(0)) == 0;
        tv_lastWeight.setText(String.format("%s%s", lastWeightZero ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString(), dataBean.getCoalUnitName()));
        tv_distance.setText(getNumber(dataBean.getDistance()) + "公里");
        tv_totalPriceOfGoods.setText(getNumber(dataBean.getGoodsTotal()) + "元");
        // Each row-visibility flag uses "0" to hide the row and any other value to show it.
        // isQuote controls both the highest-price row and the maximum tax-included row.
        rl_insuredAmount.setVisibility(dataBean.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuredAmount.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");
        tv_unitPriceIncludingTax.setText(dataBean.getTaxPrice() + dataBean.getIsTrunkName());
        rl_highestPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        tv_highestPrice.setText(dataBean.getMaxPrice() + dataBean.getIsTrunkName());
        rl_maximumTaxIncludedPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        // Because of the ternary, an empty taxMaxPrice shows a bare "0" with no unit suffix. A
        // non-empty one is followed by the isTrunkName suffix.
        tv_maximumTaxIncludedPrice.setText(TextUtils.isEmpty(dataBean.getTaxMaxPrice()) ? "0" : dataBean.getTaxMaxPrice() + dataBean.getIsTrunkName());
        tv_allFee.setText(getNumber(dataBean.getAllFee()) + "元");
        tv_taxFee.setText(getNumber(dataBean.getTaxFee()) + "元");
        tv_taxPayFee.setText(getNumber(dataBean.getTaxPayFee()) + "元");
        tv_pushTargetName.setText(dataBean.getPushTargetName());
        tv_pushVehicleUse.setText(dataBean.getPushVehicleUse());
        tv_billingTypeName.setText(dataBean.getBillingTypeName());
        // The upstream-name row and the in-fee row both depend on whether upstreamName is empty,
        // so an order without an upstream hides both.
        rl_upstreamName.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_upstreamName.setText(dataBean.getUpstreamName());
        rl_inFee.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_inFee.setText(getNumber(dataBean.getInFee()) + "元");
        tv_isOftenOrder.setText(dataBean.getIsOftenOrder().equals("0") ? "否" : "是");
        tv_transportType.setText(dataBean.getTransportTypeName());
        // The unit depends on the formatted amount. "0" reads "0元/车", while any other value, for
        // example "50", reads "50万元/车".
        String insuranceUnit = getNumber(dataBean.getInsuranceAmount()).equals("0") ? "元/车" : "万元/车";
        tv_insuranceFee.setText(getNumber(dataBean.getInsuranceAmount()) + insuranceUnit);
        // The QR panel is shown only when qrCodeOnOff equals "1". The images are still loaded
        // either way.
        ll_QR.setVisibility(dataBean.getQrCodeOnOff().equals("1")?View.VISIBLE:View.GONE);
        // The URLs are stored before glide runs so that onClick can open the full QR screen with
        // the same address.
        mLoadingQr = dataBean.getLoadingQr();
        glide(mLoadingQr,iv_loadQR,mOptions);
        mUnloadingQr = dataBean.getUnloadingQr();
        glide(mUnloadingQr,iv_unloadQR,mOptions);
        // A null receive time is the last step, so returning early leaves only the effective-time
        // label unset.
        BigDecimal orderReceiveTime = dataBean.getOrderReceiveTime();
        if(orderReceiveTime==null)
        	return;
        // Zero means no time limit and shows "长期有效". Any other value is shown in minutes, for
        // example 30 giving "30分钟".
        effectiveTime.setText(orderReceiveTime.compareTo(BigDecimal.ZERO) == 0 ? "长期有效":(orderReceiveTime.toPlainString()+ "分钟"));
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void refresh(String result) {
    }

    @Override
    public void others(String result, int requestCode) {

    }

    @Override
    public void failed(String msg) {

    }
}
