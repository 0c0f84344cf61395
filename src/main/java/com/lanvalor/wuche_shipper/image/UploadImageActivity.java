/*
 * The upload button opens the picture selector. onActivityResult takes the first pick's compressed
 * file, previews it at once and posts it as "file". success returns the reply's data as "url" and
 * closes the screen. A caller that passes no "bool" gets a view-only screen.
 */
package com.lanvalor.wuche_shipper.image;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.List;

/**
 * Shows the image of one slot (extras "title", "url") and replaces it: picks a picture from the
 * gallery, uploads it, and answers 108 with the uploaded image's "url".
 */
public class UploadImageActivity extends WCBaseActivity implements BaseView<String> {

    public static final int UPLOAD_IMAGE_CODE = 108;
    /**
     * onActivityResult matches the selector's reply on this code and ignores any other request.
     */
    private static final int CHOOSE_REQUEST = 188;

    private ImageView iv_image;
    /**
     * Kept in a field because the upload is posted later, from onActivityResult.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        appBar(getStringText(getIntent().getStringExtra("title")));
        iv_image = findViewById(R.id.iv_image);
        Button btn_upload = findViewById(R.id.btn_upload);
        btn_upload.setOnClickListener(this);
        // Only an editable slot ("bool") may be replaced.
        btn_upload.setVisibility(getIntent().getBooleanExtra("bool", false) ? View.VISIBLE : View.GONE);
        String url = getIntent().getStringExtra("url");
        // With an existing url, the current image is shown and the button text changes. With none,
        // the layout's own text and an empty image stay.
        if (!TextUtils.isEmpty(url)) {
            btn_upload.setText("重新上传");
            glide(url, iv_image, mOptions);
        }
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first, so whatever the base activity does with clicks still happens.
        super.onClick(view);
        if (view.getId() == R.id.btn_upload) {
            PictureSelector.create(this).forResult(CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used. An empty pick returns with no preview and no
            // request.
            if (result.isEmpty()) {
                return;
            }
            // The compressed path is used, and the preview is loaded from that file before the
            // request is sent, so the new image shows even if the upload then fails.
            File file = new File(result.get(0).getCompressPath());
            glide(file.getPath(), iv_image, mOptions);
            showDialog();
            // Cleared so that the file is the only parameter posted.
            mParams.clear();
            mParams.put("file", file);
            mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void success(String s) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(s, UploadBean.class);
        // The result is set only here, from the reply's data field. After a failure the screen
        // stays open with the local preview and no result.
        setResult(UPLOAD_IMAGE_CODE, new Intent().putExtra("url", uploadBean.getData()));
        finish();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        // The dialog is hidden and the message toasted; the screen stays open for another try.
        toastShow(msg);
    }

    @Override
    public void refresh(String s) {
    }

    @Override
    public void loadMore(String s) {
    }

    @Override
    public void others(String s, int code) {
    }
}
