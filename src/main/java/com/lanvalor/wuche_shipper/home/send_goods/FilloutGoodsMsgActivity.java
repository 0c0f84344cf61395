/*
 * Lets the user enter one or more goods entries (name, unit price, quantity and unit) for the
 * ReleaseSourceBean passed in the intent, and returns that bean with a rebuilt goods list as the
 * activity result. initView reads the bean and requests the unit dictionary; others() fills the
 * unit lists and, on the first response, echoData rebuilds one view per stored entry through
 * createT. mStack holds every goods view in display order and is shared by the unit picker,
 * renumbering, deletion and checkparam. Saving runs checkparam first and returns the bean only
 * when every view passed. Origin and destination fields are filled from two address screens
 * through onActivityResult.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

import org.xutils.x;

/**
 * Also acts as the BaseView for its presenter, so dictionary responses come back through others()
 * with the request's what code.
 */
public class FilloutGoodsMsgActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Sent as the result code, not the request code, when the edited bean is returned.
     */
    public static final int FILL_GOOD_MES_CODE = 110;

    @BindView(R.id.iv_location1)
    ImageView iv_location1;

    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;


    @BindView(R.id.tv_sit1)   //出发地
            TextView tv_sit1;
    @BindView(R.id.tv_sit2)   //目的地
            TextView tv_sit2;
    @BindView(R.id.et_name1)   //出发地联系人姓名
            EditText et_name1;
    @BindView(R.id.et_name2)      //目的地
            EditText et_name2;

    @BindView(R.id.et_phone1)      //出发地联系电话
            EditText et_phone1;
    @BindView(R.id.et_phone2)     //目的地
            EditText et_phone2;

    @BindView(R.id.et_address1) //详细地址
            EditText et_address1;
    @BindView(R.id.et_address2)      //详细地址
            EditText et_address2;

    @BindView(R.id.tv_goodsName)
    EditText tv_goodsName; //货物名称
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods; //货物单价
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;              //货物单价-具体单位
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;  //货物数量
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit; //货物数量-具体单位
    @BindView(R.id.ll_good_model)
    LinearLayout ll_good_model;
    @BindView(R.id.btn_del)
    Button btn_del;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.init_good_msg)
    LinearLayout init_good_msg;

    private ReleaseSourceBean mReleaseSourceBean;
    private BasePresenterImpl mPresenter;
    private List<DictBean.DictListBean> mDictList1;
    private OptionsPickerView<String> mPvOptions;
    /**
     * Index into mDictList1 of the last unit chosen in the picker; createT applies it so new goods
     * views start with the same unit as the others.
     */
    private int qoptions1 = 0;
    /**
     * Set to 0 by showPvo before each showing; the picker listener only acts when it is 0.
     */
    private int type = 0;
    private String mCity1;
    private String mCode1;
    private String mCity2;
    private String mCode2;
    private String psite1;
    private String psite2;
    /**
     * These two lists run in parallel: the same index holds a unit name and its "元/" price label,
     * both built from mDictList1.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> goodsTransferFeeUnitPrice = new ArrayList<>();
    private String mUnitCode = "";
    /**
     * Rebuilt by checkparam on each save; it holds one entry per view that passed checking, so a
     * short list means checking stopped early.
     */
    private List<OrderMixedDTO> goodFillMsgsses = new ArrayList<>();
    private LinearLayout linearlayout;


    /**
     * Counts handled dictionary responses so that echoData runs only on the first one and existing
     * goods views are not created twice.
     */
    private int firstInter = 0;
    private double mLatitude1 = 0;//联系人1地址纬度
    private double mLatitude2 = 0;//联系人2地址纬度
    private double mLongitude1 = 0;//联系人1地址经度
    private double mLongitude2 = 0;//联系人2地址经度
    private MapInfoBean mBean1;
    private MapInfoBean mBean2;
    private LayoutInflater mLayountInflater;
    /**
     * Index i holds the view numbered i + 1; all loops that read or change goods views walk this
     * stack in that order.
     */
    private Stack<View> mStack;// 用于记录各个货物view

    @Override
    protected int getContentViewX() {
        return R.layout.activity_fillout_goods_msg;
    }

    @Override
    protected void initView() {
        x.view().inject(this);
        mStack = new Stack<>();
        mLayountInflater = LayoutInflater.from(this);
        // A null bean leaves only the title set: no dictionary request is made and no goods view
        // is pushed, so the picker and save paths find an empty stack.
        mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");
        if (mReleaseSourceBean == null) {
            appBar("货物信息");
            return;
        }
        appBar(mReleaseSourceBean.getOrderMixedList().isEmpty() ? "货物信息" : "编辑货物信息");
        // An empty goods list means add mode: the static init_good_msg block is the first goods
        // view. Otherwise nothing is pushed here, and echoData creates the views once units are
        // known.
        if (mReleaseSourceBean.getOrderMixedList().isEmpty()) {
            //空的代表第一进入是新增模式
            init_good_msg.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.VISIBLE);
            btn_del.setVisibility(View.GONE);
            tv_unitPrice.setOnClickListener(new InnerOnClickListener());
            tv_cargoUnit.setOnClickListener(new InnerOnClickListener());
            mStack.push(init_good_msg);
            picker(tv_cargoUnit, tv_unitPrice, et_cargoNumber);
        }
        showDialog();
        // The dictionary request is sent with what code 11; its response is handled in others(),
        // which also hides the dialog shown just above.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // Several dictionary types are asked for in one call; others() reads only the first group
        // in the response.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);

    }

    /**
     * 回填传来的货物list
     *
     * @param intent
     */
    private void echoData(Intent intent) {

        if (mReleaseSourceBean == null)
            return;

        if (mReleaseSourceBean.getOrderMixedList().size() > 0) {//编辑模式
            // Edit mode starts with an empty stack, so the view created by createT in this pass
            // sits at index i and lines up with the i-th stored entry.
            for (int i = 0; i < mReleaseSourceBean.getOrderMixedList().size(); i++) {
                createT();
                LinearLayout layout = (LinearLayout) mStack.get(i);
                EditText tv_goodsName = layout.findViewById(R.id.tv_goodsName);
                EditText et_unitPriceOfGoods = layout.findViewById(R.id.et_unitPriceOfGoods);
                EditText et_cargoNumber = layout.findViewById(R.id.et_cargoNumber);
                TextView tv_unitPrice = layout.findViewById(R.id.tv_unitPrice);
                TextView tv_cargoUnit = layout.findViewById(R.id.tv_cargoUnit);
                // The view carries the code of its stored goods, so a deleted entry takes no
                // other entry's code with it.
                layout.setTag(mReleaseSourceBean.getOrderMixedList().get(i).getCode());

                tv_goodsName.setText(mReleaseSourceBean.getOrderMixedList().get(i).getCoalTypeName());//输入的货物名称
                et_unitPriceOfGoods.setText(mReleaseSourceBean.getOrderMixedList().get(i).getCoalPrice());//单价金额
                tv_unitPrice.setText("元" + "/" + mReleaseSourceBean.getOrderMixedList().get(i).getCoalUnitName());//单位

                // Unit code "2" is a whole-number unit. The stored weight is shown as a whole
                // number, so "5" and "5.00" show as 5 and "0" shows as an empty field.
                if (mReleaseSourceBean.getOrderMixedList().get(i).getCoalUnit().equals("2")) {//整数单位
                    // createT has already applied the picker's current unit to this view; the
                    // input type and text set here replace that with the stored entry's own
                    // values.
                    et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // The cast truncates toward zero, so a stored weight of 2.7 would show as 2.
                    int realnum = (int) getDouble(mReleaseSourceBean.getOrderMixedList().get(i).getWeight());
                    et_cargoNumber.setText(realnum == 0 ? "" : realnum + "");
                } else {
                    // Other units allow decimals; the stored weight string is shown as it is.
                    setEditText(et_cargoNumber, 3);
                    et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    et_cargoNumber.setText(mReleaseSourceBean.getOrderMixedList().get(i).getWeight());//数量
                }
                tv_cargoUnit.setText(mReleaseSourceBean.getOrderMixedList().get(i).getCoalUnitName());
            }
        }
    }

    @Override
    public void others(String data, int what) {
        // Only what code 11, the dictionary request from initView, is handled; any other code is
        // ignored.
        if (what == 11) {
            DictBean dictBean;
            int status;
            try {
                // The dialog is hidden before parsing, so it closes even when the response cannot
                // be parsed.
                hideDialog();
                dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                status = dictBean.getStatus();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // A non-zero status is treated as failure: the unit lists stay empty and no goods
            // views are echoed.
            if (status != 0)
                return;
            //货物重量单位
            mDictList1 = dictBean.getData().get(0).getDictList();
            if (mDictList1 != null) {
                for (int i = 0; i < mDictList1.size(); i++) {
                    goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    goodsTransferFeeUnitPrice.add("元" + "/" + mDictList1.get(i).getName());
                }
                // In add mode the static goods view shows the first unit by default; in edit mode
                // echoData sets each view's unit instead.
                if (mReleaseSourceBean.getOrderMixedList().isEmpty()) {
                    tv_cargoUnit.setText(mDictList1.get(0).getName());//默认第一个
                    tv_unitPrice.setText("元" + "/" + mDictList1.get(0).getName());//默认第一个
                }
            }
            // Later responses still append unit names above, but existing goods are echoed only
            // once.
            if (firstInter > 0)
                return;
            firstInter++;
            echoData(null);//回填赋值
        }
    }


    /**
     * 编辑view内容
     */
    private void editPickerViewPram(TextView tv_cargoUnit, TextView tv_unitPrice, EditText et_cargoNumber, int options1) {
        // Shows the unit at index options1 on one goods view, both as the quantity unit and as the
        // "元/" price label; options1 must be a valid index into mDictList1.
        tv_cargoUnit.setText(mDictList1.get(options1).getName());
        tv_unitPrice.setText("元" + "/" + mDictList1.get(options1).getName());

        // Switching to whole-number unit "2" clears the quantity, so a typed 1.5 is not left in an
        // integer-only field; other units keep the text and allow decimals.
        if (mDictList1.get(options1).getCode().equals("2")) {//整数单位
            et_cargoNumber.setText("");
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }


    /**
     * 单位选择器,以及金额
     */
    private void picker(TextView tv_cargoUnit, TextView tv_unitPrice, EditText et_cargoNumber) {
        //pickerview:单位类型--显示
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A choice is applied to every goods view in the stack, so all entries always
                // share one unit; qoptions1 keeps it for views created later.
                if (type == 0) {//货物重量单位
                    for (int i = 0; i < mStack.size(); i++) {
                        LinearLayout layout = (LinearLayout) mStack.get(i);
                        TextView tv_cargoUnit = layout.findViewById(R.id.tv_cargoUnit);
                        TextView tv_unitPrice = layout.findViewById(R.id.tv_unitPrice);
                        EditText et_cargoNumber = layout.findViewById(R.id.et_cargoNumber);
                        editPickerViewPram(tv_cargoUnit, tv_unitPrice, et_cargoNumber, options1);
                    }
                    qoptions1 = options1;
                }
            }
        }).build();
    }

    @Override
    public void success(String data) {
    }


    @Override
    public void failed(String data) {
    }


    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }


    /**
     * 展示选择框
     */
    private void showPvo(List<String> dataList, final View v, int position) {
        // An empty list means the dictionary has not loaded or returned nothing, so no picker is
        // shown.
        if (dataList.isEmpty()) {
            return;
        }
        // The price label and the quantity unit open the same picker and both lead to the unit
        // change in the listener; only the display strings differ.
        type = 0;
        mPvOptions.setPicker(dataList, null, null);
        mPvOptions.show();
    }



    /**
     * 货物数量的编号更改
     */
    private void refreshGoodNum() {
        // Renumbers the views 1 to n in stack order after a deletion, e.g. deleting view 2 of 3
        // turns the old view 3 into number 2.
        if (mStack.size() < 1) {                          // 不足一个
            return;
        }
        for (int i = 0; i < mStack.size(); i++) {
            LinearLayout layout = (LinearLayout) mStack.get(i);
            TextView tv_good_num = layout.findViewById(R.id.tv_good_num);
            tv_good_num.setText((i + 1) + "");
        }
    }


    /**
     * 校验输入参数---货物相关信息
     */
    private void checkparam() {
        // An empty stack skips checking entirely; onClick then sees two sizes of zero and returns
        // the bean unchanged.
        if (mStack.size() > 0) {
            goodFillMsgsses.clear();
            for (int i = 0; i < mStack.size(); i++) {
                LinearLayout layout = (LinearLayout) mStack.get(i);
                EditText tv_goodsName = layout.findViewById(R.id.tv_goodsName);
                EditText et_unitPriceOfGoods = layout.findViewById(R.id.et_unitPriceOfGoods);
                EditText et_cargoNumber = layout.findViewById(R.id.et_cargoNumber);
                TextView tv_good_num = layout.findViewById(R.id.tv_good_num);
                TextView tv_goodnumKey = layout.findViewById(R.id.tv_goodnumKey);

                TextView tv_unitPrice = layout.findViewById(R.id.tv_unitPrice);
                TextView tv_cargoUnit = layout.findViewById(R.id.tv_cargoUnit);
                LinearLayout ll_layout1 = layout.findViewById(R.id.ll_layout1);
                LinearLayout ll_layout2 = layout.findViewById(R.id.ll_layout2);
                LinearLayout ll_layout3 = layout.findViewById(R.id.ll_layout3);

                // Fields are checked in order: name, price, quantity. The first empty one is
                // reported with the view's number, that view's number label turns red, the field
                // frame is highlighted, and checking stops without updating the bean.
                if (TextUtils.isEmpty(getETString(tv_goodsName))) {
                    toastShow("【货物编号:" + tv_good_num.getText().toString() + "】 货物名称不能为空!");
                    tv_good_num.setTextColor(getResources().getColor(R.color.x_red));
                    tv_goodnumKey.setTextColor(getResources().getColor(R.color.x_red));
                    ll_layout1.setBackground(getDrawable(R.drawable.shape_hollow_color2_5));
                    return;
                }
                // A field that now passes has its frame reset, clearing a highlight left by an
                // earlier failed save.
                ll_layout1.setBackground(getDrawable(R.drawable.shape_hollow_color1_5));
                if (TextUtils.isEmpty(getETString(et_unitPriceOfGoods))) {
                    toastShow("【货物编号:" + tv_good_num.getText().toString() + "】 货物单价不能为空!");
                    tv_good_num.setTextColor(getResources().getColor(R.color.x_red));
                    tv_goodnumKey.setTextColor(getResources().getColor(R.color.x_red));
                    ll_layout2.setBackground(getDrawable(R.drawable.shape_hollow_color2_5));
                    return;
                }
                ll_layout2.setBackground(getDrawable(R.drawable.shape_hollow_color1_5));

                if (TextUtils.isEmpty(getETString(et_cargoNumber))) {
                    toastShow("【货物编号:" + tv_good_num.getText().toString() + "】 货物数量不能为空!");
                    tv_good_num.setTextColor(getResources().getColor(R.color.x_red));
                    tv_goodnumKey.setTextColor(getResources().getColor(R.color.x_red));
                    ll_layout3.setBackground(getDrawable(R.drawable.shape_hollow_color2_5));
                    return;
                }
                ll_layout3.setBackground(getDrawable(R.drawable.shape_hollow_color1_5));

                // The number label returns to black only once all three fields of this view pass.
                tv_good_num.setTextColor(getResources().getColor(R.color.x_black));
                tv_goodnumKey.setTextColor(getResources().getColor(R.color.x_black));


                // Each entry is built from the view's current text, so a stored entry's values are
                // replaced by whatever the user left in its view.
                OrderMixedDTO orderGoods = new OrderMixedDTO();
                orderGoods.setCoalTypeName(getETString(tv_goodsName));//货物名称
                orderGoods.setCoalPrice(getETString(et_unitPriceOfGoods));//货物金额
                orderGoods.setWeight(getETString(et_cargoNumber));//数量
                orderGoods.setCoalUnitName(tv_cargoUnit.getText().toString());//单位
                // Stores the position of the unit name in goodsTransferFeeUnits as a string: a
                // unit listed third gives "2", and a name not in the list gives "-1".
                orderGoods.setCoalUnit(goodsTransferFeeUnits.indexOf(tv_cargoUnit.getText().toString()) + "");
                // A new random id is made on each save: "goodId" followed by the 32 hex digits of
                // a UUID with its four dashes removed.
                orderGoods.setMixid("goodId" + UUID.randomUUID().toString().replaceAll("-", ""));
                // Each entry keeps the code its view was echoed with. Entries added here get no
                // code.
                orderGoods.setCode((String) layout.getTag());
                goodFillMsgsses.add(orderGoods);
            }

            // Reached only when every view passed, so the bean's list is replaced only by a full,
            // ordered set of entries.
            mReleaseSourceBean.setOrderMixedList(goodFillMsgsses);


        }
    }


    /**
     * Handles the activity layout's own buttons and fields; the buttons inside inflated goods
     * views use InnerOnClickListener.
     */
    @OnClick({R.id.btn_save, R.id.iv_location1, R.id.iv_location2, R.id.tv_sit1, R.id.tv_sit2, R.id.btn_add, R.id.btn_del})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent it;
        switch (v.getId()) {
            case R.id.btn_add: //添加货物
                createT();
                break;

            case R.id.btn_del: //删除节点
                deleteT(v);
                refreshGoodNum();
                break;

            case R.id.btn_save: //保存
                checkparam();//校验

                // A size mismatch means checkparam stopped on an empty field, e.g. 3 views with
                // the second missing its price leave 1 entry, so the screen stays open.
                if (mStack.size() != goodFillMsgsses.size())
                    return;

                it = new Intent();
                it.putExtra("bean", mReleaseSourceBean);
                // The bean travels back under the same "bean" key it arrived with.
                setResult(FILL_GOOD_MES_CODE, it);
                finish();
                break;

            // The previous choice for each place is passed along, and the result comes back with
            // request code 12 or 13.
            case R.id.iv_location1: //出发地位置
                it = new Intent(this, ChooseAddressActivity.class);
                it.putExtra("bean", mBean1);
                startActivityForResult(it, 12);
                break;

            case R.id.iv_location2: //目的地位置
                it = new Intent(this, ChooseAddressActivity.class);
                it.putExtra("bean", mBean2);
                startActivityForResult(it, 13);
                break;

            case R.id.tv_sit1:
                // The city-picker screen opens only when UrlContent.CHOOSE_MAP is "0"; its result
                // comes back with request code 10 or 11.
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    return;
                }
                it = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(it, 10);
                break;


            case R.id.tv_sit2:
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    return;
                }
                it = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(it, 11);
                break;
        }
    }

    /**
     * 删除所点击的货物view
     */
    private void deleteT(View v) {
        // A single remaining view is never removed, so there is always at least one goods view.
        if (mStack.size() > 1) {
            for (int i = 0; i < mStack.size(); i++) {
                LinearLayout layout = (LinearLayout) mStack.get(i);
                Button btn_del = layout.findViewById(R.id.btn_del);
                // Finds the view that owns the tapped delete button by comparing it with each
                // view's own button.
                if (v.equals(btn_del)) {
                    ll_good_model.removeView(layout);

                    // When the last view is deleted, the one before it becomes last, so it shows
                    // the add button again and its delete button moves left of add with a 300
                    // right margin.
                    if (i == mStack.size() - 1 && mStack.size() >= 2) {
                        LinearLayout layout1 = (LinearLayout) mStack.get(mStack.size() - 2);
                        Button btn_del1 = layout1.findViewById(R.id.btn_del);
                        Button btn_add1 = layout1.findViewById(R.id.btn_add);
                        btn_add1.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_del1.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.LEFT_OF, btn_add1.getId());
                        layoutParams.setMargins(0, 0, 300, 0);
                        btn_del1.setLayoutParams(layoutParams);
                    }

                    // The view leaves the stack only after the previous one has been read by
                    // index, since removing first would shift the indices.
                    mStack.remove(i);

                    // With one view left its delete button is hidden, e.g. deleting from [A, B]
                    // leaves A with only an add button.
                    if (mStack.size() == 1) {
                        LinearLayout layout2 = (LinearLayout) mStack.get(0);
                        Button btn_del2 = layout2.findViewById(R.id.btn_del);
                        btn_del2.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 创建一个货物view
     */

    private void createT() {
        // Each call inflates a new goods view from the goods_msg template, numbers it, applies the
        // current unit and appends it to the end of the list.
        linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.goods_msg, null);
        Button btn_add = linearlayout.findViewById(R.id.btn_add);
        Button btn_del = linearlayout.findViewById(R.id.btn_del);
        TextView tv_unitPrice = linearlayout.findViewById(R.id.tv_unitPrice);
        TextView tv_cargoUnit = linearlayout.findViewById(R.id.tv_cargoUnit);
        EditText et_cargoNumber = linearlayout.findViewById(R.id.et_cargoNumber);
        TextView tv_good_num = linearlayout.findViewById(R.id.tv_good_num);
        // Numbering uses the stack size before the push, so a third view is numbered 3.
        tv_good_num.setText((mStack.size() + 1) + "");
        // Rebuilds the shared picker; its listener reads views from mStack, so the instance built
        // last serves every view.
        picker(tv_cargoUnit, tv_unitPrice, et_cargoNumber);//先初始化事件
        // Reads mDictList1, so it needs the dictionary to have loaded; echoData is only called
        // after that.
        editPickerViewPram(tv_cargoUnit, tv_unitPrice, et_cargoNumber, qoptions1);//选中已选择的,以及同步修改当前view的默认显示
        btn_add.setOnClickListener(new InnerOnClickListener());
        btn_del.setOnClickListener(new InnerOnClickListener());
        tv_unitPrice.setOnClickListener(new InnerOnClickListener());
        tv_cargoUnit.setOnClickListener(new InnerOnClickListener());
        //上一个货物view隐藏添加按钮,显示删除按钮
        if (mStack.size() > 0) {
            // Only the last view shows an add button; the view that was last loses it and keeps a
            // delete button aligned right with no margin.
            LinearLayout layout2 = (LinearLayout) mStack.get(mStack.size() - 1);
            Button btn_add2 = layout2.findViewById(R.id.btn_add);
            btn_add2.setVisibility(View.GONE);

            Button btn_del2 = layout2.findViewById(R.id.btn_del);
            btn_del2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_del2.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, 0, 0);
            btn_del2.setLayoutParams(layoutParams);
        }
        btn_add.setVisibility(View.VISIBLE);
        ll_good_model.addView(linearlayout);
        // Pushed last so that the stack index, number label and screen order agree.
        mStack.push(linearlayout);


    }

    /**
     * Routes clicks from the buttons and unit labels inside each goods view; a single class serves
     * every view because it acts on the tapped view v.
     */
    class InnerOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add://添加
                    createT();
                    break;

                case R.id.btn_del://删除
                    deleteT(v);
                    refreshGoodNum();
                    break;

                // Both labels open the same unit picker, shown with price labels or bare unit
                // names.
                case R.id.tv_unitPrice://单价
                    showPvo(goodsTransferFeeUnitPrice, v, 1);
                    break;

                case R.id.tv_cargoUnit://单位
                    showPvo(goodsTransferFeeUnits, v, 0);
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code first, then by request code; the city-picker
        // screen returns only a city name and code.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            switch (requestCode) {
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;

                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        } else if (resultCode == ChooseAddressActivity.CHOOSE_ADDRESS_CODE) {
            switch (requestCode) {
                // The map choice also fills the detailed address and keeps coordinates, site and
                // the bean itself, so reopening the map starts from this choice.
                case 12:
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSearchName());
                    psite1 = mBean1.getSite();
                    break;

                case 13:
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSearchName());
                    psite2 = mBean2.getSite();
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }
    }


}
