/*
 * Keeps one picked index for the whole list and redraws every row when it changes, colouring the
 * row whose adapter position equals that index.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goosTwo;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * One level of goods names; the picked row is marked (blue text on white).
 */
public class GoodsNameTwoAdapter extends BaseQuickAdapter<GoodsNameTwoBean.RecordsBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is marked until notifyShow gets a real position.
     */
    private int mSelected = -1;

    public GoodsNameTwoAdapter(@Nullable List<GoodsNameTwoBean.RecordsBean> data) {
        super(R.layout.item_goods_name_two, data);
    }

    /**
     * Marks the row at position as picked; -1 marks none.
     */
    public void notifyShow(int position) {
        mSelected = position;
        // Rebinds all rows, so the row marked before is redrawn unmarked as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsNameTwoBean.RecordsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        boolean picked = helper.getAdapterPosition() == mSelected;
        // Also sets the view's selected state, alongside the explicit colours below.
        tv_name.setSelected(picked);
        tv_name.setTextColor(mContext.getResources().getColor(picked ? R.color.x_blue : R.color.x_black));
        tv_name.setBackgroundResource(picked ? R.color.x_white : R.color.x_bg);
    }
}
