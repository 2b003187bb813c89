/*
 * Lays out a list of strings as left-aligned lines, joining neighbours on one line with four
 * spaces and wrapping when the next one would pass the width left after padding. Measuring and
 * drawing walk the texts separately: onMeasure keeps the parent-given width and takes its height
 * from getViewHeight, which counts lines, while onDraw re-walks the same texts with the same paint
 * and draws them. The paint and font metrics are built once from XML attributes in the
 * constructor, and contentWidth, set in onMeasure, is read by both walks, so drawing depends on a
 * prior measure.
 */
package com.ixdelin.mobile.module.feed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixdelin.mobile.module.feed.R;

import java.util.ArrayList;

public class CustomAttrTextView extends View {

    private int padding;
    /**
     * Kept as a string and turned into a color by Color.parseColor in initPaint.
     */
    private String textColor;
    private int textSize;
    private int lineSpacing;
    private Paint paint;
    /**
     * Taken after the text size is set, so top and bottom give the line height used by both walks.
     */
    private Paint.FontMetricsInt fontMetrics;
    private ArrayList<String> texts;
    /**
     * Measured width less padding on both sides; for example 500 wide with padding 20 gives 460.
     */
    private int contentWidth;
    private int width;
    private int height;

    public CustomAttrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        // Must follow loadAttributes, because the paint reads textSize and textColor from it.
        initPaint();
    }

    /**
     * Requests a new layout as well as a redraw, since the measured height comes from the texts.
     */
    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
        requestLayout();
        invalidate();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor(textColor));
        paint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = paint.getFontMetricsInt();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomAttrTextView);
        padding = array.getDimensionPixelSize(R.styleable.CustomAttrTextView_paddingCustomAttrTextView, 0);
        textColor = array.getString(R.styleable.CustomAttrTextView_textColorCustomAttrTextView);
        // Defaults are in pixels: no padding, size 50 and spacing 5.
        textSize = array.getDimensionPixelSize(R.styleable.CustomAttrTextView_textSizeCustomAttrTextView, 50);
        lineSpacing = array.getDimensionPixelSize(R.styleable.CustomAttrTextView_lineSpacingCustomAttrTextView, 5);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass fixes the measured width from the spec; only that width is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        contentWidth = width - padding * 2;
        // For two lines with line height 60, spacing 5 and padding 20 this is 2*60 + 5 + 40 = 165.
        height = (int) getViewHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // With no texts nothing of its own is drawn, matching the zero height from getViewHeight.
        if (texts == null || texts.size() == 0) {
            super.onDraw(canvas);
        } else {
            drawTexts(canvas);
        }
    }

    private void drawTexts(Canvas canvas) {

        int singleTextHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);

        float x = padding;
        // With top -46 and bottom 12 the height is 58 and y = padding + 29 + 29 - 12 = padding +
        // 46, putting the first line's top edge at the padding.
        float y = padding + singleTextHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        StringBuilder builder = new StringBuilder();

        float totalWidth = 0;
        float width;
        // 是否换行
        boolean isHead = true;

        for (int i = 0; i < texts.size(); i++) {

            // The four-space separator is measured only when the text does not start a line.
            width = paint.measureText((isHead ? "" : "    ") + texts.get(i));
            totalWidth += width;
            if (totalWidth <= contentWidth) {

                builder.append((isHead ? "" : "    ") + texts.get(i));
                isHead = false;

            } else {

                // An empty line, as before a first text or after a split, is neither drawn nor
                // counted, as in getViewHeight.
                if (builder.length() > 0) {
                    canvas.drawText(builder.toString(), x, y, paint);
                    y = y + lineSpacing + singleTextHeight;
                }
                builder = new StringBuilder();
                // Only a text that alone is wider than contentWidth is split; a narrower one just
                // opens a new line.
                if (Math.round(width) > contentWidth) {

                    // split a text wider than the content over several lines
                    String text = texts.get(i);
                    while (Math.round(width) > contentWidth) {

                        int pos = 0;
                        // Drops one character at a time from the end until the prefix fits
                        // contentWidth. Each piece starts its own line, so no separator is
                        // measured.
                        while (Math.round(width) > contentWidth) {

                            pos++;
                            width = paint.measureText(text.substring(0, text.length() - pos));
                        }

                        // A single character wider than the content is still drawn alone, so the
                        // split moves on.
                        if (pos == text.length()) {
                            pos--;
                        }

                        // The builder was just emptied, so only the fitting prefix is drawn.
                        canvas.drawText(builder.append(text.substring(0, text.length() - pos)).toString(), x, y, paint);
                        y = y + lineSpacing + singleTextHeight;

                        // Cuts the drawn prefix off the front.
                        text = text.substring(text.length() - pos);
                        width = paint.measureText(text);
                        builder = new StringBuilder();
                    }

                    if (!TextUtils.isEmpty(text)) {

                        canvas.drawText(builder.append(text).toString(), x, y, paint);
                        y = y + lineSpacing + singleTextHeight;
                        builder = new StringBuilder();
                    }

                    // After a split the next text starts a fresh line without a separator.
                    totalWidth = 0;
                    isHead = true;

                } else {

                    // The new line already holds this text, so its width counts.
                    builder.append(texts.get(i));
                    totalWidth = paint.measureText(texts.get(i));
                }
            }
        }

        // Draws the last line that was still being filled when the texts ran out.
        if (builder.toString().length() > 0) {

            canvas.drawText(builder.toString(), x, y, paint);
        }
    }

    private float getViewHeight() {

        if (texts == null || texts.size() == 0) {
            return 0;
        }

        int singleTextHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);
        float y = 0;
        StringBuilder builder = new StringBuilder();
        float totalWidth = 0;
        // 是否换行
        boolean isHead = true;
        float width;

        for (int i = 0; i < texts.size(); i++) {

            width = paint.measureText((isHead ? "" : "    ") + texts.get(i));
            // Unlike in drawTexts, the running width is updated only when the text fits.
            float newTotalWidth = totalWidth + width;
            if (newTotalWidth <= contentWidth) {

                builder.append((isHead ? "" : "    ") + texts.get(i));
                totalWidth = newTotalWidth;
                isHead = false;

            } else {

                // A non-zero width means the current line holds text, so it is counted and this
                // text opens the next one.
                if (totalWidth != 0) {

                    y = y + 1;
                    totalWidth = paint.measureText(texts.get(i));
                    builder = new StringBuilder();
                    builder.append(texts.get(i));
                    // The new line holds this text, so the next one is measured with its
                    // separator, as drawTexts draws it.
                    isHead = false;
                }

                if (Math.round(width) > contentWidth) {

                    // Ceiling of width over contentWidth; a width of 1000 in 460 gives 2 with
                    // remainder 80, so 3 lines.
                    int baseLineCount = Math.round(width) / contentWidth + (Math.round(width) % contentWidth == 0 ? 0 : 1);
                    y = y + baseLineCount;
                    // Clears the line so the split text is not counted again at the end.
                    builder = new StringBuilder();
                }
            }
        }

        // A line still being filled counts as one more line.
        if (builder.toString().length() != 0) {
            y = y + 1;
        }
        // Turns the line count into pixels: each line's height, spacing between lines only, and
        // padding above and below.
        y = y * singleTextHeight + (y - 1) * lineSpacing + padding * 2;
        return y;
    }
}
