// Stand-in for HintCaseAssets (com.joanfuentes.hintcaseassets): a round hole around the target.
package com.joanfuentes.hintcaseassets.shapes;

import android.graphics.Path;
import android.graphics.RectF;

import com.joanfuentes.hintcase.Shape;

public class CircularShape extends Shape {

    @Override
    protected void addHole(Path path, RectF target, float scale) {
        float radius = (float) Math.hypot(target.width(), target.height()) / 2f * scale;
        path.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
    }
}
