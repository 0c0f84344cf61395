package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map pick of a route's end (map mode, CHOOSE_MAP not "0"). It opens at the point of the given
 * MapInfoBean ("bean"), or at the device's location when that has none. The place at the map's
 * centre (pin) is looked up whenever the map comes to rest; a keyword in the search field lists
 * matching places under it, and a tapped one moves the map there. Tapping the place goes on to
 * contact name and phone; confirm answers CHOOSE_ADDRESS_CODE with a MapInfoBean as "bean". The
 * back arrow leaves without a result.
 */
public class ChooseAddressActivity extends WCBaseActivity implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, AMapLocationListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_layout_affirm)
    LinearLayout ll_layout_affirm;
    @BindView(R.id.ll_layout_site)
    LinearLayout ll_layout_site;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;

    public static final int CHOOSE_ADDRESS_CODE = 130;
    /** AMap's answer code of a search that went through. */
    private static final int SEARCH_OK = 1000;
    private static final float ZOOM = 16f;

    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    private AMapLocationClient mLocationClient;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> mAdapter;
    /** A place tapped in the search list: it names the point until the map moves elsewhere. */
    private PoiItem mPicked;
    /** The point at the map's centre, as found by the last look-up; null until one answered. */
    private MapInfoBean mInfo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        appBar("地图选点");
        mMapView.onCreate(null);
        mAMap = mMapView.getMap();
        mAMap.setOnCameraChangeListener(this);
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);

        setRecycleViewLayoutManager(mRecyclerView);
        mAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_choose_address, new ArrayList<PoiItem>()) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.tv_poi_name, item.getTitle())
                        .setText(R.id.tv_poi_address, item.getCityName() + item.getAdName() + item.getSnippet());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPicked = mAdapter.getData().get(position);
                ll_layout.setVisibility(View.GONE);
                KeyBoardUtils.hideSoftInput(et_search, ChooseAddressActivity.this);
                LatLonPoint point = mPicked.getLatLonPoint();
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), ZOOM));
            }
        });

        // The caller's bean: its search text comes back into the field, and its point (when it has
        // one) is where the map opens.
        MapInfoBean bean = (MapInfoBean) getIntent().getSerializableExtra("bean");
        if (bean != null && !TextUtils.isEmpty(bean.getSearchName())) {
            et_search.setText(bean.getSearchName());
        }
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        if (bean != null && bean.getLatitude() != 0 && bean.getLongitude() != 0) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.getLatitude(), bean.getLongitude()), ZOOM));
        } else {
            mLocationClient.startLocation();
        }
    }

    /** Lists the places matching the keyword under the search field; an empty keyword hides the list. */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setNewData(new ArrayList<PoiItem>());
            ll_layout.setVisibility(View.GONE);
            return;
        }
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", tv_site.getText().toString()));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // An answer to a keyword that has since changed is dropped; the newer search answers too.
        if (rCode != SEARCH_OK || TextUtils.isEmpty(getETString(et_search))) {
            return;
        }
        List<PoiItem> pois = result.getPois();
        mAdapter.setNewData(pois);
        ll_layout.setVisibility(pois.isEmpty() ? View.GONE : View.VISIBLE);
        if (pois.isEmpty()) {
            toastShow("没有找到相关地点");
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (mPicked != null && (mPicked.getLatLonPoint().getLatitude() != position.target.latitude
                || mPicked.getLatLonPoint().getLongitude() != position.target.longitude)) {
            mPicked = null;
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                new LatLonPoint(position.target.latitude, position.target.longitude), 200, GeocodeSearch.AMAP));
    }

    /**
     * The region and the nearest place of the map's centre: a place tapped in the list keeps its
     * name; otherwise the nearest place names the point.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != SEARCH_OK || result == null || result.getRegeocodeAddress() == null) {
            toastShow("未能获取该位置的地址");
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        PoiItem place = mPicked != null ? mPicked : address.getPois().get(0);
        LatLng target = mAMap.getCameraPosition().target;
        mInfo = new MapInfoBean();
        mInfo.setLatitude(target.latitude);
        mInfo.setLongitude(target.longitude);
        mInfo.setCityName(place.getProvinceName() + place.getCityName() + place.getAdName());
        mInfo.setCityCode(place.getAdCode());
        mInfo.setSearchName(place.getTitle());
        mInfo.setSite(place.getSnippet());
        tv_site.setText(place.getCityName());
        tv_name.setText(place.getTitle());
        tv_address.setText(mInfo.getCityName() + mInfo.getSite());
        tv_location_address.setText(mInfo.getCityName() + mInfo.getSite() + " " + place.getTitle());
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            toastShow("定位失败");
            return;
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), ZOOM));
    }

    @Override
    @OnClick({R.id.iv_location, R.id.iv_back, R.id.rl_get_info, R.id.iv_clear, R.id.tv_confirm, R.id.iv_clear_name, R.id.iv_clear_phone})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_location:
                mLocationClient.startLocation();
                break;
            case R.id.rl_get_info:
                if (mInfo == null) {
                    toastShow("请先在地图上选择位置");
                    return;
                }
                ll_layout_site.setVisibility(View.GONE);
                ll_layout_affirm.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.tv_confirm:
                if (mInfo == null) {
                    toastShow("请先在地图上选择位置");
                    return;
                }
                mInfo.setName(getETString(et_name));
                mInfo.setPhone(getETString(et_phone));
                Intent intent = new Intent();
                intent.putExtra("bean", mInfo);
                setResult(CHOOSE_ADDRESS_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mLocationClient.onDestroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
