// Stand-in for com.mikhaellopez:circleview's CircleView (an AAR only): a filled circle whose
// colour setCircleColor sets.
package com.mikhaellopez.circleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * XML attributes are ignored here; the colour stays Paint's default black until
     * setCircleColor.
     */
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCircleColor() {
        return paint.getColor();
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
