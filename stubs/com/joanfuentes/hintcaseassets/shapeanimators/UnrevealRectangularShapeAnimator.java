// Stand-in for HintCaseAssets (com.joanfuentes.hintcaseassets): closes the hole around the target.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class UnrevealRectangularShapeAnimator extends ShapeAnimator {

    public UnrevealRectangularShapeAnimator() {
        super(false);
    }
}
