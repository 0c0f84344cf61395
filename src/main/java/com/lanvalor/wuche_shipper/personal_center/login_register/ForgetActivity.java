package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * "Forgot password" of the sign-in screen. Signing in takes only an SMS code, so it tells the
 * user so and offers the service phone for anything else.
 */
public class ForgetActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        appBar("忘记密码");
        TextView tv_tel = findViewById(R.id.tv_tel);
        tv_tel.setText("客服电话：" + UrlContent.TEL_PHONE);
        tv_tel.setVisibility(TextUtils.isEmpty(UrlContent.TEL_PHONE) ? View.GONE : View.VISIBLE);
        tv_tel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_tel) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UrlContent.TEL_PHONE)));
        }
    }
}
