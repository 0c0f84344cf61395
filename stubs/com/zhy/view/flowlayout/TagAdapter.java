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
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Marks these positions selected (positions past the data are ignored). */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            for (Integer position : set) {
                if (position != null && position >= 0 && position < getCount()) {
                    mCheckedPosList.add(position);
                }
            }
        }
        if (mLayout != null) {
            mLayout.showSelection(mCheckedPosList);
        }
    }

    /** Told when the tag at position becomes selected (tapped, or given to setSelectedList). */
    public void onSelected(int position, View view) {
    }

    /** Told when a tap takes the selection off the tag at position. */
    public void unSelected(int position, View view) {
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
