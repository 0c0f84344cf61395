package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for ConvenientBanner's page holder: one page view, filled by updateUI.
 */
public abstract class Holder<T> {
    protected final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void updateUI(T data);
}
