// Stand-in for ornolfr RatingView (com.github.ornolfr.ratingview): a row of five stars holding a
// rating; a tap on a star sets the rating to that star and tells the OnRatingChangedListener.
package com.github.ornolfr.ratingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingView extends View {

    public interface OnRatingChangedListener {
        void onRatingChange(float oldRating, float newRating);
    }

    private static final int STARS = 5;
    private static final int STAR_DP = 36;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangedListener listener;

    /**
     * No attributes are read from attrs, so the library's XML settings such as max_count or rating
     * have no effect here; there are always five stars, starting at zero.
     */
    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (STAR_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float old = rating;
            rating = Math.max(1, Math.min(STARS, (int) (event.getX() * STARS / getWidth()) + 1));
            invalidate();
            if (listener != null && old != rating) {
                listener.onRatingChange(old, rating);
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STARS;
        float radius = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cell * i + cell / 2f + (float) (r * Math.cos(angle));
                float y = getHeight() / 2f + (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setStyle(i < rating ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i < rating ? Color.rgb(255, 193, 7) : Color.GRAY);
            canvas.drawPath(star, paint);
        }
    }
}
