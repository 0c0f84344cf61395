package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the common-route list: sender and receiver with their addresses, and the modify and
 * delete links, whose clicks go to the item-child listener.
 */
public class CommonSitAdapter extends BaseQuickAdapter<CommonRouteBean, BaseViewHolder> {

    public CommonSitAdapter(@Nullable List<CommonRouteBean> data) {
        super(R.layout.item_common_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean item) {
        helper.setText(R.id.tv_consignor, text(item.getConsignorName()) + "  " + text(item.getConsignorPhone()))
                .setText(R.id.tv_consignor_address, text(item.getConsignorAddress()) + text(item.getNewConsignorDetailAddress()))
                .setText(R.id.tv_consignee, text(item.getConsigneeName()) + "  " + text(item.getConsigneePhone()))
                .setText(R.id.tv_consignee_address, text(item.getConsigneeAddress()) + text(item.getNewConsigneeDetailAddress()))
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
