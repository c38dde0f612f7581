// Stand-in for HintCase (com.joanfuentes.hintcase): a rectangular hole over the target.
package com.joanfuentes.hintcase;

import android.graphics.Path;
import android.graphics.RectF;

public class RectangularShape extends Shape {

    @Override
    protected void addHole(Path path, RectF target, float scale) {
        float halfWidth = target.width() / 2f * scale;
        float halfHeight = target.height() / 2f * scale;
        path.addRect(target.centerX() - halfWidth, target.centerY() - halfHeight,
                target.centerX() + halfWidth, target.centerY() + halfHeight, Path.Direction.CW);
    }
}
