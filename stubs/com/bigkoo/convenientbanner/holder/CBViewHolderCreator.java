package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for ConvenientBanner's holder factory: the page layout and a holder for each page.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
