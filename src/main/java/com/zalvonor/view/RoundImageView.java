package com.zalvonor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is drawn inside a rectangle with rounded corners.
 */
public class RoundImageView extends ImageView {

    /**
     * Corner radius in pixels; 10 dp until setRoundBorderRadius is called.
     */
    private int roundBorderRadius;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundBorderRadius = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setRoundBorderRadius(int roundBorderRadius) {
        this.roundBorderRadius = roundBorderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a new radius or size shows on the next frame.
        clipRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, roundBorderRadius, roundBorderRadius, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
