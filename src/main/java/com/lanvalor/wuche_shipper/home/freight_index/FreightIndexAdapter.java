package com.lanvalor.wuche_shipper.home.freight_index;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * Rows of the freight index: route and goods, price, change and day.
 */
public class FreightIndexAdapter extends BaseQuickAdapter<FreightIndexBean.RecordsBean, BaseViewHolder> {

    public FreightIndexAdapter(@Nullable List<FreightIndexBean.RecordsBean> data) {
        super(R.layout.item_freight_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightIndexBean.RecordsBean item) {
        helper.setText(R.id.tv_route, item.getRoute() + "  " + item.getGoodsName())
                .setText(R.id.tv_price, item.getPrice() + "元/吨")
                .setText(R.id.tv_rise, item.getRise())
                .setText(R.id.tv_date, item.getDate());
    }
}
