package com.lanvalor.wuche_shipper.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.DownloadAppBean;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.MyDialog;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuche_shipper.car_source.CarSourceBean;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexAdapter;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexBean;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.order_source.OrderSourceActivity;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sunfusheng.marqueeview.MarqueeView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.L;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {


    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_unreadTotal)
    TextView tv_unreadTotal;
    @BindView(R.id.cl_hyzy_isShow)
    ConstraintLayout cl_hyzy_isShow;


    private MainActivity mMainActivity;
    private FreightIndexAdapter mFreightIndexAdapter;
    private BasePresenterImpl mPresenter;

    private List<BannerBean.RecordsBean> mRecords;
    private ArrayList<String> info = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();


    private AlertDialog mAlertDialog;
    private ProgressDialog progressDialog;
    private String mVersionName;
    MyDialog installPermissionDialog;
    private String successDownloadApkPath;

    /**
     * 获取碎片实例
     *
     * @return 碎片
     */
    public static HomeFragment getInstance() {

        return new HomeFragment();
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);

        mMainActivity = (MainActivity) mActivity;

        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, list);

        mConvenientBanner.startTurning();
        //添加点击监听事件
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.isEmpty(mRecords.get(position).getUrl())) {
                    return;
                }

                mBundle.clear();
                mBundle.putString("title", mRecords.get(position).getTitle());
                mBundle.putString("url", mRecords.get(position).getUrl());
                openActivity(WebActivity.class, mBundle);

            }
        });
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        getData();

        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                openActivity(CarSourceActivity.class);
            }
        });
    }

    // 查询是否显示货运之眼模块（1：显示，其他：不显示）
    private void showhyzy() {
        showDialog();
        mParams.clear();
        mPresenter.getData(UrlContent.SHIPMENT_HZZY_SHOW, mParams, mHeaders, 14);
    }


    private void checkApk() {
        showDialog();
        mParams.clear();
        mParams.put("type", "tmsShipper");
        mParams.put("apkType", "1");
        mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, mParams, mHeaders, 13);
    }

    /**
     * 获取轮播图数据
     */
    public void getData() {
        showDialog();

        mParams.clear();
        mParams.put("type", "shippment");
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.ROTATION_CHART_URL, mParams, mHeaders, 200);
    }

    /**
     * 获取未读消息总数
     */
    public void getUnreadTotal() {
        mParams.clear();
        mPresenter.getData(UrlContent.UNREAD_TOTAL_URL, mParams, mHeaders, 100);
    }


    @Override
    @OnClick({R.id.tv_more_news, R.id.tv_tel, R.id.tv_sendGoods, R.id.tv_goods_source, R.id.tv_accountInformation, R.id.tv_message, R.id.tv_cargoStatistics})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_more_news://更多资讯

                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                openActivity(FreightIndexActivity.class);
                break;
            case R.id.tv_tel://客服电话
                if (TextUtils.isEmpty(UrlContent.TEL_PHONE)) {
                    return;
                }

                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + UrlContent.TEL_PHONE));
                startActivity(intent);
                break;
            case R.id.tv_sendGoods://发布货源

                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                if (mMainActivity.clickToJudge()) {
                    return;
                }

                openActivity(ReleaseSourceActivity.class);
                break;
            case R.id.tv_goods_source://订单货源
                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                openActivity(OrderSourceActivity.class);
                break;
            case R.id.tv_accountInformation://账户信息

                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                if (mMainActivity.clickToJudge()) {
                    return;
                }

                openActivity(AccountActivity.class);
                break;
            case R.id.tv_message://消息

                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                openActivity(MessageActivity.class);
                break;
            case R.id.tv_cargoStatistics://货物统计

                if (mMainActivity.loginAuthentication()) {
                    return;
                }

                if (mMainActivity.clickToJudge()) {
                    return;
                }

                openActivity(DataStatisticsActivity.class);
                break;
        }
    }

    @Override
    public void success(String jsonData) {
        mRecords = JsonUtils.GsonToBean(jsonData, BannerBean.class).getData().getRecords();

        list.clear();

        for (int i = 0; i < mRecords.size(); i++) {
            list.add(mRecords.get(i).getImg());
        }

        if (mConvenientBanner == null) {
            return;
        }

        mConvenientBanner.notifyDataSetChanged();

        showhyzy();

        //检查更新
        checkApk();
        refreshData();
    }

    /**
     * 如果登录，加载数据
     */
    public void refreshData() {

        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            hideDialog();
            tv_unreadTotal.setVisibility(View.GONE);
            return;
        }

        showDialog();
        mParams.clear();
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, mFreightIndexAdapter == null ? 201 : 202);
    }

    @Override
    public void refresh(String jsonData) {
        List<FreightIndexBean.RecordsBean> records = JsonUtils.GsonToBean(jsonData, FreightIndexBean.class).getData().getRecords();

        mFreightIndexAdapter = new FreightIndexAdapter(records);
        mRecyclerView.setAdapter(mFreightIndexAdapter);

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", 1);
        mParams.put("pageSize", 5);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 10);
    }

    @Override
    public void loadMore(String jsonData) {
        List<FreightIndexBean.RecordsBean> records = JsonUtils.GsonToBean(jsonData, FreightIndexBean.class).getData().getRecords();

        mFreightIndexAdapter.setNewData(records);

        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", 1);
        mParams.put("pageSize", 5);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 11);
    }

    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void others(String jsonData, int requestCode) {
        hideDialog();

        switch (requestCode) {
            case 10:
            case 11:
                CarSourceBean carSourceBean;

                try {
                    carSourceBean = JsonUtils.GsonToBean(jsonData, CarSourceBean.class);

                    if (carSourceBean.getStatus() != 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();

                if (requestCode == 11) {
                    info.clear();
                }

                for (int i = 0; i < records.size(); i++) {
                    info.add(records.get(i).getDeparture() + "—>" + records.get(i).getDestination());
                }

                if (requestCode == 11 && info.isEmpty()) {
                    info.add("");
                }

                mMarqueeView.startWithList(info);

                //获取未读消息条数
                getUnreadTotal();
                break;
            case 100:
                hideDialog();

                try {
                    UploadBean uploadBean = JsonUtils.GsonToBean(jsonData, UploadBean.class);
                    int count = Double.valueOf(uploadBean.getData()).intValue();
                    tv_unreadTotal.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                    tv_unreadTotal.setText(count > 99 ? "99+" : "" + count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 13://检查更新

                hideDialog();
                mVersionName = AppUtils.getVersionName(getContext());
                DownloadAppBean downloadAppBean = JsonUtils.GsonToBean(jsonData, DownloadAppBean.class);
                DownloadAppBean.DataBean data = downloadAppBean.getData();
                if (data == null) {
                    return;
                }
                String version = data.getVersion();

                if (TextUtils.isEmpty(version) || "0".equals(version)) {
                    return;
                }

                if (!TextUtils.isEmpty(data.getContent())) {
                    String[] split = data.getContent().split(",");
                    if (split.length > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String content : split) {
                            builder.append(content);
                            builder.append("\n");
                        }
                        data.setContent(builder.toString().trim());
                    }
                }

                updateForYYB(version, data.getMinVersion(), mVersionName, data.getContent(), data.getLink());

                break;

            case 14://是否显示货运之眼模块

                hideDialog();
                UserInfoBean.DataBean userData = JsonUtils.GsonToBean(jsonData, UserInfoBean.class).getData();
                if (userData != null) {
                    Integer isSourceResources = userData.getIsSourceResources();
                    if (isSourceResources != null) {
                        if (isSourceResources == 1) {
                            cl_hyzy_isShow.setVisibility(View.VISIBLE);
                        } else {
                            cl_hyzy_isShow.setVisibility(View.GONE);
                        }
                    }
                }

                break;
        }
    }

    private void updateForYYB(String version, String serverMinVersion, String apkVersion, String content, String link) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        if (com.lanvalor.wuche_shipper.tool.AppUtils.compareVersion(version, apkVersion) == 1) {
            mAlertDialog = new AlertDialog.Builder(getContext()).setTitle("更新提示").setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //最低版本
                            if (com.lanvalor.wuche_shipper.tool.AppUtils.compareVersion(serverMinVersion, apkVersion) == 1) {
                                try {
                                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                    field.setAccessible(true);
                                    field.set(dialog, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(getContext(), "新版本必须更新,否则将影响使用!", Toast.LENGTH_LONG).show();
                            } else {
                                mAlertDialog.dismiss();
                            }
                        }
                    }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            OkGo.<File>get(link)
                                    .execute(new FileCallback() {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            //文件下载完成，成功回调
                                            toastShow("下载成功");
                                            progressDialog.dismiss();
                                            successDownloadApkPath = response.body().getPath();

                                            //检查Android系统版本是否高于8.0 完成安装
                                            installApkO(getContext(), response.body().getPath());


                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            //下载失败，关闭进度框
                                            super.onError(response);
                                            progressDialog.dismiss();
                                            toastShow("下载失败");
                                        }

                                        @Override
                                        public void onStart(Request<File, ? extends Request> request) {
                                            super.onStart(request);
                                            progressDialog.show();

                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            //这里回调下载进度(该回调在主线程,可以直接更新ui)
                                            super.downloadProgress(progress);
                                            progressDialog.setMax(100);
                                            progressDialog.setProgress((int) (progress.currentSize * 100.0F / progress.totalSize));

                                        }
                                    });
                        }
                    }).setCancelable(false).create();
            mAlertDialog.show();
        }
    }

    private void installApkO(Context context, String absolutePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getContext().getPackageManager().canRequestPackageInstalls()) {
                L.i("8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                com.lanvalor.wuche_shipper.tool.AppUtils.installApk(context, absolutePath);
            } else {
                installPermissionDialog = new MyDialog(getContext(), R.style.CustomDialog,
                        "操作提醒",
                        "安装应用需要打开安装未知来源应用权限，请去设置中开启权限",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                installPermissionDialog.dismiss();

                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, 10086);
                            }
                        });
                installPermissionDialog.show();
            }
        } else {
            com.lanvalor.wuche_shipper.tool.AppUtils.installApk(context, absolutePath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            L.i("设置了安装未知应用后的回调。。。");
            installApkO(getContext(), successDownloadApkPath);
        }
    }

    /**
     * 刷新；
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();

        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();

        mMarqueeView.stopFlipping();
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_home;
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
