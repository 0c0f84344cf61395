/*
 * Runs the SMS-code login screen. On open it loads the list of branches, fills a picker and
 * preselects the first entry. Tapping the code button checks the phone and branch, then sends a
 * pre-check; `others` reads the status and either shows an image-code popup or sends the code at
 * once through `getVerificationCode`. That method starts a 60-second countdown on the button and
 * posts the code request when the countdown subscribes. Login posts the phone, code and branch;
 * `success` stores the token and opens the main screen. Every request reuses the shared `mParams`
 * map and clears it first.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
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
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Implements `BaseView<String>` so the presenter hands back raw JSON strings, which each callback
 * parses into its own bean type.
 */
public class OtherLoginActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;//验证码
    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;//获取验证码按钮
    @BindView(R.id.tv_branch)
    TextView tv_branch;//机构名字
    @BindView(R.id.ll_branch)
    LinearLayout ll_branch;//选择机构

    /**
     * Countdown length in seconds. With take(mCountdownSeconds + 1) the button shows 60s down to 0s.
     */
    private int mCountdownSeconds = 60;
    /**
     * Filled in the same order as `mData`, so a picker index `options1` points straight at
     * `mData.get(options1)`.
     */
    private ArrayList<String> branchList = new ArrayList<>();
    private List<BranchCodeBean.DataBean> mData;
    /**
     * Defaults to the first branch in `refresh`, then follows the picker. It is sent with both the
     * code request and the login.
     */
    private String mBranchCode;//机构code
    private String mBranchCode1;//前一个机构code

    private OptionsPickerView<String> mPvOptions;
    /**
     * Formats the login `time` field as 14 digits, from the year down to the second.
     */
    private SimpleDateFormat mFormatter;
    /**
     * Countdown subscription, kept so `onDestroy` can stop it.
     */
    private Subscription mSubscribe;
    private BasePresenterImpl mPresenter;
    private PopupWindowGraphicVerification mPopupWindowGraphicVerification;
    /**
     * Phone captured when the code button was tapped. The popup's image reload and the code
     * request use this value, not the field's current text.
     */
    private String mPhone;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login_other;
    }

    @Override
    protected void initView() {
        appBar("验证码登录");
        //时间格式
        mFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Loads the branch list (tag 201) as soon as the screen opens; `refresh` parses the reply.
        showDialog();
        mParams.clear();
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 201);

        //机构选择
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Works because `branchList` was built from `mData` in the same order.
                BranchCodeBean.DataBean dataBean = mData.get(options1);
                tv_branch.setText(dataBean.getGroupName());
                mBranchCode = dataBean.getCode();
            }
        }).build();

        //验证码弹窗
        mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
        mPopupWindowGraphicVerification.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // `"a-a"` is the value the popup sends when its image is tapped. The image is
                // reloaded for the same phone and no code is sent.
                if (object.toString().equals("a-a")) {
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                    return;
                }
                // Any other value is the image code the user typed.
                getVerificationCode(object.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the phone field on each resume whenever a stored phone exists.
        if (!TextUtils.isEmpty(UrlContent.USER_PHONE))
            et_phone.setText(UrlContent.USER_PHONE);
    }

    @Override
    @OnClick({R.id.btn_getVerificationCode, R.id.btn_login, R.id.ll_branch, R.id.tv_forget, R.id.tv_register, R.id.tv_text})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_getVerificationCode:
                // Stored in a field because `others` and `getVerificationCode` run later and still
                // need this number.
                mPhone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请先选择机构");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("phone", mPhone);
                mParams.put("branchCode", mBranchCode);
                // Pre-check with tag 100, handled in `others`. The code itself is sent only after
                // this reply arrives.
                mPresenter.getData(UrlContent.DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 100);
                break;
            case R.id.btn_login://登录
                String phone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                String code = et_verificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toastShow(getString(R.string.toast2));
                    return;
                }
                // Takes the current clock time, giving a value such as `yyyyMMddHHmmss` with 14
                // digits.
                Date curDate = new Date(System.currentTimeMillis());
                String timestamp = mFormatter.format(curDate);
                showDialog();
                mParams.clear();
                mParams.put("client_id", UrlContent.CLIENT_ID);
                mParams.put("client_secret", UrlContent.CLIENT_SECRET);
                mParams.put("grant_type", "password");
                mParams.put("response_type", "token");
                mParams.put("device_id", UrlContent.DEVICE_ID);
                mParams.put("phone", phone);
                mParams.put("code", code);
                mParams.put("login_type", "SHIPMENT");
                mParams.put("time", timestamp);
                mParams.put("branchCode", mBranchCode);
                mPresenter.postData(UrlContent.LOGIN_TWO_URL, mParams, mHeaders, 200);
                break;
            case R.id.ll_branch://机构选择
                // Until the branch list has arrived the picker has no items, so the tap is
                // ignored.
                if (mData == null || mData.isEmpty()) return;
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;
            case R.id.tv_forget://忘记密码
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_text://阅读隐私协议
                mBundle.clear();
                mBundle.putString("title", "隐私协议");
                mBundle.putString("url", UrlContent.PRIVACY_PROTOCOL_URL);
                openActivity(WebActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        LoginBean loginBean = JsonUtils.GsonToBean(data, LoginBean.class);
        String access_token = loginBean.getData().getAccess_token();
        // Replaces the headers so that later requests carry the bearer token and the device id.
        mHeaders.clear();
        mHeaders.put("Authorization", "Bearer " + access_token);
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        SPUtils.put(this, "wc_token", access_token);
        UrlContent.TOKEN = access_token;
        UrlContent.USER_CODE = loginBean.getData().getParty().getCode();
        // Branch data is read inside `try`, so missing branch or config parts only log an error
        // and the login still completes. If only the config lookup fails, the branch code is
        // already saved.
        try {
            UrlContent.BRANCH_CODE = loginBean.getData().getBranch().getCode();
            SPUtils.put(this, "branch_code", UrlContent.BRANCH_CODE);
            UrlContent.SECOND_UPLOAD_DETAIL = loginBean.getData().getBranch().getPartyGroupConfigCacheMap().getOrderDetailOperate_secondUploadDetail().getConfigValue();
            SPUtils.put(this, "second_upload_detail_key", UrlContent.SECOND_UPLOAD_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setALiasAndTags();
        KeyBoardUtils.hideSoftInput(this);
        openActivity(MainActivity.class);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // Appends each group name to `branchList`, gives the picker that list and preselects the
        // first branch.
        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(data, BranchCodeBean.class);
        mData = branchCodeBean.getData();
        for (int i = 0; i < mData.size(); i++) {
            branchList.add(mData.get(i).getGroupName());
        }
        mPvOptions.setPicker(branchList);
        // With an empty list, `mBranchCode` stays unset, so the code button stops at the "choose a
        // branch first" check.
        if (branchList.isEmpty()) return;
        BranchCodeBean.DataBean dataBean = mData.get(0);
        tv_branch.setText(dataBean.getGroupName());
        mBranchCode = dataBean.getCode();
    }

    @Override
    public void failed(String data) {
        hideDialog();
        toastShow(data);
    }

    @Override
    public void loadMore(String data) {

    }


    @Override
    public void others(String data, int what) {
        // Only the pre-check reply is handled here: 400 asks for an image code first, 0 is an
        // unregistered phone, any other status sends the code at once. A parse failure is logged
        // and shows nothing to the user.
        if (what ==100) {
            hideDialog();
            try {
                BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
                if (baseBean.status == 400) {//需要输入图形验证码
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                    mPopupWindowGraphicVerification.showAtLocation(ll_branch, Gravity.CENTER, 0, 0);
                } else if (baseBean.status == 0) {
                    toastShow("该手机号未注册");
                } else {//已注册且无需图形验证码，直接发送
                    // An empty image code is sent when no image check is needed.
                    getVerificationCode("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not touch the button after the screen is gone.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed())
            mSubscribe.unsubscribe();
    }

    /*
     * 获取验证码逻辑
     */
    private void getVerificationCode(String code) {
        // `interval` emits 0, 1, 2 and so on each second, and `take(61)` stops it after 61 items.
        // `map` turns these into 60 down to 0, so the button shows "60s" at first and "0s" on the
        // last tick, then `onCompleted` resets it.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCountdownSeconds + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return mCountdownSeconds - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Locks the branch row and the button for the whole countdown, so the
                        // branch cannot change after the code was sent for it.
                        ll_branch.setEnabled(false);
                        btn_getVerificationCode.setEnabled(false);
                        mBranchCode1 = mBranchCode;
                        mParams.clear();
                        mParams.put("phone", mPhone);
                        mParams.put("partyGroupCode", mBranchCode);
                        mParams.put("imageCode", code);
                        // Runs once, when the countdown is subscribed, so the request goes out
                        // together with the first tick. Tag 11 marks this reply.
                        mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 11);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onNext(Long number) {
                        btn_getVerificationCode.setText(number + "s");
                    }
                });
    }
}
