/*
 * Collects a shipper and a consignee contact with their addresses, validates them, writes them
 * onto a ReleaseSourceBean and returns that bean as the activity result. initView fills the form
 * and each side's fields (city text, code, located detail, coordinates, map bean) from the
 * incoming bean. Tapping a region label or a location icon starts one of two pickers, and
 * onActivityResult copies the pick into those same fields, which the save button then reads.
 * UrlContent.CHOOSE_MAP sets the mode: "0" shows arrows and uses the region list picker. Any other
 * value shows location icons, requires a located detail and writes coordinates on save.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

/**
 * Edits the shipper and consignee halves of a route on the ReleaseSourceBean passed in the "bean"
 * extra (a new one when none is passed), then returns the same bean under "bean".
 */
public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * Result code passed to setResult on save, used instead of RESULT_OK, so the caller must match
     * on this value.
     */
    public static final int ADD_ROUTE_CODE = 104;

    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;

    /**
     * The bean edited in place and handed back; it is never null once initView has run.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Region text last loaded or picked for each side; save reads the tv_sit label text rather
     * than these fields, so they only mirror it.
     */
    private String mCity1;
    private String mCity2;
    /**
     * Region codes for each side, from the incoming bean or a picker; save writes them back
     * without checking, so they may stay null.
     */
    private String mCode1;
    private String mCode2;
    /**
     * psite1/psite2 hold the located detail address. This is kept apart from the typed et_address
     * text. They are set only from the incoming bean or a map pick, and saving in map mode
     * requires them non-empty.
     */
    private String psite1;
    private String psite2;
    /**
     * Coordinates per side, where 0 means not located; they reach the bean only in map mode and
     * are formatted by concatenation, so 0 is saved as "0.0".
     */
    private double mLatitude1 = 0;
    private double mLatitude2 = 0;
    private double mLongitude1 = 0;
    private double mLongitude2 = 0;
    /**
     * Map state handed to ChooseAddressActivity so the map opens at the previous pick; replaced
     * whole by the bean that picker returns.
     */
    private MapInfoBean mBean1;
    private MapInfoBean mBean2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // Each view compares CHOOSE_MAP with "0" on its own: "0" means list picking with arrows,
        // anything else means map picking with location icons, and the hints change to match.
        iv_arrow1.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.VISIBLE : View.GONE);
        iv_location1.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.GONE : View.VISIBLE);
        et_address1.setHint(UrlContent.CHOOSE_MAP.equals("0") ? "请填写详细发货地址" : "请选择详细发货地址");
        et_address2.setHint(UrlContent.CHOOSE_MAP.equals("0") ? "请填写详细收货地址" : "请选择详细收货地址");
        // A missing extra gives null, which the branch below handles by starting a fresh bean.
        mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");
        // Created before the branch so the location icons always have a bean to pass, even for a
        // new route.
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();

        if (mReleaseSourceBean == null) {
            appBar("地址信息");
            mReleaseSourceBean = new ReleaseSourceBean();
        } else {
            // The edit title is used only when the incoming bean already has a shipper name.
            appBar(TextUtils.isEmpty(mReleaseSourceBean.getShipperName()) ? "地址信息" : "修改路线");
            et_name1.setText(mReleaseSourceBean.getShipperName());
            et_phone1.setText(mReleaseSourceBean.getShipperPhone());
            tv_sit1.setText(mReleaseSourceBean.getShipperAddress());
            // The typed detail address goes into the edit text while the located detail goes into
            // psite1; the two are stored in separate bean fields.
            et_address1.setText(mReleaseSourceBean.getNewshipperDetailAddress());

            psite1 = mReleaseSourceBean.getShipperDetailAddress();
            mCity1 = mReleaseSourceBean.getShipperAddress();
            mCode1 = mReleaseSourceBean.getShipperSubdivisionCode();

            et_name2.setText(mReleaseSourceBean.getConsigneeName());
            et_phone2.setText(mReleaseSourceBean.getConsigneePhone());
            tv_sit2.setText(mReleaseSourceBean.getConsigneeAddress());
            et_address2.setText(mReleaseSourceBean.getNewconsigneeDetailAddress());

            psite2 = mReleaseSourceBean.getConsigneeDetailAddress();
            mCity2 = mReleaseSourceBean.getConsigneeAddress();
            mCode2 = mReleaseSourceBean.getConsigneeSubdivisionCode();

            mLatitude1 = getDouble(mReleaseSourceBean.getShipperLatitude());
            mLongitude1 = getDouble(mReleaseSourceBean.getShipperLongitude());
            mLatitude2 = getDouble(mReleaseSourceBean.getConsigneeLatitude());
            mLongitude2 = getDouble(mReleaseSourceBean.getConsigneeLongitude());
            // The map beans get coordinates only when all four are non-zero; e.g. shipper at
            // (30.5, 114.3) with consignee at (0, 0) leaves both beans without coordinates from
            // this bean.
            if (mLatitude1 != 0 && mLongitude1 != 0 && mLatitude2 != 0 && mLongitude2 != 0) {
                mBean1.setLatitude(mLatitude1);
                mBean1.setLongitude(mLongitude1);
                mBean2.setLatitude(mLatitude2);
                mBean2.setLongitude(mLongitude2);
            }

            // The search name is seeded from the typed detail even when the coordinates were
            // skipped.
            mBean1.setSearchName(mReleaseSourceBean.getNewshipperDetailAddress());
            mBean2.setSearchName(mReleaseSourceBean.getNewconsigneeDetailAddress());
        }
    }

    @Override
    @OnClick({R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2, R.id.btn_save})
    public void onClick(View view) {
        // Base handling runs first; the switch then acts only on the five bound views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // Fields are checked in form order, and the first empty one shows its toast and
                // stops; the bean is not touched until both sides pass.
                String s_name1 = getETString(et_name1);
                String s_phone1 = getETString(et_phone1);
                String s_sit1 = tv_sit1.getText().toString();
                String s_address1 = getETString(et_address1);
                if (TextUtils.isEmpty(s_name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                } else if (TextUtils.isEmpty(s_phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                } else if (TextUtils.isEmpty(s_sit1)) {
                    toastShow("请选择发货地址");
                    return;
                } else if (TextUtils.isEmpty(s_address1)) {
                    toastShow("请输入发货详细地址");
                    return;
                } else if (!UrlContent.CHOOSE_MAP.equals("0") && TextUtils.isEmpty(psite1)) {
                    toastShow("定位发货详细地址不能为空");
                    return;
                }

                // Consignee checks follow the shipper checks in the same order.
                String s_name2 = getETString(et_name2);
                String s_phone2 = getETString(et_phone2);
                String s_sit2 = tv_sit2.getText().toString();
                String s_address2 = getETString(et_address2);
                if (TextUtils.isEmpty(s_name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                } else if (TextUtils.isEmpty(s_phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                } else if (TextUtils.isEmpty(s_sit2)) {
                    toastShow("请选择收货地址");
                    return;
                } else if (TextUtils.isEmpty(s_address2)) {
                    toastShow("请输入收货详细地址");
                    return;
                } else if (!UrlContent.CHOOSE_MAP.equals("0") && TextUtils.isEmpty(psite2)) {
                    toastShow("定位收货详细地址不能为空");
                    return;
                }

                mReleaseSourceBean.setShipperName(s_name1);
                mReleaseSourceBean.setShipperPhone(s_phone1);
                mReleaseSourceBean.setShipperAddress(s_sit1);
                // Located detail and typed detail are saved to separate fields; in list mode
                // psite1 may be null.
                mReleaseSourceBean.setShipperDetailAddress(psite1);
                mReleaseSourceBean.setNewshipperDetailAddress(s_address1);
                mReleaseSourceBean.setShipperSubdivisionCode(mCode1);

                mReleaseSourceBean.setConsigneeName(s_name2);
                mReleaseSourceBean.setConsigneePhone(s_phone2);
                mReleaseSourceBean.setConsigneeAddress(s_sit2);
                mReleaseSourceBean.setConsigneeDetailAddress(psite2);
                mReleaseSourceBean.setNewconsigneeDetailAddress(s_address2);
                mReleaseSourceBean.setConsigneeSubdivisionCode(mCode2);

                // In list mode the bean keeps whatever coordinates it arrived with, since they are
                // not overwritten here.
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude("" + mLatitude1);
                    mReleaseSourceBean.setShipperLongitude("" + mLongitude1);
                    mReleaseSourceBean.setConsigneeLatitude("" + mLatitude2);
                    mReleaseSourceBean.setConsigneeLongitude("" + mLongitude2);
                }

                Intent intent = new Intent();
                intent.putExtra("bean", mReleaseSourceBean);
                // The same bean object edited above is returned under "bean".
                setResult(ADD_ROUTE_CODE, intent);
                finish();
                break;
            case R.id.tv_sit1:
                // In map mode the label does not open the list picker, because the region comes
                // from the map pick; request code 10 marks the shipper side and 11 the consignee
                // side.
                if (!UrlContent.CHOOSE_MAP.equals("0")) return;
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!UrlContent.CHOOSE_MAP.equals("0")) return;
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 11);
                break;
            case R.id.iv_location1:
                // The icons are bound in both modes but visible only in map mode; request codes 12
                // and 13 tell the sides apart in onActivityResult.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                intent1.putExtra("bean", mBean1);
                startActivityForResult(intent1, 12);
                break;
            case R.id.iv_location2:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                intent2.putExtra("bean", mBean2);
                startActivityForResult(intent2, 13);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103: region picked in SelectAddressActivity; 130: location picked on the map
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            switch (requestCode) {
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;
                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        } else if (resultCode == ChooseAddressActivity.CHOOSE_ADDRESS_CODE) {
            switch (requestCode) {
                case 12:
                    // A map pick overwrites the shipper's region, code, coordinates, typed detail
                    // and located detail, and keeps the returned bean for the next map open.
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSearchName());
                    psite1 = mBean1.getSite();
                    break;
                case 13:
                    // Same as the shipper case but for the consignee fields; only the order of
                    // assignments differs.
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSearchName());
                    psite2 = mBean2.getSite();
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }
    }

    /**
     * These BaseView callbacks are empty because this class creates no presenter, so no request
     * reports back to it.
     */
    @Override
    public void success(String s) {}

    @Override
    public void failed(String message) {}

    @Override
    public void others(String msg, int code) {}

    @Override
    public void loadMore(String s) {}

    @Override
    public void refresh(String s) {}
}
