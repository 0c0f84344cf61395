package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * The app's input popup: one field; "确定" reports its text through the click listener when it
 * is not empty, "取消" closes the popup.
 */
public class WCEditPopupWindow extends BasePopupWindow {
    private final EditText mEt_content;

    public WCEditPopupWindow(Activity activity) {
        super(activity);
        mEt_content = view.findViewById(R.id.et_popup_content);
        view.findViewById(R.id.tv_popup_left).setOnClickListener(this);
        view.findViewById(R.id.tv_popup_right).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edit;
    }

    @Override
    public void onClick(View v) {
        String text = mEt_content.getText().toString().trim();
        if (v.getId() == R.id.tv_popup_right && mClickListener != null) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            mClickListener.onClickListener(text);
        }
        dismiss();
    }
}
