// Stand-in for HintCaseAssets (com.joanfuentes.hintcaseassets): opens the hole around the target.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class RevealCircleShapeAnimator extends ShapeAnimator {

    public RevealCircleShapeAnimator() {
        super(true);
    }
}
