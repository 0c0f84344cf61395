/*
 * Binds each plan record to a list row, showing its tick image, plan id, coal type, weight with
 * unit, boat, company and both addresses. The activity handles taps on the tick, delete and row
 * areas. Its select value only matters when it is "2", which unticks each row as it is drawn.
 */
package com.lanvalor.wuche_shipper.home.send_goods.order_source;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderSourceAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {

    /**
     * Set by the activity to "0", a row's code, or "2"; only "2" changes how rows are drawn.
     */
    private String select;

    public OrderSourceAdapter(@Nullable List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_order_source, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_select);

        // Changes the record itself, not just its image, so the row stays unticked if it is drawn
        // again.
        if ("2".equals(select)){
            item.setIsCheck("0");
        }
        helper.setImageResource(R.id.iv_select, item.getIsCheck().equals("1") ? R.mipmap.choice2 : R.mipmap.choice1);

        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_layout);

        helper.setText(R.id.tv_orderNumber, "计划号：" + item.getPlanid());
        helper.setText(R.id.tv_coalTypeName, item.getCoalTypeName());
        // Weight is a BigDecimal printed without trailing zeros or exponent: 12.500 shows "12.5"
        // and 10.00 shows "10", followed by the unit.
        helper.setText(R.id.tv_weight, item.getWeight().stripTrailingZeros().toPlainString() + item.getCoalUnitName());
        // A boat name that is empty or only spaces shows the placeholder text.
        if (TextUtils.isEmpty(item.getBoatName().trim())) {
            helper.setText(R.id.tv_boatName, "无");
        } else {
            helper.setText(R.id.tv_boatName, item.getBoatName());
        }
        helper.setText(R.id.tv_relatedCompany, item.getRelatedCompany());
        helper.setText(R.id.tv_shipperAddress, item.getShipperDetailAddress());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeDetailAddress());
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
