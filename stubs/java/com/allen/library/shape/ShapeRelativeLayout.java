// Stand-in for SuperTextView's ShapeRelativeLayout (com.allen.library.shape, not served by a registry): a plain
// RelativeLayout whose getShapeBuilder() recolours its GradientDrawable background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeRelativeLayout extends android.widget.RelativeLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The shape attributes in attrs go unread here; SuperTextView's layout draws them.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
