package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a carousel, centred in a row; the current page's dot is white, the others
 * grey.
 */
public class Indicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int currentIndex;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * Takes the pager's position, which only grows under auto-scroll, and wraps it into the count.
     */
    public void setCurrentIndex(int position) {
        // A count of 0 gives 0 instead of dividing by zero, and page 7 with 5 dots lights dot 2.
        currentIndex = count > 0 ? position % count : 0;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are half the height across. Centres are 3 radii apart, which leaves a gap of one
        // radius.
        float radius = getHeight() / 4f;
        float step = radius * 3;
        // Centres the row, so width 200, height 40 and 5 dots give a first centre at 40.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentIndex ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
