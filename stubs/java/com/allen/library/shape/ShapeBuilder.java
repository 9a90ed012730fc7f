// Stand-in for SuperTextView's ShapeBuilder (com.allen.library.shape, not served by a registry):
// collects a solid colour, stroke and corner radius and paints them on a view as a GradientDrawable.
// Unset parts keep what the view's current GradientDrawable background has.
package com.allen.library.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;
    private Integer strokeColor;
    private int strokeWidth = -1;
    private float cornersRadius = -1;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Stroke width in px; without it a stroke colour draws a 1dp line. */
    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        return this;
    }

    public void into(View view) {
        Drawable old = view.getBackground();
        GradientDrawable shape = old instanceof GradientDrawable
                ? (GradientDrawable) old.mutate() : new GradientDrawable();
        if (solidColor != null) shape.setColor(solidColor);
        if (cornersRadius >= 0) shape.setCornerRadius(cornersRadius);
        if (strokeColor != null) {
            int width = strokeWidth >= 0 ? strokeWidth
                    : Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
            shape.setStroke(width, strokeColor);
        }
        view.setBackground(shape);
    }
}
