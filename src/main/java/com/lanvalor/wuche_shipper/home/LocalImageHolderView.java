/*
 * Banner page holder that loads the page's image URL into its ImageView with Glide.
 */
package com.lanvalor.wuche_shipper.home;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;

/**
 * One page of the home banner: the banner's image, loaded from its URL.
 */
public class LocalImageHolderView extends Holder<String> {

    private final ImageView mImageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(String url) {
        // The default image shows while loading and stays if the load fails, so a bad or empty URL
        // leaves a placeholder rather than a blank page; the load is tied to the item's context.
        Glide.with(itemView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.default_img).error(R.mipmap.default_img))
                .into(mImageView);
    }
}
