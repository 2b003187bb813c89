/*
 * Tests a view that lays out a list of texts into lines: texts that fit share a line joined by
 * four spaces, others wrap, and a text wider than a line is split. The measured height counts
 * every line. The view is built from an attribute set giving padding, color, text size and line
 * spacing in pixels. Drawn lines are captured by a canvas that records each drawText string.
 * Expected widths and heights come from a separate Paint of the same text size.
 */
package com.ixdelin.mobile.module.feed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.feed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomAttrTextViewTest {

    /**
     * These match the padding and spacing attributes in setUp, so height() can recompute the
     * expected size.
     */
    private static final int PADDING = 10;
    private static final int SPACING = 5;

    /** Keeps the text of every drawText call. */
    private static class RecordingCanvas extends Canvas {
        final List<String> lines = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            lines.add(text);
        }
    }

    private Activity activity;
    private CustomAttrTextView view;
    private Paint paint;
    private int lineHeight;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.paddingCustomAttrTextView, PADDING + "px")
                .addAttribute(R.attr.textColorCustomAttrTextView, "#333333")
                .addAttribute(R.attr.textSizeCustomAttrTextView, "20px")
                .addAttribute(R.attr.lineSpacingCustomAttrTextView, SPACING + "px")
                .build();
        view = new CustomAttrTextView(activity, attrs);
        paint = new Paint();
        paint.setTextSize(20);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Line height is taken from the same 20px font metrics, bottom minus top, so expected
        // heights follow the font in use.
        lineHeight = metrics.bottom - metrics.top;
    }

    /** Lays the texts out at that content width and gives back the lines drawn. */
    private List<String> draw(float contentWidth, String... texts) {
        view.setTexts(new ArrayList<>(Arrays.asList(texts)));
        // The width spec adds the padding on both sides, giving exactly contentWidth (truncated to
        // int) for text. The unspecified height lets the view report its natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec((int) contentWidth + 2 * PADDING, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas.lines;
    }

    private int height(int lines) {
        // Height formula, for example height(3) = 3 * lineHeight + 2 * 5 + 20; it is only used for
        // one or more lines.
        return lines * lineHeight + (lines - 1) * SPACING + 2 * PADDING;
    }

    @Test
    public void textsThatFitDrawOneLineJoinedByFourSpaces() {
        assertEquals(Arrays.asList("Red    Wool"), draw(1000, "Red", "Wool"));
        assertEquals(height(1), view.getMeasuredHeight());
    }

    @Test
    public void wrappedLinesStayWithinTheContentWidth() {
        // One pixel short of "Cotton" plus "    Silk", so the last text cannot join the line
        // before it. The expected result puts each text on its own line.
        float contentWidth = paint.measureText("Cotton") + paint.measureText("    Silk") - 1;
        List<String> lines = draw(contentWidth, "Cotton", "Cotton", "Silk");

        assertEquals(Arrays.asList("Cotton", "Cotton", "Silk"), lines);
        for (String line : lines) {
            assertTrue(line, paint.measureText(line) <= contentWidth);
        }
        assertEquals(height(3), view.getMeasuredHeight());
    }

    @Test
    public void textWiderThanALineIsSplitIntoFullLinesThatTheHeightCounts() {
        String wide = "abababababababababababababababab";
        // The width fits exactly ten characters of "ab" pairs, so the 32-character text gives
        // three full lines and a 2-character remainder (32 = 3 * 10 + 2).
        float contentWidth = Math.round(paint.measureText("ababababab"));

        // The leading "ab" cannot take the wide text after it, so the wide text starts a new line,
        // making five lines in all.
        assertEquals(Arrays.asList("ab", "ababababab", "ababababab", "ababababab", "ab"),
                draw(contentWidth, "ab", wide));
        assertEquals(height(5), view.getMeasuredHeight());
        // a first text wider than a line draws no empty line before it
        assertEquals(Arrays.asList("ababababab", "ababababab", "ababababab", "ab", "ab"),
                draw(contentWidth, wide, "ab"));
        assertEquals(height(5), view.getMeasuredHeight());
    }

    @Test
    public void textsSetAfterLayoutGiveTheViewItsNewHeight() {
        // Width matches the parent and height wraps the content, so with no texts yet the laid-out
        // height is 0.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.getHeight());

        view.setTexts(new ArrayList<>(Arrays.asList("Red", "Wool")));
        // Setting texts after layout is expected to make the view lay out again. After the looper
        // runs, its height must be that of one line.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(height(1), view.getHeight());
    }

    @Test
    public void withoutTextsMeasuresZeroAndDrawsNothing() {
        assertTrue(draw(1000).isEmpty());
        assertEquals(0, view.getMeasuredHeight());
    }
}
