// Stand-in for the MZBannerView library: a banner that shows its pages in a ViewPager, with a dot indicator.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages turn by swiping only: the stand-in has no auto-play, so there is nothing to pause, and the
 * first and last pages do not wrap around.
 */
public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<ImageView> mDots = new ArrayList<>();
    private int mSelectedRes;
    private int mNormalRes;
    private BannerPageClickListener mBannerPageClickListener;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /** Dot images for the current page and the others. */
    public void setIndicatorRes(int selectedRes, int normalRes) {
        mSelectedRes = selectedRes;
        mNormalRes = normalRes;
        updateDots(mViewPager.getCurrentItem());
    }

    /**
     * The align argument is ignored and the dots are always centred, whereas the library places
     * them left, centre or right by it.
     */
    public void setIndicatorAlign(IndicatorAlign align) {
        mIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /** Shows one page for each item, made by a fresh holder from the creator. */
    public void setPages(List<T> pages, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        final List<T> items = new ArrayList<>(pages);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, items.get(position));
                view.setOnClickListener(v -> {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        mDots.clear();
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            mIndicator.addView(dot);
            mDots.add(dot);
        }
        updateDots(0);
    }

    /** Has no effect: the stand-in's pages never wrap around. */
    public void setCanLoop(boolean canLoop) {
    }

    /** Has no effect: the stand-in never turns pages by itself. */
    public void pause() {
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mDots.size(); i++) {
            int res = i == selected ? mSelectedRes : mNormalRes;
            // Until setIndicatorRes is called both ids are 0, so the dots stay blank in this stub,
            // whereas the library falls back on its own dot drawables.
            if (res != 0) {
                mDots.get(i).setImageResource(res);
            }
        }
    }

    public enum IndicatorAlign {
        CENTER
    }

    /** Receives a tap on a page. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
