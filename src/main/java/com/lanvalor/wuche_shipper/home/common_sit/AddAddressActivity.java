/*
 * Lets the user enter or edit a sender and a receiver, each with a name, phone, region and detail
 * address, and saves them to UrlContent.COMMON_ROUTE_URL. initView reads the "type" and "bean"
 * extras and fills the form from an existing route. It also picks one of two address modes from
 * UrlContent.CHOOSE_MAP: "0" opens SelectAddressActivity from the region labels, and any other
 * value opens ChooseAddressActivity from the location icons. onActivityResult writes the picked
 * region code, located address and coordinates into fields that onClick later checks and sends,
 * and success or failed closes the progress dialog that the save opened.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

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
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    /**
     * Created in initView; the save branch calls its postData or putData with request code 200.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Read from the "type" extra, default 0; 0 means add, with a POST and the new-route title, and
     * any other value means edit, with a PUT.
     */
    private int mType;
    /**
     * The route passed in the "bean" extra, or a new empty bean when none is given, so the setters
     * in the save branch never run on null.
     */
    private CommonRouteBean mCommonRoute;
    /**
     * Per side (1 sender, 2 receiver): region name, county code and the located address from the
     * map (psite); mCode is sent as "code" and stays empty unless an edited route supplies one.
     */
    private String mCity1, mCity2, mCode1, mCode2,psite1, psite2, mCode = "";
    //地图选点页面传递过来的位置信息
    private MapInfoBean mBean1, mBean2;
    /**
     * The coordinates save sends in map mode: those of the route being edited, then those of each
     * map pick; 0.0 for a new route until a map pick returns.
     */
    private double mLatitude1 = 0.0;
    private double mLatitude2 = 0.0;
    private double mLongitude1 = 0.0;
    private double mLongitude2 = 0.0;


    /**
     * Every visibility and hint follows CHOOSE_MAP; with "0" the arrows show and the location
     * icons are gone, so only the region picker can be reached, and with any other value it is the
     * other way round.
     */
    @Override
    protected void initView() {
        //"0"：选择地区，其他：地图选点
        iv_arrow1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_location1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);
        et_address1.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细发货地址" : "请选择详细发货地址");
        et_address2.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细收货地址" : "请选择详细收货地址");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mType = getIntent().getIntExtra("type", 0);
        appBar(mType == 0 ? "新增常用路线" : "修改常用路线");
        mCommonRoute = (CommonRouteBean) getIntent().getSerializableExtra("bean");
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();
        // When editing, the labels show the stored region and the edit texts show the typed detail
        // address, while psite keeps the located address apart so it is resent unchanged unless a
        // new map pick replaces it.
        if (mCommonRoute != null) {
            et_name1.setText(mCommonRoute.getConsignorName());
            et_phone1.setText(mCommonRoute.getConsignorPhone());
            tv_sit1.setText(mCommonRoute.getConsignorAddress());
            et_address1.setText(mCommonRoute.getNewConsignorDetailAddress());
            psite1=mCommonRoute.getConsignorDetailAddress();
            mCity1 = mCommonRoute.getConsignorAddress();
            mCode1 = mCommonRoute.getConsignorCountyCode();

            et_name2.setText(mCommonRoute.getConsigneeName());
            et_phone2.setText(mCommonRoute.getConsigneePhone());
            tv_sit2.setText(mCommonRoute.getConsigneeAddress());
            et_address2.setText(mCommonRoute.getNewConsigneeDetailAddress());
            psite2=mCommonRoute.getConsigneeDetailAddress();
            mCity2 = mCommonRoute.getConsigneeAddress();
            mCode2 = mCommonRoute.getConsigneeCountyCode();
            mCode = mCommonRoute.getCode();
            //地图选点的初始坐标
            mBean1.setLatitude(getDouble(mCommonRoute.getShipperLatitude()));
            mBean1.setLongitude(getDouble(mCommonRoute.getShipperLongitude()));
            mBean2.setLatitude(getDouble(mCommonRoute.getConsigneeLatitude()));
            mBean2.setLongitude(getDouble(mCommonRoute.getConsigneeLongitude()));
            // Copying the stored coordinates here means a save without a new map pick resends them
            // as they were.
            mLatitude1 = mBean1.getLatitude();
            mLongitude1 = mBean1.getLongitude();
            mLatitude2 = mBean2.getLatitude();
            mLongitude2 = mBean2.getLongitude();
        } else {
            mCommonRoute = new CommonRouteBean();
        }
    }

    /**
     * Request codes 10 and 11 are region picks and 12 and 13 are map picks, sender then receiver;
     * onActivityResult tells the two sides apart by these codes.
     */
    @Override
    @OnClick({R.id.btn_save, R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                //发货人信息
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String city1 = tv_sit1.getText().toString();

                String detail1 = getETString(et_address1);
                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(city1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(detail1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }
                // psite1 is filled only from an edited route or a map pick, so it is required in
                // map mode alone; in region-list mode there is no located address to give.
                if(!"0".equals(UrlContent.CHOOSE_MAP) && TextUtils.isEmpty(psite1)){
                    toastShow("定位发货详细地址不能为空");
                    return;
                }


                //收货人信息
                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String city2 = tv_sit2.getText().toString();

                String detail2 = getETString(et_address2);
                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(city2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(detail2)) {
                    toastShow("请输入收货详细地址");
                    return;
                 }
                if(!"0".equals(UrlContent.CHOOSE_MAP) && TextUtils.isEmpty(psite2)){
                    toastShow("定位收货详细地址不能为空");
                    return;
                }
                // The route bean gets the same values as the request, but the request body itself
                // is built from mParams below.
                mCommonRoute.setConsignorName(name1);
                mCommonRoute.setConsignorPhone(phone1);
                mCommonRoute.setConsignorAddress(city1);
                mCommonRoute.setConsignorDetailAddress(psite1);//定位详细地址
                mCommonRoute.setNewConsignorDetailAddress(detail1);

                mCommonRoute.setConsignorCountyCode(mCode1);
                mCommonRoute.setConsigneeName(name2);
                mCommonRoute.setConsigneePhone(phone2);
                mCommonRoute.setConsigneeAddress(city2);
                mCommonRoute.setConsigneeDetailAddress(psite2);//定位详细地址
                mCommonRoute.setNewConsigneeDetailAddress(detail2);
                mCommonRoute.setConsigneeCountyCode(mCode2);

                // mParams is inherited and may still hold keys from an earlier save attempt, so it
                // is cleared before being refilled.
                mParams.clear();
                mParams.put("consignorName", name1);
                mParams.put("consignorPhone", phone1);
                mParams.put("consignorCountyCode", mCode1);
                mParams.put("consignorAddress", city1);
                mParams.put("consignorDetailAddress", psite1);//定位详细地址
                mParams.put("newConsignorDetailAddress", detail1);

                mParams.put("consigneeName", name2);
                mParams.put("consigneePhone", phone2);
                mParams.put("consigneeCountyCode", mCode2);
                mParams.put("consigneeAddress", city2);
                mParams.put("consigneeDetailAddress", psite2);//定位详细地址
                mParams.put("newConsigneeDetailAddress", detail2);
                // Coordinates go into the request only in map mode; in region mode the request
                // carries no coordinate keys at all.
                if(!"0".equals(UrlContent.CHOOSE_MAP)){
                    mParams.put("shipperLongitude",mLongitude1);
                    mParams.put("shipperLatitude",mLatitude1);
                    mParams.put("consigneeLongitude",mLongitude2);
                    mParams.put("consigneeLatitude",mLatitude2);
                }
                mParams.put("code", mCode);
                // The dialog opened here is closed again in success or failed.
                showDialog();

                // Adding and editing use the same URL and parameters and differ only in the verb:
                // POST when mType is 0, PUT otherwise.
                if (mType == 0) {
                    //添加
                    mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);

                } else {
                    //修改
                    mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                }
                break;
            case R.id.tv_sit1:
                // In map mode the region label is not a picker, because the region comes from the
                // map result instead.
                if (!"0".equals(UrlContent.CHOOSE_MAP)) {
                    return;
                }
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sit2:
                if (!"0".equals(UrlContent.CHOOSE_MAP)) {
                    return;
                }
                Intent intent2 = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent2, 11);
                break;
            case R.id.iv_location1:
                //地图选点
                Intent intent3 = new Intent(this, ChooseAddressActivity.class);
                intent3.putExtra("bean", mBean1);
                startActivityForResult(intent3, 12);
                break;
            case R.id.iv_location2:
                Intent intent4 = new Intent(this, ChooseAddressActivity.class);
                intent4.putExtra("bean", mBean2);
                startActivityForResult(intent4, 13);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    public void success(String result) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }

    /**
     * This callback, refresh and loadMore are empty, since the only request this screen sends is
     * the save.
     */
    @Override
    public void others(String result, int reqcode) {

    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    /**
     * The result code says which picker answered and the request code says which side it was for;
     * data is read without a null check, so both pickers must return an intent carrying these
     * extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            switch (requestCode) {
                case 10:
                    // A region pick replaces only the name and county code and leaves psite and
                    // the coordinates as they were.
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
            //地图选点返回
            switch (requestCode) {
                case 12:
                    // A map pick replaces everything for this side: region name and code,
                    // coordinates, the typed detail address (set to the search name) and psite
                    // (the located site); keeping the bean makes the next map pick start from this
                    // point.
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSearchName());
                    psite1=mBean1.getSite();
                    break;
                case 13:
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSearchName());
                    psite2=mBean2.getSite();
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }
    }
}
