// Stand-in for HintCase (com.joanfuentes.hintcase): show() lays a dimmed overlay with a hole over the
// target on the given root view and puts the hint block in the largest free side; a tap anywhere on
// the overlay closes it and calls the OnClosedListener.
package com.joanfuentes.hintcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HintCase {

    public interface OnClosedListener {
        void onClosed();
    }

    private final ViewGroup parent;
    private View target;
    private Shape shape;
    private ShapeAnimator showAnimator;
    private ShapeAnimator hideAnimator;
    private ContentHolder hintBlock;
    private OnClosedListener onClosedListener;
    private Overlay overlay;

    public HintCase(View view) {
        parent = (ViewGroup) view;
    }

    /**
     * isTargetClickable is accepted but a tap on the target, as anywhere else, only closes the hint.
     */
    public HintCase setTarget(View target, Shape shape, boolean isTargetClickable) {
        this.target = target;
        this.shape = shape;
        return this;
    }

    public HintCase setShapeAnimators(ShapeAnimator showAnimator, ShapeAnimator hideAnimator) {
        this.showAnimator = showAnimator;
        this.hideAnimator = hideAnimator;
        return this;
    }

    public HintCase setHintBlock(ContentHolder hintBlock) {
        this.hintBlock = hintBlock;
        return this;
    }

    public HintCase setOnClosedListener(OnClosedListener onClosedListener) {
        this.onClosedListener = onClosedListener;
        return this;
    }

    public void show() {
        Context context = parent.getContext();
        int[] parentPos = new int[2];
        int[] targetPos = new int[2];
        parent.getLocationInWindow(parentPos);
        target.getLocationInWindow(targetPos);
        RectF hole = new RectF(targetPos[0] - parentPos[0], targetPos[1] - parentPos[1],
                targetPos[0] - parentPos[0] + target.getWidth(), targetPos[1] - parentPos[1] + target.getHeight());

        overlay = new Overlay(context, hole);
        overlay.setOnClickListener(v -> hide());

        // The block goes into the largest of the four areas the target leaves free.
        int width = parent.getWidth();
        int height = parent.getHeight();
        float[] free = {hole.top, height - hole.bottom, hole.left, width - hole.right};
        int side = 0;
        for (int i = 1; i < free.length; i++) {
            if (free[i] > free[side]) side = i;
        }
        FrameLayout.LayoutParams area = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (side == 0) area.bottomMargin = (int) (height - hole.top);
        if (side == 1) area.topMargin = (int) hole.bottom;
        if (side == 2) area.rightMargin = (int) (width - hole.left);
        if (side == 3) area.leftMargin = (int) hole.right;
        FrameLayout blockArea = new FrameLayout(context);
        blockArea.addView(hintBlock.getView(context, this, blockArea));
        overlay.addView(blockArea, area);

        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showAnimator.animate(overlay);
    }

    private void hide() {
        Overlay closing = overlay;
        overlay = null;
        closing.setOnClickListener(null);
        hideAnimator.animate(closing).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(closing);
                if (onClosedListener != null) {
                    onClosedListener.onClosed();
                }
            }
        });
    }

    private class Overlay extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole;
        private float scale = 0f;

        Overlay(Context context, RectF hole) {
            super(context);
            this.hole = hole;
            dim.setColor(Color.argb(204, 0, 0, 0));
            setWillNotDraw(false);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            scale = (float) animation.getAnimatedValue();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shape.addHole(path, hole, scale);
            canvas.drawPath(path, dim);
        }
    }
}
