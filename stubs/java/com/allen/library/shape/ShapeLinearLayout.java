// Stand-in for SuperTextView's ShapeLinearLayout (com.allen.library.shape, not served by a registry): a plain
// LinearLayout whose getShapeBuilder() recolours its GradientDrawable background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeLinearLayout extends android.widget.LinearLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    /**
     * The shape attributes in attrs go unread here; SuperTextView's layout draws them.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
