/*
 * Shows a popup with an image code loaded from a URL and a field for the typed answer. Confirm
 * passes the trimmed, non-empty answer to the click listener, and tapping the image passes `"a-a"`
 * so the owner can reload the image. Cancel and confirm both clear the field and dismiss the
 * popup, while tapping the image keeps it open.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.T;

public class PopupWindowGraphicVerification extends BasePopupWindow {

    /**
     * Skips both memory and disk caches, so loading the same URL again fetches a new image. If the
     * load fails, `default_img` is shown.
     */
    private RequestOptions mOptions = new RequestOptions()
            .error(R.mipmap.default_img)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    private ImageView mIv_image;
    private EditText mEt_verificationCode;

    protected PopupWindowGraphicVerification(Activity activity) {
        super(activity);
        mIv_image = view.findViewById(R.id.iv_image);
        mEt_verificationCode = view.findViewById(R.id.et_verificationCode);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_determine = view.findViewById(R.id.btn_determine);

        btn_cancel.setOnClickListener(this);
        btn_determine.setOnClickListener(this);
        mIv_image.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_graphic_verification;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Breaks out of the switch so the shared clear-and-dismiss steps below still run.
            case R.id.btn_cancel:
                break;
            case R.id.btn_determine:
                // Without a listener, confirm only clears the field and dismisses. With empty
                // input it returns early and the popup stays open.
                if (mClickListener != null) {
                    String verificationCode = mEt_verificationCode.getText().toString().trim();
                    if (TextUtils.isEmpty(verificationCode)) {
                        T.showShort(mActivity,"请输入验证码");
                        return;
                    }
                    KeyBoardUtils.hideSoftInput(mIv_image,mActivity);
                    mClickListener.onClickListener(verificationCode);
                }
                break;
            case R.id.iv_image:
                //刷新图形验证码，弹窗保持显示
                if (mClickListener != null)
                    mClickListener.onClickListener("a-a");
                // Returns before the dismiss, so the popup stays open while its image reloads.
                return;
            default:
                return;
        }
        // Clears the typed answer so the next time the popup opens the field starts empty.
        mEt_verificationCode.setText("");
        dismiss();
    }

    public void setIv_image(String iv_image){
        //显示图形验证码
        Glide.with(mActivity)
                .load(iv_image)
                .apply(mOptions)
                .into(mIv_image);
    }
}
