/*
 * Binds each supply record to one row of the frequent-shipments list. Each row shows the order
 * number, a one-line cargo summary, and the shipper and consignee addresses. Two child views are
 * registered as click targets, so the host learns of taps through the adapter's child-click
 * listener.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FrequentShipmentsAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {
    public FrequentShipmentsAdapter(@Nullable List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_frequent_shipments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean bean) {
        // Both ids are registered on every bind, so taps on either area report this row's current
        // position.
        helper.addOnClickListener(R.id.ll_right).addOnClickListener(R.id.cl_layout);
        //货源单号
        helper.setText(R.id.tv_orderNumber, "货源单号：" + bean.getMainOrderNumber());
        //货物信息
        String vehicleUse = TextUtils.isEmpty(bean.getPushVehicleUse()) ? "" : bean.getPushVehicleUse();
        String cargoInfo = bean.getCoalTypeName() + "  " + bean.getWeight() + bean.getCoalUnitName() + "  " +
                vehicleUse;
        helper.setText(R.id.tv_cargoInfo, cargoInfo);
        helper.setText(R.id.tv_shipperAddress, bean.getShipperDetailAddress());
        helper.setText(R.id.tv_consigneeAddress, bean.getConsigneeDetailAddress());
    }
}
