/*
 * Draws an ImageView's content inside a rounded rectangle, with a 6 dp corner radius, by clipping
 * the canvas before each draw.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose corners are clipped round (6dp). */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed when the view is made: at density 2.0 it is 12 px.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt from the current size on every draw, so a resized view is clipped right; the
        // path and rect are reused so no objects are made while drawing.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip has to come before super.onDraw, or the image would draw over the corners.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
