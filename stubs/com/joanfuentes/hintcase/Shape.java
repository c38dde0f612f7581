// Stand-in for HintCase (com.joanfuentes.hintcase): the shape of the hole the overlay leaves over its target.
package com.joanfuentes.hintcase;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class Shape {

    /**
     * Adds the hole around target (in overlay coordinates) to path, at scale (0 none, 1 full size).
     */
    protected abstract void addHole(Path path, RectF target, float scale);
}
