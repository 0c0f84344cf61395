/*
 * The pager asks the adapter for a page when it needs one. instantiateItem builds an ImageView for
 * that URL and destroyItem removes it again. The page label is set once for page 0 and again by
 * the listener on every page change.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Views the images of "imageList" (URLs), one a page, with the page's place shown as "1/2".
 */
public class ViewPagerActivity extends WCBaseActivity {

    private List<String> mImageList;
    private TextView tv_page;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        appBar("查看图片");
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        // A missing extra becomes an empty list, so getCount returns 0 and the label reads 0/0.
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        tv_page = findViewById(R.id.tv_page);
        ViewPager vp_image = findViewById(R.id.vp_image);
        vp_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the ImageView itself, so identity is the
                // right test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each call makes a new view. Since destroyItem removes it, the container holds
                // only the pages the pager keeps.
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                glide(mImageList.get(position), imageView, mOptions);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
    }

    private void showPage(int position) {
        // Position is zero-based. For example, position 1 of two images shows "2/2".
        tv_page.setText(mImageList.isEmpty() ? "0/0" : (position + 1) + "/" + mImageList.size());
    }
}
