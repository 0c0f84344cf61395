/*
 * Starts the app on the home screen after putting the shared values in UrlContent in place. A
 * saved back-end base replaces the default and the addresses are rebuilt, the device id is read,
 * and a saved token with its branch values is restored into the request headers. Two requests then
 * go out with empty params: the about reply for the service phone, and the party info only when an
 * Authorization header is set. Their replies fill UrlContent fields that loginAuthentication,
 * clickToJudge and other screens read. The home fragment is added last.
 */
package com.lanvalor.wuche_shipper;

import android.provider.Settings;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.HomeFragment;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsBean;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.OtherLoginActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * The launcher: shows the home screen. At start it takes the saved settings (the back end's
 * address, the token of the last sign-in), loads the service phone and, when signed in, the
 * party's values that the screens read.
 */
public class MainActivity extends WCBaseActivity implements BaseView<String> {

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The base must be set and refreshUrl called before any request below, since every address
        // was built from the old BASE_URL when UrlContent was loaded.
        String ip = SPUtils.get(this, "ip_key", "");
        if (!TextUtils.isEmpty(ip)) {
            UrlContent.BASE_URL = ip;
            UrlContent.refreshUrl();
        }
        UrlContent.DEVICE_ID = getStringText(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        String token = SPUtils.get(this, "wc_token", "");
        // Restores the last sign-in only when the headers carry no token yet, so a header already
        // set is not overwritten; with no saved token the user stays signed out and
        // loginAuthentication later sends them to sign in.
        if (TextUtils.isEmpty(mHeaders.get("Authorization")) && !TextUtils.isEmpty(token)) {
            UrlContent.TOKEN = token;
            UrlContent.BRANCH_CODE = SPUtils.get(this, "branch_code", "");
            UrlContent.SECOND_UPLOAD_DETAIL = SPUtils.get(this, "second_upload_detail_key", "");
            mHeaders.put("Authorization", "Bearer " + token);
            mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        }

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Both requests share mParams, cleared so that neither carries parameters left from
        // earlier use.
        mParams.clear();
        //客服电话
        mPresenter.getData(UrlContent.ABOUT_US_URL, mParams, mHeaders, 100);
        // Without a token the party info is not asked for, so the user fields in UrlContent keep
        // their previous or empty values.
        if (!TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            //用户信息
            mPresenter.getData(UrlContent.SHIPMENT_HZZY_SHOW, mParams, mHeaders, 200);
        }

        // After a re-creation the fragment manager already holds the restored HomeFragment in
        // fl_content, and adding again would stack a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, HomeFragment.getInstance()).commit();
        }
    }

    /**
     * Opens the sign-in screen while nobody is signed in.
     *
     * @return true when the user has to sign in first
     */
    public boolean loginAuthentication() {
        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            openActivity(OtherLoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * A shipper whose ID card has expired ("1") has to renew the certification before going on.
     *
     * @return true when the user may not go on yet
     */
    public boolean clickToJudge() {
        if ("1".equals(UrlContent.ID_EXPIRE)) {
            toastShow("您的身份证已过期，请重新上传认证信息");
            openActivity(CertificationActivity.class);
            return true;
        }
        return false;
    }

    @Override
    public void success(String data) {
        // Reads the reply as party info; a null data leaves every user field as it was.
        UserInfoBean.DataBean user = JsonUtils.GsonToBean(data, UserInfoBean.class).getData();
        if (user == null) {
            return;
        }
        UrlContent.USER_CODE = getStringText(user.getCode());
        UrlContent.USER_PHONE = getStringText(user.getPhone());
        // An empty value becomes "0", which ChooseAddressActivity's description treats as not map
        // mode.
        UrlContent.CHOOSE_MAP = TextUtils.isEmpty(user.getChooseMap()) ? "0" : user.getChooseMap();
        UrlContent.IS_TAX = getStringText(user.getIsTax());
        UrlContent.STAFF_TYPE = getStringText(user.getStaffType());
        UrlContent.PARTY_TYPE = getStringText(user.getPartyType());
        // clickToJudge compares this with "1" to force a new certification.
        UrlContent.ID_EXPIRE = getStringText(user.getIdExpire());
    }

    @Override
    public void others(String data, int requestCode) {
        // Any parse failure is printed and swallowed, leaving TEL_PHONE unchanged.
        try {
            AboutUsBean.DataBean about = JsonUtils.GsonToBean(data, AboutUsBean.class).getData();
            if (about != null && !TextUtils.isEmpty(about.getMobilePhone())) {
                // The phone field may hold several numbers separated by commas; only the first,
                // trimmed, is kept, so "a , b" gives "a".
                UrlContent.TEL_PHONE = about.getMobilePhone().split(",")[0].trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    /**
     * Failures of the start-up requests are ignored, and the screens work on with whatever values
     * UrlContent already holds.
     */
    @Override
    public void failed(String msg) {
    }
}
