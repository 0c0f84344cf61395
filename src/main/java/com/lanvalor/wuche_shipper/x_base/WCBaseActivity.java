package com.lanvalor.wuche_shipper.x_base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.xu.xbase.tools.SPUtils;

import java.math.BigDecimal;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: binds the layout of getContentViewX(), then calls initView(). Holds the
 * request parameters, the headers shared by every screen (they carry the token after sign-in), a
 * Bundle for the next screen, the loading dialog and small helpers.
 */
public abstract class WCBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** One set of headers for the whole app, so the token set at sign-in reaches every screen. */
    public static final HttpHeaders HEADERS = new HttpHeaders();

    protected HttpParams mParams = new HttpParams();
    protected HttpHeaders mHeaders = HEADERS;
    protected Bundle mBundle = new Bundle();
    protected WCBaseActivity mActivity;
    protected RequestOptions mOptions = new RequestOptions()
            .placeholder(R.mipmap.default_img)
            .error(R.mipmap.default_img);
    private ProgressDialog mProgressDialog;
    private Unbinder mUnbinder;

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getContentViewX());
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        mUnbinder.unbind();
        super.onDestroy();
    }

    /**
     * Fills the title bar that the layout includes; its back arrow closes the screen.
     */
    public void appBar(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** The loading dialog, which the back key may close. */
    public void showDialogCancelable() {
        showDialog();
        mProgressDialog.setCancelable(true);
    }

    public void hideDialogCancelable() {
        hideDialog();
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The trimmed text of an input field. */
    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** The text, or "" for null. */
    public String getStringText(String text) {
        return text == null ? "" : text;
    }

    /** The number a text holds, or 0 when it holds none. */
    public double getDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A number as plain text without trailing zeros ("12.50" gives "12.5"); "0" when there is none. */
    public String getNumber(Object number) {
        try {
            return new BigDecimal(number.toString().trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Keeps an input field's number to the given count of decimal places.
     */
    public void setEditText(final EditText editText, final int digits) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > digits) {
                    s.delete(dot + digits + 1, text.length());
                }
            }
        });
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    /**
     * Sets the signed-in user's push alias (the user code) and tag (the organisation code). No push
     * service is part of the app, so they are kept in the preferences for one to read.
     */
    public void setALiasAndTags() {
        SPUtils.put(this, "alias", UrlContent.USER_CODE);
        SPUtils.put(this, "tags", UrlContent.BRANCH_CODE);
    }
}
