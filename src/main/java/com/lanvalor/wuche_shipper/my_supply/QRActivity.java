package com.lanvalor.wuche_shipper.my_supply;

import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * Shows one QR code of an order, full width, from the image address given as "url".
 */
public class QRActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_qr;
    }

    @Override
    protected void initView() {
        appBar("二维码");
        ImageView iv_qr = findViewById(R.id.iv_qr);
        glide(getIntent().getStringExtra("url"), iv_qr, mOptions);
    }
}
