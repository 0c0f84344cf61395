package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Stand-in for ConvenientBanner (not served by Maven Central): a page flipper. Each item of the
 * data list gets a page inflated from the creator's layout and filled by its holder; one page
 * shows at a time, turning to the next every few seconds once startTurning is called; a tap on a
 * page reports its position.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private static final long TURNING_TIME = 3000;

    private CBViewHolderCreator mCreator;
    private List<T> mData;
    private OnItemClickListener mListener;
    private int mCurrent;
    private boolean mTurning;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                showPage((mCurrent + 1) % getChildCount());
            }
            postDelayed(this, TURNING_TIME);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> data) {
        mCreator = creator;
        mData = data;
        notifyDataSetChanged();
        return this;
    }

    /** Builds the pages again from the data list. */
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View page = LayoutInflater.from(getContext()).inflate(mCreator.getLayoutId(), this, false);
            Holder<T> holder = mCreator.createHolder(page);
            holder.updateUI(mData.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            addView(page);
        }
        showPage(mCurrent < getChildCount() ? mCurrent : 0);
    }

    private void showPage(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    public ConvenientBanner startTurning() {
        mTurning = true;
        removeCallbacks(mTurn);
        postDelayed(mTurn, TURNING_TIME);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            startTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
