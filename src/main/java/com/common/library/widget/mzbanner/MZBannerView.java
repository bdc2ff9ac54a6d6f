/*
 * A FrameLayout holding a ViewPager that fills it and a row of indicator images along the bottom.
 * setPages stores the list and the holder creator, makes one indicator per item and rebuilds the
 * pages from page 0. Each page change repaints the indicators. start posts a runnable on the
 * main-thread handler that moves one page on and posts itself again until pause removes it.
 */
package com.common.library.widget.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.library.widget.mzbanner.holder.MZHolderCreator;
import com.common.library.widget.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A banner: pages built by a holder, turned every few seconds while started, with page indicators below. */
public class MZBannerView extends FrameLayout {
    private static final long DELAY_MS = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Empty until setPages, so the adapter reports no pages and never asks the still-unset creator
     * for a holder.
     */
    private List datas = new ArrayList();
    private MZHolderCreator creator;
    private BannerPageClickListener pageClickListener;
    private int indicatorUnselected;
    private int indicatorSelected;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps past the last page: at page 2 of 3, (2 + 1) % 3 = 0 goes back to the first.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public enum IndicatorAlign {LEFT, CENTER, RIGHT}

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        // 8 dp of padding on every side of the indicator row.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        indicators.setPadding(padding, padding, padding, padding);
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setIndicatorAlign(IndicatorAlign align) {
        indicators.setGravity(align == IndicatorAlign.LEFT ? Gravity.START
                : align == IndicatorAlign.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    public void setIndicatorVisible(boolean visible) {
        indicators.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unselected, int selected) {
        indicatorUnselected = unselected;
        indicatorSelected = selected;
        // Repaints the current page's indicator; until this is called, every indicator is given
        // resource id 0.
        showIndicator(viewPager.getCurrentItem());
    }

    public void setPages(List datas, MZHolderCreator creator) {
        this.datas = datas;
        this.creator = creator;
        indicators.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            indicators.addView(new ImageView(getContext()));
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop every page it
        // holds and build them again from the new list.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // Set directly rather than left to the page listener, which need not report a selection
        // when the pager is already at page 0.
        showIndicator(0);
    }

    public List getData() {
        // The same list given to setPages, not a copy.
        return datas;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    /** Starts turning the pages (when there is more than one). */
    public void start() {
        // Cancelling first keeps repeated start calls from queuing a second runnable, which would
        // turn pages twice as often.
        pause();
        if (datas.size() > 1) {
            handler.postDelayed(turn, DELAY_MS);
        }
    }

    public void pause() {
        handler.removeCallbacks(turn);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageResource(i == position ? indicatorSelected : indicatorUnselected);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new holder for every page built.
            MZViewHolder holder = creator.createViewHolder();
            View view = holder.createView(getContext());
            container.addView(view);
            holder.onBind(getContext(), position, datas.get(position));
            // position is the page's index in datas when the page was built; pages are rebuilt
            // after setPages, so it stays current.
            view.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(v, position);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, which isViewFromObject compares
            // by identity.
            container.removeView((View) object);
        }
    }
}
