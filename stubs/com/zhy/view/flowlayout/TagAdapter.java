package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the flowlayout library's tag adapter: the tags' data, a view per tag, and the
 * positions to show as selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mData;
    private final Set<Integer> mSelected = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Marks these positions selected (positions past the data are ignored). */
    public void setSelectedList(Set<Integer> set) {
        mSelected.clear();
        if (set != null) {
            for (Integer position : set) {
                if (position != null && position >= 0 && position < getCount()) {
                    mSelected.add(position);
                }
            }
        }
        if (mLayout != null) {
            mLayout.showSelection(mSelected);
        }
    }

    /** Told when the tag at position becomes selected (tapped, or given to setSelectedList). */
    public void onSelected(int position, View view) {
    }

    /** Told when a tap takes the selection off the tag at position. */
    public void unSelected(int position, View view) {
    }

    Set<Integer> getSelected() {
        return mSelected;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
