package by.quavovio.freedomorunion.adapter.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import by.quavovio.freedomorunion.adapter.CardAdapter;

/**
 * Enlarges the card in the centre of the pager while pages scroll, and reports each selected
 * page (0-based) to the listener.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private static final float SCALE = 0.1f;

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    private OnPageSelectedListener mListener;
    private boolean mScalingEnabled;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter, OnPageSelectedListener listener) {
        mViewPager = viewPager;
        mAdapter = adapter;
        mListener = listener;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        if (enable) {
            return;
        }
        // Cards already built go back to their normal size.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View card = mAdapter.getCardViewAt(i);
            if (card != null) {
                card.setScaleX(1);
                card.setScaleY(1);
            }
        }
    }

    @Override
    public void transformPage(View page, float position) {
        if (!mScalingEnabled) {
            return;
        }
        // The pager measures position from its left padding, so it is shifted to be 0 for the
        // centred card and 1 for a neighbour.
        int width = mViewPager.getWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        float offset = width > 0 ? position - (float) mViewPager.getPaddingLeft() / width : position;
        float scale = 1 + SCALE * (1 - Math.min(Math.abs(offset), 1));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
