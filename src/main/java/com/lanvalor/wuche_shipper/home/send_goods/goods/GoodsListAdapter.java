/*
 * Each bind rebuilds the row's tag adapter from the row's records and restores the row's picks
 * from its DataBean. It then writes back a live set, which the tag callbacks update on every tap.
 * Because the picks live in the data and not in the views, they survive rows being recycled and
 * rebound. Positions in the set are indexes into that row's records list.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row per picked big type: its small types as tags. The tags picked in a row are kept in the
 * row's DataBean (getSelect), where GoodsNameActivity reads them on confirm.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsNameBean.DataBean, BaseViewHolder> {

    public GoodsListAdapter(@Nullable List<GoodsNameBean.DataBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsNameBean.DataBean item) {
        final TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
        // A fresh set on every bind: an earlier set is copied into it, and a row never picked
        // (null) starts empty.
        final Set<Integer> select = new HashSet<>();
        if (item.getSelect() != null) {
            select.addAll(item.getSelect());
        }
        // Stores the live set back before the tags exist, so getSelect shows later taps on this
        // row.
        item.setSelect(select);
        TagAdapter<GoodsNameBean.RecordsBean> adapter = new TagAdapter<GoodsNameBean.RecordsBean>(item.getRecords()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean recordsBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv, flowLayout, false);
                tv.setText(recordsBean.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                select.add(position);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                select.remove(position);
            }
        };
        flowLayout.setAdapter(adapter);
        // Called after setAdapter with a copy, so the tag layout's preselected set and the row's
        // live set stay separate objects. Re-adding a restored position through onSelected changes
        // nothing, since a set keeps no duplicates.
        adapter.setSelectedList(new HashSet<>(select));
    }
}
