/*
 * Sends the text the user typed as feedback to the server. initView creates a presenter that
 * reports back to this activity through the BaseView callbacks. A tap on btn_determine checks the
 * text, shows a progress dialog and posts it to FEEDBACK_URL with request code 200. success shows
 * the server's message and closes the screen; failed shows the error and hides the dialog.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * 请输入意见
     */
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Stays null until initView runs, so onClick depends on initView having run first.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        appBar("意见反馈");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View view) {
        // The base class gets the click first, so views it handles still work while this override
        // is in place.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                //确定
                String etString = getETString(et_content);
                // isEmpty is true for both null and "", so in either case no request is sent and
                // no dialog is shown.
                if (TextUtils.isEmpty(etString)) {
                    toastShow("请输入您的意见");
                    return;
                }
                showDialog();
                // mParams is a shared map, so it is cleared first; otherwise keys left from an
                // earlier request would be posted too.
                mParams.clear();
                mParams.put("content", etString);
                mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh(String string) {
    }

    @Override
    public void loadMore(String string) {
    }

    @Override
    public void success(String string) {
        hideDialog();
        // Parses the response as BaseBean and shows only its msg field before closing the screen.
        toastShow(JsonUtils.GsonToBean(string, BaseBean.class).msg);
        finish();
    }

    @Override
    public void others(String string, int requestCode) {
    }

    @Override
    public void failed(String msg) {
        // The activity stays open here, so the user can edit the text and submit again.
        toastShow(msg);
        hideDialog();
    }
}
