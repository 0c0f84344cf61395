/*
 * Shows and edits a shipper's real-name certification: ID card photos, a business licence photo
 * for company shippers, region codes, and two ID validity date rows that a long-term checkbox can
 * lock. On start it fetches the field configuration, which loadMore parses. loadMore then marks
 * the required fields and requests the saved certification info, which refresh uses to fill the
 * form. Picking a photo goes through the upload screen. The returned URL then starts an OCR
 * request that others parses to pick up region codes or check the long-term box. Saving sends the
 * collected image URLs and region codes, and success closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

//实名认证信息
public class CertificationActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    public static final int CERTIFICATION_CODE = 0x76;

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text1_1)
    TextView tv_text1_1;
    @BindView(R.id.tv_text2_1)
    TextView tv_text2_1;
    @BindView(R.id.tv_text3_1)
    TextView tv_text3_1;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.tv_text4_1)
    TextView tv_text4_1;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_authStatus)
    TextView tv_authStatus;
    @BindView(R.id.ll_image4)
    LinearLayout ll_image4;
    @BindView(R.id.cl_layout1)
    ConstraintLayout cl_layout1;
    @BindView(R.id.cl_layout2)
    ConstraintLayout cl_layout2;
    @BindView(R.id.cb_longTerm)
    CheckBox cbLongTerm;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_link)
    TextView tv_link;

    /**
     * Sixteen required-field markers, listed in the order of these ids; loadMore toggles each one
     * by its list index, so reordering the ids changes which marker follows which config flag.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
            R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16})
    List<TextView> tv;

    @BindView(R.id.tv_idText1)
    TextView tv_idText1;

    /**
     * Built in initView and shared by every request; the int passed with each call separates field
     * config (202), info (201), save (200) and the OCR requests (10, 14, 13).
     */
    private BasePresenterImpl mPresenter;

    /**
     * Built once and reused; each date-row tap sets a fresh start date on it and then builds and
     * shows a new picker.
     */
    private TimePickerBuilder mTimePickerBuilder;
    private View mDateRow; // the date row whose picker is open

    private String countyCode = ""; // 编码
    private String idImg = ""; //身份证正面
    private String idBackImg = ""; //身份证背面
    private String idInhandImg = ""; // 身份证手持
    private String mProvinceCode = ""; // 省
    private String mCityCode = ""; // 市
    private String licenseImg = ""; // 营业执照 图片

    /**
     * One upload intent reused for all four photo slots; every open overwrites the same extras, so
     * no value from an earlier slot carries over.
     */
    private Intent mIntent;

    /**
     * Reused single-image list for the read-only viewer; it is cleared before each use so only the
     * tapped photo is shown.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Field configuration from loadMore; it stays null until that response arrives, and the save
     * handler checks for this before reading any flag.
     */
    private FieldFromBean.DataBean mData;

    /**
     * True only for STAFF_TYPE "0" or "1"; when false, photo slots open the viewer instead of the
     * upload screen and the date rows start disabled.
     */
    private boolean mCanEdit;

    /**
     * Matches a leading yyyy-MM-dd date with month 01–12 and day 01–31; there is no end anchor, so
     * trailing text after the day is allowed.
     */
    Pattern mPattern = Pattern.compile("^[0-9]{4}[-]([0][1-9]|[1][0-2])-([0][1-9]|[1,2][0-9]|[3][0-1])");

    /**
     * Sets up the view state before the first request, so callbacks arriving later find the
     * presenter, intent and picker already built.
     */
    @Override
    protected void initView() {
        appBar("认证信息");

        cbLongTerm.setOnCheckedChangeListener(this);

        // The expiry notice shows only when ID_EXPIRE is exactly "1"; the isEmpty check keeps a
        // null value from reaching equals.
        tv_idText1.setVisibility(!TextUtils.isEmpty(UrlContent.ID_EXPIRE) && UrlContent.ID_EXPIRE.equals("1") ? View.VISIBLE : View.GONE);

        mCanEdit = UrlContent.STAFF_TYPE.equals("0") || UrlContent.STAFF_TYPE.equals("1");

        tv_link.setText(UrlContent.STAFF_TYPE.equals("0") ? "托运人姓名" : "联系人");
        tv_account.setText(UrlContent.STAFF_TYPE.equals("0") ? "通信地址" : "企业通信地址");

        // Read-only users get disabled date rows, and a disabled view does not deliver clicks, so
        // the picker cannot open.
        if (!mCanEdit) setClick();

        // 是否可以修改，true为可以。否则不可以。
        rl_layout.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The loading dialog opened here is closed by whichever callback handles the first
        // response, or by failed.
        showDialog();
        mIntent = new Intent(CertificationActivity.this, UploadImageActivity.class);
        // The picked date shows as yyyy-MM-dd in the date row that was tapped; the save sends no
        // date.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // mDateRow is set in onClick before the picker is shown, so the date lands in the
                // row that was tapped; the text turns black once a date is set.
                TextView dateText = mDateRow.findViewById(R.id.tv_date);
                dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                dateText.setTextColor(getResources().getColor(R.color.x_black));
            }
        });

        mParams.clear();
        // Company shippers ask for the "shipmentCompany" field set; every other party type asks
        // for "shipment".
        mParams.put("fieldFrom", UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? "shipmentCompany" : "shipment");
        // Starts the load chain: loadMore handles this config and then requests the saved info,
        // which refresh applies.
        mPresenter.getData(UrlContent.FIELD_FROM_URL, mParams, mHeaders, 202);
    }

    /**
     * Only the two date rows are disabled; photo slots stay clickable and switch to view-only mode
     * instead.
     */
    private void setClick() {
        cl_layout1.setEnabled(false);
        cl_layout2.setEnabled(false);
    }

    /**
     * The save, photo-slot and date-row clicks all come here; super.onClick runs first for
     * whatever the base activity handles.
     */
    @Override
    @OnClick({R.id.btn_save, R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4, R.id.cl_layout1, R.id.cl_layout2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // 保存
                // Without the field configuration nothing was loaded, and a save would clear the
                // stored images.
                if (mData == null) {
                    toastShow("认证信息未加载，请返回后重试");
                    return;
                }
                // A photo is required only when its config flag is "1". For example, with
                // identificationImg = "1" and no front photo uploaded, the save stops with a
                // toast.
                if (getStringText(mData.getIdentificationImg()).equals("1") && TextUtils.isEmpty(idImg)) {
                    toastShow("请上传身份证人像面照片"); //身份证人像面照片
                    return;
                }
                if (getStringText(mData.getIdentificationBackImg()).equals("1") && TextUtils.isEmpty(idBackImg)) {
                    toastShow("请上传身份证国徽面照片"); //身份证国徽面照片
                    return;
                }
                if (getStringText(mData.getIdentificationInhandImg()).equals("1") && TextUtils.isEmpty(idInhandImg)) {
                    toastShow("请上传手持身份证合照"); //手持身份证合照
                    return;
                }
                // The licence photo is checked only for SHIPMENT_COMPANY, matching refresh, which
                // shows the licence slot only for that party type.
                if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                    //托运方为企业
                    if (getStringText(mData.getBusinessLicenseImg()).equals("1") && TextUtils.isEmpty(licenseImg)) {
                        toastShow("请上传企业营业执照"); //请上传企业营业执照
                        return;
                    }
                }

                showDialog();

                // Text fields go out as empty strings and no validity date is sent; only the image
                // URLs and region codes carry collected values.
                mParams.clear();
                mParams.put("identificationNumber", "");
                mParams.put("countyCode", countyCode);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mParams.put("identificationImg", idImg); // 个人托运人身份证正面
                mParams.put("identificationBackImg", idBackImg); //  个人托运人身份证国徽
                mParams.put("identificationInhandImg", idInhandImg);
                mParams.put("companyName", "");
                mParams.put("businessLicenseImgNumber", "");
                mParams.put("businessLicenseImg", licenseImg);
                mParams.put("legalName", "");

                // Request code 200; its response goes to success, which shows the server message
                // and closes the screen.
                mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);
                break;

            case R.id.cl_layout1:
            case R.id.cl_layout2:
                // Remembered so that onTimeSelect writes into the tv_date child of this same row.
                mDateRow = view;
                // The range starts at the current time with no upper bound, so past dates cannot
                // be picked.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null)
                        .build()
                        .show();
                break;
            case R.id.ll_image1: //身份证正面相片

                // 可修改时打开上传页，否则仅查看图片
                if (mCanEdit) {
                    mIntent.putExtra("url", idImg);
                    mIntent.putExtra("type", 0);
                    mIntent.putExtra("bool", mCanEdit);
                    mIntent.putExtra("title", "身份证人像面照片");
                    startActivityForResult(mIntent, 10);
                } else {
                    // Read-only users get a viewer with just this photo; an empty URL is still
                    // added as the single entry.
                    imgList.clear();
                    imgList.add(idImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image2: // 身份证国徽面照片

                if (mCanEdit) {
                    mIntent.putExtra("url", idBackImg);
                    mIntent.putExtra("type", 1);
                    mIntent.putExtra("bool", mCanEdit);
                    mIntent.putExtra("title", "身份证国徽面照片");
                    startActivityForResult(mIntent, 11);
                } else {
                    imgList.clear();
                    imgList.add(idBackImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image3:

                if (mCanEdit) {
                    mIntent.putExtra("url", idInhandImg);
                    mIntent.putExtra("type", 2);
                    mIntent.putExtra("bool", mCanEdit);
                    mIntent.putExtra("title", "手持身份证合照");
                    startActivityForResult(mIntent, 12);
                } else {
                    imgList.clear();
                    imgList.add(idInhandImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.ll_image4: //企业营业执照

                if (mCanEdit) {
                    mIntent.putExtra("url", licenseImg);
                    mIntent.putExtra("type", 3);
                    mIntent.putExtra("bool", mCanEdit);
                    mIntent.putExtra("title", "企业营业执照照片");
                    startActivityForResult(mIntent, 13);
                } else {
                    imgList.clear();
                    imgList.add(licenseImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Handles the save response. The screen closes after the toast, whether or not the message
     * reports an error.
     */
    @Override
    public void success(String o) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(o, BaseBean.class); // 此处200， 只有提交。
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    /**
     * Fills the form from the saved certification info. Non-empty image URLs are kept in the
     * fields, so a save without a new upload sends them back unchanged.
     */
    @Override
    public void refresh(String o) {
        hideDialog();
        CertificationBean certificationBean = JsonUtils.GsonToBean(o, CertificationBean.class);
        CertificationBean.DataBean data = certificationBean.getData();
        // Status 0–3 each get a message; any other value leaves the text as it was.
        switch (data.getAuthStatus()) { // 认证状态：0-未认证，1-认证中，2-认证不通过，3-认证通过
            case 0:
                tv_authStatus.setText("您还没有通过实名认证");
                break;
            case 1:
                tv_authStatus.setText("实名认证审核中");
                break;
            case 2:
                tv_authStatus.setText("实名认证审核未通过");
                break;
            case 3:
                tv_authStatus.setText("您已通过实名认证");
                break;
            default:
                break;
        }
        // The licence section and slot show only for company shippers; everyone else has them
        // hidden.
        if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
            //托运方为企业,显示营业执照
            ll_layout.setVisibility(View.VISIBLE);
            ll_image4.setVisibility(View.VISIBLE);
        } else {
            ll_layout.setVisibility(View.GONE);
            ll_image4.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getIdentificationImg())) {
            idImg = data.getIdentificationImg();
            tv_text1.setText("身份证人像面照片已上传");
            // An uploaded ID label turns red when ID_EXPIRE is "1" and blue otherwise; the other
            // ID slots and onActivityResult apply the same rule.
            tv_text1.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE) && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text1_1.setText("（点击修改）");
            tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationBackImg())) {
            idBackImg = data.getIdentificationBackImg();
            tv_text2.setText("身份证国徽面照片已上传");
            tv_text2.setTextColor(getResources().getColor(!TextUtils.isEmpty(UrlContent.ID_EXPIRE) && UrlContent.ID_EXPIRE.equals("1") ? R.color.x_red : R.color.x_blue));
            tv_text2_1.setText("（点击修改）");
            tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationInhandImg())) {
            idInhandImg = data.getIdentificationInhandImg();
            tv_text3.setText("手持身份证合照已上传");
            tv_text3.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
            tv_text3_1.setText("（点击修改）");
            tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getBusinessLicenseImg())) {
            licenseImg = data.getBusinessLicenseImg();
            tv_text4.setText("企业营业执照已上传");
            tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
            tv_text4_1.setText("（点击修改）");
            tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
        }

        //保存地区编码
        countyCode = data.getCountyCode();
        // Region codes are replaced with whatever the info holds, so codes set earlier by OCR or
        // the address picker are overwritten if this response arrives later.
        mProvinceCode = data.getProvinceCode();
        mCityCode = data.getCityCode();
        // A stored due date containing "2999" counts as long-term; checking the box runs
        // onCheckedChanged, which disables both date rows.
        if (getStringText(data.getIdCardDueDate()).contains("2999"))
            cbLongTerm.setChecked(true);
    }

    /**
     * Parses the field configuration; a flag of "1" makes a field required, which shows its marker
     * and makes the save handler demand the matching photo.
     */
    @Override
    public void loadMore(String o) {
        FieldFromBean fieldFromBean = JsonUtils.GsonToBean(o, FieldFromBean.class);
        mData = fieldFromBean.getData();
        // Markers use INVISIBLE, not GONE, so a hidden marker still takes its space and the labels
        // do not shift.
        tv.get(0).setVisibility(getStringText(mData.getUserName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(1).setVisibility(getStringText(mData.getIdentificationNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(2).setVisibility(getStringText(mData.getCompanyName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(3).setVisibility(getStringText(mData.getLegalName()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        // Markers 1 and 4 both follow identificationNumber, so they always show or hide together.
        tv.get(4).setVisibility(getStringText(mData.getIdentificationNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(5).setVisibility(getStringText(mData.getBusinessLicenseImgNumber()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(6).setVisibility(getStringText(mData.getMyTaxOrgan()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(7).setVisibility(getStringText(mData.getAreaList()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(8).setVisibility(getStringText(mData.getAddress()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(9).setVisibility(getStringText(mData.getPrefix()).equals("1") ? View.VISIBLE : View.INVISIBLE);

        tv.get(10).setVisibility(getStringText(mData.getIdentificationImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(11).setVisibility(getStringText(mData.getIdentificationBackImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(12).setVisibility(getStringText(mData.getIdentificationInhandImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(13).setVisibility(getStringText(mData.getBusinessLicenseImg()).equals("1") ? View.VISIBLE : View.INVISIBLE);

        // Markers 14 and 15 share idCardDueDate, one for each of the two date rows.
        tv.get(14).setVisibility(getStringText(mData.getIdCardDueDate()).equals("1") ? View.VISIBLE : View.INVISIBLE);
        tv.get(15).setVisibility(getStringText(mData.getIdCardDueDate()).equals("1") ? View.VISIBLE : View.INVISIBLE);

        // Only requested after the config is stored, so mData is set before refresh runs and
        // before the user can usefully press save.
        mParams.clear();
        mPresenter.getData(UrlContent.CERTIFICATION_INFO_URL, mParams, mHeaders, 201);
    }

    @Override
    public void failed(String failed) {
        hideDialog();
        toastShow(failed);
    }

    /**
     * Parses OCR results by request code: 10 is the ID front, 14 the ID back and 13 the licence. A
     * parse failure or a non-zero status leaves all state unchanged.
     */
    @Override
    public void others(String o, int requestCode) {
        hideDialog();
        switch (requestCode) {
            case 10: // 身份证
                IdBean idBean;
                IdBean.DataBean idData;
                try {
                    // A response that does not parse is logged and dropped, so the upload still
                    // counts even if recognition fails.
                    idBean = JsonUtils.GsonToBean(o, IdBean.class);
                    idData = idBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (idBean.getStatus() != 0) return;
                if (idData == null) return;
                // Company shippers keep their existing region codes; OCR codes from the ID are not
                // used for them.
                if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                    //托运人为企业，不取识别出的地区编码
                    return;
                }
                // All three codes must be non-empty and not "无". If the county comes back as "无",
                // none of the three is stored, which keeps the province, city and county codes
                // consistent with each other.
                if (!TextUtils.isEmpty(idData.getCountyCode()) && !idData.getCountyCode().equals("无")
                        && !TextUtils.isEmpty(idData.getProvinceCode()) && !idData.getProvinceCode().equals("无")
                        && !TextUtils.isEmpty(idData.getCityCode()) && !idData.getCityCode().equals("无")) {//地区编码都有效时才保存
                    countyCode = idData.getCountyCode();
                    mProvinceCode = idData.getProvinceCode();
                    mCityCode = idData.getCityCode();
                }
                break;
            // Back-of-card OCR; its only effect here is possibly checking the long-term box.
            case 14: // 国徽
                BackIdBean backIdBean;
                BackIdBean.DataBean backIdData;
                try {
                    backIdBean = JsonUtils.GsonToBean(o, BackIdBean.class);
                    backIdData = backIdBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (backIdBean.getStatus() != 0) return;
                if (backIdBean.getData() == null) return;
                if (!TextUtils.isEmpty(backIdData.getExpiryDate()) && !backIdData.getExpiryDate().equals("无")) { // 日期不为空，且不为无的情况下
                    // Keeps only digits and hyphens, so "2019.05.10-2029.05.10" becomes
                    // "20190510-20290510".
                    String expiryData = backIdData.getExpiryDate().replaceAll("[^0-9\\-]", "");
                    mPattern.matcher(expiryData);
                    // The long-term test reads the raw expiry string. An expiry such as
                    // "2999-12-31" contains "2999", so the box is checked and both date rows are
                    // locked.
                    if (getStringText(backIdData.getExpiryDate()).contains("9999") || getStringText(backIdData.getExpiryDate()).contains("2999")) {
                        cbLongTerm.setChecked(true);
                    }
                }
                break;
            // Licence OCR is parsed and its status checked, but nothing from it is stored.
            case 13: // 营业执照
                BusinessLicenseBean businessLicenseBean;
                BusinessLicenseBean.DataBean data;
                try {
                    businessLicenseBean = JsonUtils.GsonToBean(o, BusinessLicenseBean.class);
                    data = businessLicenseBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (businessLicenseBean.getStatus() != 0) return;
                if (data == null) return;
                break;
            default:
                break;
        }
    }

    /**
     * Handles two kinds of result: address picks, recognised by their result code, and photo
     * uploads, recognised by UPLOAD_IMAGE_CODE plus the request code. Any other result, including
     * a cancelled one, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker returns region codes; the upload screen returns an uploaded image
        // URL for the slot given by requestCode.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            data.getStringExtra("city");
            // The picker's "code" extra is taken as the county code, next to its province and city
            // codes.
            countyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
        } else {
            if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE) { // 图片上传返回
                switch (requestCode) {
                    case 10:
                        // Stores the new front URL and marks the slot as uploaded, then sends the
                        // URL for front OCR; its answer comes back in others under request code
                        // 10.
                        idImg = data.getStringExtra("url");
                        tv_text1.setText("身份证人像面照片已上传");
                        tv_text1.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                        tv_text1_1.setText("（点击修改）");
                        tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
                        //身份证调OCR接口
                        showDialog();
                        mParams.clear();
                        mParams.put("image", idImg);
                        mParams.put("ocrType", "ocrIdidentityCardFront");
                        mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
                        break;
                    case 11:
                        idBackImg = data.getStringExtra("url");
                        tv_text2.setText("身份证国徽面照片已上传");
                        tv_text2.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                        tv_text2_1.setText("（点击修改）");
                        tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
                        showDialog();
                        mParams.clear();
                        mParams.put("image", idBackImg);
                        mParams.put("ocrType", "ocrIdidentityCardFrontBack");
                        // The back photo is uploaded with request 11 but recognised under code 14,
                        // which is the case that reads the expiry date in others.
                        mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 14);
                        break;
                    // The in-hand photo is stored and labelled only; no OCR request is made for
                    // it.
                    case 12:
                        // 手持身份证
                        idInhandImg = data.getStringExtra("url");
                        tv_text3.setText("手持身份证合照已上传");
                        tv_text3.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                        tv_text3_1.setText("（点击修改）");
                        tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
                        break;
                    case 13:
                        // 营业执照
                        licenseImg = data.getStringExtra("url");
                        tv_text4.setText("企业营业执照已上传");
                        tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                        tv_text4_1.setText("（点击修改）");
                        tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
                        //企业orc
                        showDialog();
                        mParams.clear();
                        mParams.put("image", licenseImg);
                        mParams.put("ocrType", "ocrBusinessLicense");
                        // Licence OCR uses code 13, the same number as the upload request; others
                        // only checks its status.
                        mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 13);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 长期有效
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //选中长期有效时不可选择日期
        cl_layout1.setEnabled(!isChecked);
        // Both date rows follow the box: checked means long-term validity with no dates to pick,
        // and unchecked enables both rows again.
        cl_layout2.setEnabled(!isChecked);
    }

}
