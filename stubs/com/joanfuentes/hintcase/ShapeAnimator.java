// Stand-in for HintCase (com.joanfuentes.hintcase): animates the hole open (reveal) or closed (unreveal).
package com.joanfuentes.hintcase;

import android.animation.ValueAnimator;

public abstract class ShapeAnimator {

    private static final long DURATION = 300L;

    private final boolean reveal;

    protected ShapeAnimator(boolean reveal) {
        this.reveal = reveal;
    }

    /**
     * Animates the hole scale; the listener receives each value.
     */
    ValueAnimator animate(ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = reveal ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }
}
