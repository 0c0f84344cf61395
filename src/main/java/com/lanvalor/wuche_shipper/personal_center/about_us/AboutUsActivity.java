package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.DownloadAppBean;
import com.lanvalor.wuche_shipper.MyDialog;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCEditPopupWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Implementing BaseView<String> means each presenter result comes back here as a raw JSON string
 * that this class parses itself.
 */
public class AboutUsActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_appName)
    TextView tv_appName;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_versionNumber)
    TextView tv_versionNumber;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    /**
     * Built in initView with this activity as both context and view, and used for each server
     * request here except the APK download, which goes through OkGo directly. Each request carries
     * an int code.
     */
    private BasePresenterImpl mPresenter;
    private WCEditPopupWindow mWcEditPopupWindow;
    /**
     * Counts logo taps for the activity's lifetime and is never reset, so the server popup opens
     * on the 5th, 10th, 15th tap and so on.
     */
    private int clicks = 0;
    private String mVersionName;
    private AlertDialog mAlertDialog;
    /**
     * Rebuilt on each updateForYYB call. The download callbacks read this field, so a later call
     * changes which dialog they update.
     */
    private ProgressDialog progressDialog;
    private String mFilePath;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        hideDialog();
        // The shared mParams map is cleared so that no keys from an earlier request go out with
        // the about request, which is tagged 200.
        mParams.clear();
        mPresenter.getData(UrlContent.ABOUT_US_URL, mParams, mHeaders, 200);
        tv_versionNumber.setText("v " + AppUtils.getVersionName(this));
        mWcEditPopupWindow = new WCEditPopupWindow(AboutUsActivity.this);
        // The popup returns the entered text. It replaces the static base URL, refreshUrl is
        // called after the assignment, and the value is saved under "ip_key" through SPUtils.
        mWcEditPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                UrlContent.BASE_URL = object.toString();
                UrlContent.refreshUrl();
                SPUtils.put(AboutUsActivity.this, "ip_key", UrlContent.BASE_URL);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_logo, R.id.tv_version, R.id.ll_layout, R.id.ll_layout1, R.id.tv_text3, R.id.tv_text2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_logo: // 连点五次设置服务器地址
                // Pre-increment before the modulo: the first tap makes clicks 1 and 1 % 5 is 1, so
                // nothing happens. The fifth tap gives 5 % 5 == 0, and the popup appears centred
                // over the logo.
                if (++clicks % 5 == 0) {
                    mWcEditPopupWindow.showAtLocation(iv_logo, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_version:
                // Uses the same type and apkType as checkApk but is tagged 201 instead of 11. The
                // loading dialog is shown first.
                showDialog();
                mParams.clear();
                mParams.put("type", "tmsShipper");
                mParams.put("apkType", "1");
                mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, mParams, mHeaders, 201);
                break;
            case R.id.ll_layout://官方网址
                String trim = tv_url.getText().toString().trim();
                // If the site text is empty, because success has not filled it yet or the server
                // sent none, the method returns before any browser intent is built.
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                Uri uri = Uri.parse(trim);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.tv_text2://隐私政策
                mBundle.clear();
                mBundle.putString("title", "隐私政策");
                mBundle.putString("url", UrlContent.PRIVACY_PROTOCOL_URL);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.tv_text3://服务协议
                mBundle.clear();
                mBundle.putString("title", "服务协议");
                // The app name string resource is appended directly to the end of the agreement
                // URL.
                mBundle.putString("url", UrlContent.SHIPPER_AGREEMENT_URL + getResources().getString(R.string.app_name));
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.ll_layout1://联系电话
                // The numbers show one a line; the first is the service phone that is dialled.
                String tel = tv_tel.getText().toString().trim().split("\n")[0].trim();
                // Example: the text "400123\n555" yields "400123". ACTION_DIAL opens the dialer
                // with that number filled in and does not place the call itself.
                if (TextUtils.isEmpty(tel)) {
                    return;
                }
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent1.setData(data);
                startActivity(intent1);
                break;

            default:
                break;
        }
    }

    @Override
    public void success(String s) {
        hideDialog();
        // Fills the header from the about response and then chains the version check, so opening
        // the screen triggers two requests in sequence.
        AboutUsBean.DataBean data = JsonUtils.GsonToBean(s, AboutUsBean.class).getData();
        glide(data.getShipmentLogoPath(), iv_logo, mOptions);
        tv_appName.setText(data.getShipmentAppName());
        tv_url.setText(data.getWwwUrl());
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getMobilePhone())) {
            // Commas become line breaks, with none after the last entry: "111,222,333" becomes
            // "111\n222\n333", and the ll_layout1 click later dials the first of these.
            String[] split = data.getMobilePhone().split(",");
            for (int i = 0; i < split.length; i++) {
                if (split.length - 1 == i) {
                    stringBuilder.append(split[i]);
                } else {
                    stringBuilder.append(split[i]);
                    stringBuilder.append("\n");
                }
            }
        }
        tv_tel.setText(stringBuilder.toString().trim());
        tv_text.setText(data.getOwnerName());
        tv_text1.setText(data.getCopyrightName());
        checkApk();
    }

    /**
     * Code 11 tags this automatic check apart from the 201 request sent when the version label is
     * tapped.
     */
    private void checkApk() {
        showDialog();
        mParams.clear();
        mParams.put("type", "tmsShipper");
        mParams.put("apkType", "1");
        mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, mParams, mHeaders, 11);
    }

    @Override
    public void others(String s, int what) {
        hideDialog();
        mVersionName = AppUtils.getVersionName(this);
        DownloadAppBean.DataBean data = JsonUtils.GsonToBean(s, DownloadAppBean.class).getData();
        if (data == null) return;
        String version = data.getVersion();
        if (TextUtils.isEmpty(version) || "0".equals(version)) {
            return;
        }
        // A compareVersion result of 1 means the first argument, here the server version, is
        // newer. updateForYYB reads the result the same way.
        if (com.lanvalor.wuche_shipper.tool.AppUtils.compareVersion(version, mVersionName) == 1) {
            tv_version.setText("有新版本可用");
            iv_image.setVisibility(View.VISIBLE);
        } else {
            tv_version.setText("已为最新版本");
            iv_image.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        mVersionName = AppUtils.getVersionName(this);
        DownloadAppBean.DataBean data = JsonUtils.GsonToBean(s, DownloadAppBean.class).getData();
        if (data == null) return;
        String version = data.getVersion();
        if (TextUtils.isEmpty(version) || "0".equals(version)) {
            return;
        }
        String minVersion = data.getMinVersion();//强制
        String content = data.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Example: "fix a,fix b" becomes "fix a\nfix b", and trim drops the final newline. The
            // reshaped text is also written back into data.
            String[] split = content.split(",");
            if (split.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (String new_content : split) {
                    builder.append(new_content + "\n");
                }
                content = builder.toString().trim();
                data.setContent(content);
            }
        }
        String link = data.getLink();
        updateForYYB(version, minVersion, mVersionName, content, link);
    }

    private String successDownloadApkPath;

    /**
     * The progress dialog is built here but shown only when the download starts. If the server
     * version is newer (compare result 1), a dialog opens that an outside tap cannot close.
     * Otherwise a toast shows the server version.
     */
    private void updateForYYB(String verCode, String minVersion, String curVerCode, String updateContent, String link) {
        progressDialog = new ProgressDialog(this);//声明ProgressDialog
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长形
        progressDialog.setMessage("正在下载新版本");//设置进度条的提示信息
        progressDialog.setCancelable(false);//不允许按返回键取消

        int code = com.lanvalor.wuche_shipper.tool.AppUtils.compareVersion(verCode, curVerCode);
        if (code == 1) {//最新版本大于当前版本，提示更新
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("更新提示")
                    .setMessage(updateContent)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When minVersion is newer than the installed version, the private
                            // mShowing field on the dialog's superclass is set to false through
                            // reflection, and that is what keeps the dialog up. If the field
                            // lookup throws, the stack trace is printed and the warning toast
                            // still shows.
                            if (com.lanvalor.wuche_shipper.tool.AppUtils.compareVersion(minVersion, curVerCode) == 1) {//当前版本小于最小版本需要强制更新，对话框保持显示
                                try {
                                    Field field = dialog.getClass().getSuperclass().getDeclaredField(
                                            "mShowing");
                                    field.setAccessible(true);
                                    field.set(dialog, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(AboutUsActivity.this, "新版本必须更新,否则将影响使用!", Toast.LENGTH_LONG).show();
                            } else {
                                mAlertDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {//点击下载、更新
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The file is fetched from the server's link. onStart shows the
                            // progress dialog, and onSuccess or onError closes it.
                            OkGo.<File>get(link).execute(new FileCallback() {

                                @Override
                                public void onSuccess(Response<File> response) {
                                    toastShow("下载成功");
                                    progressDialog.dismiss();
                                    // The path is stored because installApkO may stop at the
                                    // permission dialog and be re-run from onActivityResult with
                                    // this value.
                                    successDownloadApkPath = response.body().getPath();
                                    installApkO(AboutUsActivity.this, response.body().getPath());
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    super.onError(response);
                                    progressDialog.dismiss();//下载失败，关闭进度框
                                    toastShow("下载失败");
                                }

                                @Override
                                public void onStart(Request<File, ? extends Request> request) {
                                    super.onStart(request);
                                    progressDialog.show();
                                }

                                @Override
                                public void downloadProgress(Progress progress) {
                                    super.downloadProgress(progress);
                                    progressDialog.setMax(100);
                                    // Multiplying by 100.0F makes the division floating point:
                                    // 3,000,000 of 12,000,000 bytes gives 25, where integer
                                    // division would give 0.
                                    progressDialog.setProgress((int) (progress.currentSize * 100.0F / progress.totalSize));
                                }
                            });
                        }
                    }).setCancelable(false).create();//禁止点击外部取消对话框
            mAlertDialog.show();
        } else {
            toastShow("当前版本" + verCode + "已为最新版本！");
        }
    }

    /**
     * Kept in a field, not a local, so the dialog's own button listener can dismiss it.
     */
    MyDialog installPermissionDialog;

    /**
     * On Android O and later, an app may install APKs only with the unknown-sources grant, which
     * canRequestPackageInstalls reports. Without it, a dialog sends the user to this app's
     * settings page with request code 10086. Below O the APK is installed at once.
     */
    private void installApkO(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判段是否是8.0系统
            if (getPackageManager().canRequestPackageInstalls()) {//有这个权限，直接安装
                L.i("8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                com.lanvalor.wuche_shipper.tool.AppUtils.installApk(context, path);
            } else {
                installPermissionDialog = new MyDialog(AboutUsActivity.this, R.style.CustomDialog,
                        "操作提醒", "安装应用需要打开安装未知来源应用权限，请去设置中开启权限", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        installPermissionDialog.dismiss();
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                        AboutUsActivity.this.startActivityForResult(intent, 10086);
                    }
                });
                installPermissionDialog.show();
            }
        } else {//8.0以下系统
            com.lanvalor.wuche_shipper.tool.AppUtils.installApk(context, path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 matches the settings request in installApkO. The install is retried whatever
        // resultCode is, so if the grant is still off, the permission dialog appears again.
        if (requestCode == 10086) {
            L.i("设置了安装未知应用后的回调。。。");
            installApkO(AboutUsActivity.this, successDownloadApkPath);
        }
    }

    private void checkapkVer(DownloadAppBean.DataBean data) {
        progressDialog = new ProgressDialog(this);//声明ProgressDialog
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置风格为长形
        progressDialog.setMessage("正在下载新版本");//设置进度条的提示信息
        progressDialog.setCancelable(false);//不允许按返回键取消
    }

    @Override
    public void failed(String s) {

    }

    @Override
    public void loadMore(String s) {

    }
}
