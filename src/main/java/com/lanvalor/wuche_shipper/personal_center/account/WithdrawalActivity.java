/*
 * Withdrawal request screen: on start it fetches the user's business info and shows the linked
 * bank card number. On save it checks the typed amount against the maximum passed in the launching
 * intent, then posts a withdrawal for the related order. Both requests go through one
 * BasePresenterImpl, which reports back through the BaseView callbacks. A progress dialog is shown
 * before each request and hidden in success, refresh or failed.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.InternetBusinessInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class WithdrawalActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_money)
    EditText mMoney;
    @BindView(R.id.tv_bankInfo)
    TextView bankInfo;

    /**
     * Maximum withdrawable amount, read from the intent in initView; it is shown in the hint and
     * is the upper bound checked on save.
     */
    private String mRefundAmount;
    private BasePresenterImpl mPresenter;
    private String mRelateOrderNo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        appBar("提现申请");
        setEditText(mMoney,2);
        mRefundAmount = getIntent().getStringExtra("refundAmount");
        mRelateOrderNo = getIntent().getStringExtra("relateOrderNo");
        mMoney.setHint("最高可提现¥"+mRefundAmount+"元");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialogCancelable();
        // mParams is a map reused by every request, so it is cleared first to keep keys from an
        // earlier request out of this one.
        mParams.clear();
        mPresenter.getData(UrlContent.INTERNET_BUSINESS_INFO_URL+ UrlContent.USER_CODE, mParams, mHeaders, 200);
    }

    @Override
    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_save:
                // Example: with a maximum of "100", an entry of 0 or 150 is rejected with a toast,
                // while 100 passes, because only amounts strictly greater than the maximum are
                // refused.
                double refundAmount = getDouble(getETString(mMoney));
                double needCash = getDouble(mRefundAmount);
                if(refundAmount<=0.0){
                    toastShow("提现金额不能少于0");
                    return;
                }
                if(refundAmount>needCash){
                    toastShow("提现金额不得大于最高可提现金额");
                    return;
                }
                showDialogCancelable();
                // Cleared again so only relateOrderNo and refundAmount are sent with the
                // withdrawal post.
                mParams.clear();
                mParams.put("relateOrderNo",mRelateOrderNo);
                mParams.put("refundAmount",refundAmount);
                mPresenter.postData(UrlContent.WITHDRAWAL_URL, mParams, mHeaders, 201);
                break;
        }

    }

    @Override
    public void success(String response) {
        // Parses the business-info payload and puts the card number into bankInfo, then hides the
        // dialog opened in initView.
        InternetBusinessInfoBean internetBusinessBean = JsonUtils.GsonToBean(response, InternetBusinessInfoBean.class);
        InternetBusinessInfoBean.DataBean.CardBean card = internetBusinessBean.getData().getCard();
        bankInfo.setText(card.getBankCardNo());
        hideDialogCancelable();
    }

    @Override
    public void refresh(String response) {
        // Shows the server's message from the response, then hides the dialog and closes the
        // screen.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        String msg = baseBean.msg;
        toastShow(msg);
        hideDialogCancelable();
        finish();
    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void others(String response, int code) {

    }

    @Override
    public void failed(String message) {
        // Hides the pending dialog and shows the failure text; the screen stays open so the amount
        // can be submitted again.
        hideDialogCancelable();
        toastShow(message);
    }
}
