package com.xu.xbase.bases;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xu.xbase.tools.JsonUtils;

/**
 * Stand-in for the base library's presenter. It sends a request through the model and hands the
 * reply to the view by request code: 200 success, 201 refresh, 202 loadMore (each only when the
 * reply's status is 0, else failed with its msg), any other code others with the raw reply.
 */
public class BasePresenterImpl {
    private final BaseView<String> mView;
    private final BaseModelImpl mModel;

    @SuppressWarnings("unchecked")
    public BasePresenterImpl(Context context, BaseView view, BaseModelImpl model) {
        mView = view;
        mModel = model;
    }

    public void getData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        send("GET", url, params, headers, requestCode);
    }

    public void postData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        send("POST", url, params, headers, requestCode);
    }

    public void putData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        send("PUT", url, params, headers, requestCode);
    }

    public void deleteData(String url, HttpParams params, HttpHeaders headers, int requestCode) {
        send("DELETE", url, params, headers, requestCode);
    }

    private void send(String method, String url, HttpParams params, HttpHeaders headers, final int requestCode) {
        mModel.request(method, url, params, headers, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (requestCode != 200 && requestCode != 201 && requestCode != 202) {
                    mView.others(body, requestCode);
                    return;
                }
                BaseBean bean;
                try {
                    bean = JsonUtils.GsonToBean(body, BaseBean.class);
                } catch (Exception e) {
                    mView.failed("数据解析失败");
                    return;
                }
                if (bean == null || bean.status != 0) {
                    mView.failed(bean == null ? "数据为空" : bean.msg);
                } else if (requestCode == 200) {
                    mView.success(body);
                } else if (requestCode == 201) {
                    mView.refresh(body);
                } else {
                    mView.loadMore(body);
                }
            }

            @Override
            public void onError(Response<String> response) {
                mView.failed(response.message());
            }
        });
    }
}
