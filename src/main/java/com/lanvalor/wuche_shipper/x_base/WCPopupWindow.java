package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * The app's question popup: a title, a message and two buttons. The right button reports "1" and
 * the left one "0" through the click listener; either closes the popup. Empty button texts keep
 * "取消" and "确定".
 */
public class WCPopupWindow extends BasePopupWindow {
    private final TextView mTv_title;
    private final TextView mTv_content;
    private final TextView mTv_left;
    private final TextView mTv_right;

    public WCPopupWindow(Activity activity) {
        super(activity);
        mTv_title = view.findViewById(R.id.tv_popup_title);
        mTv_content = view.findViewById(R.id.tv_popup_content);
        mTv_left = view.findViewById(R.id.tv_popup_left);
        mTv_right = view.findViewById(R.id.tv_popup_right);
        mTv_left.setOnClickListener(this);
        mTv_right.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc;
    }

    public void setShow(String title, CharSequence content, String left, String right) {
        mTv_title.setText(TextUtils.isEmpty(title) ? "提示" : title);
        mTv_content.setText(content);
        mTv_left.setText(TextUtils.isEmpty(left) ? "取消" : left);
        mTv_right.setText(TextUtils.isEmpty(right) ? "确定" : right);
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onClickListener(v.getId() == R.id.tv_popup_right ? "1" : "0");
        }
        dismiss();
    }
}
