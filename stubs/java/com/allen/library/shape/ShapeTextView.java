// Stand-in for SuperTextView's ShapeTextView (com.allen.library.shape, not served by a registry): a plain
// text view whose getShapeBuilder() recolours its GradientDrawable background.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeTextView extends androidx.appcompat.widget.AppCompatTextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * The shape attributes in attrs go unread here; SuperTextView's view draws them.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
