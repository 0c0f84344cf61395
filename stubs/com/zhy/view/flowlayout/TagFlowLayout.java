package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the flowlayout library's tag layout: shows one view per adapter item in a flow;
 * a tap on a tag toggles its selection (the view's selected state shows it) and getSelectedList
 * tells the selected positions.
 */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> mSelected = new TreeSet<>();
    private TagAdapter mAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        adapter.attach(this);
        mAdapter = adapter;
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelected.remove(position)) {
                        v.setSelected(false);
                        mAdapter.unSelected(position, v);
                    } else {
                        mSelected.add(position);
                        v.setSelected(true);
                        mAdapter.onSelected(position, v);
                    }
                }
            });
            addView(tag);
        }
        showSelection(adapter.getSelected());
    }

    void showSelection(Set<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = positions.contains(i);
            getChildAt(i).setSelected(selected);
            if (!selected) {
                mSelected.remove(i);
            } else if (mSelected.add(i) && mAdapter != null) {
                mAdapter.onSelected(i, getChildAt(i));
            }
        }
    }

    /** The selected positions, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelected);
    }
}
