/*
 * Shows the signed-in party's account details. initView sets the title, wires the certification
 * link, shows the loading dialog and asks the server for the party's info. The presenter then
 * calls back success or failed on this screen, and both close the dialog again. success parses the
 * reply as a UserInfoBean and fills four text views from its data.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * Account information: the signed-in party as the server knows it, and the way to its
 * certification.
 */
public class AccountActivity extends WCBaseActivity implements BaseView<String> {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        appBar("账户信息");
        findViewById(R.id.tv_certification).setOnClickListener(this);
        showDialog();
        // mParams is reused by the screen, so clearing it sends the request with no parameters
        // left over; the headers are the app-wide set that carries the token.
        mParams.clear();
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.SHIPMENT_HZZY_SHOW, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_certification) {
            openActivity(CertificationActivity.class);
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Any partyType other than SHIPMENT_COMPANY, null included, is shown as a personal
        // shipper.
        UserInfoBean.DataBean user = JsonUtils.GsonToBean(data, UserInfoBean.class).getData();
        ((TextView) findViewById(R.id.tv_name)).setText(user.getName());
        ((TextView) findViewById(R.id.tv_phone)).setText(user.getPhone());
        ((TextView) findViewById(R.id.tv_branch)).setText(user.getBranchName());
        ((TextView) findViewById(R.id.tv_partyType)).setText("SHIPMENT_COMPANY".equals(user.getPartyType()) ? "企业托运人" : "个人托运人");
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void others(String data, int requestCode) {
    }
}
