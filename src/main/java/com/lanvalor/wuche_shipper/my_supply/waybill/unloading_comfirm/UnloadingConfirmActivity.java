/*
 * Loads one waybill by the "code" extra and lets the shipper confirm or turn down its unloading.
 * initView sends the GET, and success fills the driver, amount and photo rows from the reply. Each
 * of the two image rows for receipt and exception keeps an empty entry at its end that acts as the
 * add tile. onActivityResult inserts each uploaded address just before that tile, and save joins
 * the rows into comma lists. The save and turn-down posts use request codes 11 and 12, and others
 * reports both. All three requests share mParams, so each one clears it first.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCEditPopupWindow;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Confirms or turns down the unloading of one waybill (host start with extra "code"). Shows the
 * driver, the loaded and unloaded amounts and the driver's slip photos; the receipt and the
 * exception sections open with their switches. Save confirms the unloading with what was entered,
 * turn-down refuses it after a question.
 */
public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String> {

    TextView tv_driverName;
    TextView tv_driverPhone;
    TextView tv_carGrad;
    TextView tv_unloadWeight;
    TextView tv_lastUnloadingTime;
    SwitchCompat sc_switch1;
    ExpandableLayout el_layout1;
    SwitchCompat sc_switch2;
    ExpandableLayout el_layout2;
    EditText et_receiptNumber;
    RecyclerView recycler_receipt;
    EditText et_exceptionNotes;
    EditText et_abnormalFee;
    RecyclerView recycler_abnormal;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    TextView tv_text;
    TextView tv_quantity;
    RelativeLayout rl_layout;
    TextView tv_cargoUnit;
    TextView tv_otherFee;

    /**
     * Request codes for the upload screen. They must not be 0, because imageList treats 0 as a
     * read-only row with no add tile. onActivityResult uses them to pick which adapter gets the
     * returned address.
     */
    private static final int RECEIPT_IMAGE = 1;
    private static final int ABNORMAL_IMAGE = 2;

    private String mCode;
    private BasePresenterImpl mPresenter;
    private ImageAdapter mReceiptAdapter;
    private ImageAdapter mAbnormalAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");
        mCode = getIntent().getStringExtra("code");
        setEditText(et_abnormalFee, 2);
        sc_switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                el_layout1.setExpanded(isChecked);
            }
        });
        sc_switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                el_layout2.setExpanded(isChecked);
            }
        });
        // Both lists start with just the add tile. The adapters are kept in fields because save
        // reads their data and onActivityResult inserts into it.
        mReceiptAdapter = imageList(recycler_receipt, new ArrayList<String>(), RECEIPT_IMAGE);
        mAbnormalAdapter = imageList(recycler_abnormal, new ArrayList<String>(), ABNORMAL_IMAGE);

        // The progress dialog opened here is closed again in success or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared with the save and turn-down posts, so it is cleared to keep old keys
        // out of the request. The code travels in the path here, not as a parameter.
        mParams.clear();
        mPresenter.getData(UrlContent.WAYBILL_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    /**
     * A row of images; with an add request code its last tile opens the upload screen.
     */
    private ImageAdapter imageList(RecyclerView recyclerView, List<String> urls, final int addRequest) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With a non-zero add request the caller's list itself gets one empty entry appended.
        // Read-only rows pass 0, so the loaded image lists are left as they are.
        if (addRequest != 0) {
            urls.add("");
        }
        ImageAdapter adapter = new ImageAdapter(urls);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty entry opens the upload screen. Tapping a real image does nothing.
                if (addRequest != 0 && TextUtils.isEmpty((String) adapter.getData().get(position))) {
                    startActivityForResult(new Intent(UnloadingConfirmActivity.this, UploadImageActivity.class).putExtra("bool", true), addRequest);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_otherFee:// 其他费用
                WCEditPopupWindow popupWindow = new WCEditPopupWindow(this);
                popupWindow.setClickListener(new BasePopupWindow.ClickListener() {
                    @Override
                    public void onClickListener(Object object) {
                        // The value picked in the popup goes through getNumber before it is shown.
                        // Save later sends this label's text as otherFee.
                        tv_otherFee.setText(getNumber(object));
                    }
                });
                popupWindow.showAtLocation(tv_otherFee, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_save:// 确认卸货
                // A section's fields are checked only while its switch is on. A closed section may
                // be left blank.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(getETString(et_receiptNumber))) {
                    toastShow("请输入回单号");
                    return;
                }
                if (sc_switch2.isChecked() && TextUtils.isEmpty(getETString(et_exceptionNotes))) {
                    toastShow("请输入异常说明");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                // Sent exactly as displayed, whether it was loaded from the waybill or picked in
                // the popup.
                mParams.put("otherFee", tv_otherFee.getText().toString());
                mParams.put("isReceipt", sc_switch1.isChecked() ? "1" : "0");
                mParams.put("isAbnormal", sc_switch2.isChecked() ? "1" : "0");
                // Receipt and exception fields are added only for open sections, so the server
                // gets nothing for a closed one beyond its "0" flag.
                if (sc_switch1.isChecked()) {
                    mParams.put("receiptNumber", getETString(et_receiptNumber));
                    // joinUrls leaves out the empty add tile, so only uploaded addresses are sent.
                    mParams.put("receiptImages", joinUrls(mReceiptAdapter.getData()));
                }
                if (sc_switch2.isChecked()) {
                    mParams.put("exceptionNotes", getETString(et_exceptionNotes));
                    mParams.put("abnormalFee", getNumber(getETString(et_abnormalFee)));
                    mParams.put("abnormalImages", joinUrls(mAbnormalAdapter.getData()));
                }
                // Request code 11 routes the reply to others.
                mPresenter.postData(UrlContent.UNLOADING_CONFIRM_URL, mParams, mHeaders, 11);
                break;
            case R.id.btn_turnDown:// 驳回
                WCPopupWindow wcPopupWindow = new WCPopupWindow(this);
                wcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
                    @Override
                    public void onClickListener(Object object) {
                        // Only the answer "1" sends the turn-down. Any other answer just closes
                        // the question.
                        if (object.equals("1")) {
                            showDialog();
                            mParams.clear();
                            mParams.put("code", mCode);
                            mPresenter.postData(UrlContent.UNLOADING_TURN_DOWN_URL, mParams, mHeaders, 12);
                        }
                    }
                });
                wcPopupWindow.setShow("友情提示", "确定驳回该运单的卸货吗？", "", "");
                wcPopupWindow.showAtLocation(tv_otherFee, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Joins the non-empty addresses with commas. Null and empty entries are both skipped, so ["a",
     * "", "b", ""] gives "a,b", and a list holding only the add tile gives "".
     */
    private static String joinUrls(List<String> urls) {
        StringBuilder builder = new StringBuilder();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                builder.append(builder.length() > 0 ? "," : "").append(url);
            }
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled upload or one with no data leaves both rows unchanged.
        if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE && data != null) { // 图片上传返回
            // Any request code other than RECEIPT_IMAGE goes to the abnormal row.
            ImageAdapter adapter = requestCode == RECEIPT_IMAGE ? mReceiptAdapter : mAbnormalAdapter;
            // The address is inserted at size - 1, just before the add tile. For example, ["u1",
            // ""] has size 2, so "u2" lands at index 1, giving ["u1", "u2", ""] with the tile
            // still last. This relies on the tile that imageList appended still being there.
            adapter.getData().add(adapter.getData().size() - 1, data.getStringExtra("url"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        // The reply is read as a waybill, and its data is used directly.
        WaybillBean.DataBean bean = JsonUtils.GsonToBean(result, WaybillBean.class).getData();
        tv_driverName.setText(bean.driverName);
        tv_driverPhone.setText(bean.driverPhone);
        tv_carGrad.setText(bean.carNumber);
        // The unloaded amount is shown as the formatted number with the unit name appended, and no
        // space between them.
        tv_unloadWeight.setText(getNumber(bean.unloadWeight) + bean.coalUnitName);
        tv_lastUnloadingTime.setText(bean.lastUnloadingTime);
        // The loaded amount: a weight for weighed goods, a count for goods counted in pieces.
        rl_layout.setVisibility(bean.loadWeight == null ? View.GONE : View.VISIBLE);
        // The unit "件" marks counted goods, so the label switches from weight to quantity. The
        // value and unit fields are filled the same way in both cases.
        tv_text.setText("件".equals(bean.coalUnitName) ? "装货数量" : "装货重量");
        tv_quantity.setText(getNumber(bean.loadWeight));
        tv_cargoUnit.setText(bean.coalUnitName);
        // This seeds the other-fee label, so a save without opening the popup sends the waybill's
        // own value.
        tv_otherFee.setText(getNumber(bean.otherFee));
        // The slip rows are read-only, since add request 0 adds no tile. A missing list becomes an
        // empty row instead of a null adapter list.
        imageList(recyclerView1, bean.loadingImages == null ? new ArrayList<String>() : bean.loadingImages, 0);
        imageList(recyclerView2, bean.unloadingImages == null ? new ArrayList<String>() : bean.unloadingImages, 0);
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void refresh(String result) {
    }

    /** 11 confirm, 12 turn down: the server's message is shown; a done one closes the screen. */
    @Override
    public void others(String result, int requestCode) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        // Status 0 counts as done, and RESULT_OK tells the opening screen the waybill changed. Any
        // other status keeps the screen open with the server's message, so the user can try again.
        if (bean.status == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void failed(String msg) {
        // The dialog is closed here too, so a failed load or post does not leave it showing.
        hideDialog();
        toastShow(msg);
    }

    /** The waybill as the server answers it by code. */
    static class WaybillBean {
        /**
         * JsonUtils.GsonToBean fills these fields by name, so they must keep the names used in the
         * reply. The amounts are BigDecimal, which keeps the decimals the server sent.
         */
        private DataBean data;

        DataBean getData() {
            return data;
        }

        static class DataBean {
            String driverName;
            String driverPhone;
            String carNumber;
            BigDecimal loadWeight;
            BigDecimal unloadWeight;
            String coalUnitName;
            String lastUnloadingTime;
            BigDecimal otherFee;
            /**
             * These two lists are shown in recyclerView1 and recyclerView2. They may be missing
             * from the reply, which success handles.
             */
            ArrayList<String> loadingImages;
            ArrayList<String> unloadingImages;
        }
    }

    /** Image tiles; an empty address is the add tile. */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ImageAdapter(List<String> data) {
            super(R.layout.item_unloading_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // An empty or null address is the add tile. It shows the add label, hides the image,
            // and is never passed to glide.
            boolean add = TextUtils.isEmpty(item);
            helper.getView(R.id.iv_image).setVisibility(add ? View.GONE : View.VISIBLE);
            helper.getView(R.id.tv_add).setVisibility(add ? View.VISIBLE : View.GONE);
            if (!add) {
                glide(item, helper.getView(R.id.iv_image), mOptions);
            }
        }
    }
}
