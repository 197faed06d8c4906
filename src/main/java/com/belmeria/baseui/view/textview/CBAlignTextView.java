package com.belmeria.baseui.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ParagraphStyle;
import android.util.AttributeSet;

/**
 * Text view for long Chinese and mixed Chinese/English passages whose lines are justified: every
 * line that wraps is spread to the full width, the last line of each paragraph stays as laid out.
 * Each CJK character is placed on its own, a run of other characters (an English word with its
 * punctuation) is kept together, and spaces give way to the even gaps. Text carrying spans, an
 * ellipsis or compound drawables is drawn as a plain text view draws it (styled spans include
 * a selection highlight).
 */
public class CBAlignTextView extends AppCompatTextView {

    /**
     * First code point drawn as a unit of its own (start of the CJK radicals block).
     */
    private static final int FIRST_CJK = 0x2E80;

    /**
     * Layout the arrangement below was worked out for; a new layout means new text or size.
     */
    private Layout mAlignedLayout;
    /**
     * Per line: start and end offsets of each unit, in pairs; null for a line drawn as laid out.
     */
    private int[][] mLineUnits;
    /**
     * Per justified line: the x of each unit.
     */
    private float[][] mLineX;

    public CBAlignTextView(Context context) {
        super(context);
    }

    public CBAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the line arrangement worked out for the previous text, so a recycled view lays its
     * next text out afresh.
     */
    public void reset() {
        // Clearing mAlignedLayout forces arrange on the next draw even if the layout object is the
        // same.
        mAlignedLayout = null;
        mLineUnits = null;
        mLineX = null;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        CharSequence text = getText();
        if (layout == null || !canJustify(layout, text)) {
            super.onDraw(canvas);
            return;
        }
        // The arrangement is worked out once per layout and reused on later draws.
        if (layout != mAlignedLayout) {
            arrange(layout, text);
        }
        TextPaint paint = getPaint();
        // The text view's own drawing is skipped, so the current colour and state have to be put
        // on the paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
        for (int line = 0; line < layout.getLineCount(); line++) {
            // Baselines are relative to the layout's top, which the translate above lines up with
            // the content area.
            float baseline = layout.getLineBaseline(line);
            int[] units = mLineUnits[line];
            if (units == null) {
                // A line that is not justified is drawn where the layout put it, without trailing
                // spaces.
                canvas.drawText(text, layout.getLineStart(line), visibleEnd(layout, text, line),
                        layout.getLineLeft(line), baseline, paint);
                continue;
            }
            float[] xs = mLineX[line];
            for (int i = 0; i < xs.length; i++) {
                // Unit i spans offsets units[2i] to units[2i+1].
                canvas.drawText(text, units[2 * i], units[2 * i + 1], xs[i], baseline, paint);
            }
        }
        canvas.restore();
    }

    /**
     * Whether the view can draw the text itself: plain text, no ellipsis, no compound drawables.
     */
    private boolean canJustify(Layout layout, CharSequence text) {
        // Empty text goes to the plain drawing.
        if (text.length() == 0) {
            return false;
        }
        if (text instanceof Spanned) {
            // Only spans that change how text looks matter; watcher spans added by the text view
            // itself do not.
            Spanned spanned = (Spanned) text;
            if (spanned.getSpans(0, text.length(), CharacterStyle.class).length > 0
                    || spanned.getSpans(0, text.length(), ParagraphStyle.class).length > 0) {
                return false;
            }
        }
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                return false;
            }
        }
        for (int line = 0; line < layout.getLineCount(); line++) {
            // An ellipsis would change which characters show, which the drawing here does not
            // follow.
            if (layout.getEllipsisCount(line) > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits each wrapped line into units and spreads them over the layout width.
     */
    private void arrange(Layout layout, CharSequence text) {
        TextPaint paint = getPaint();
        int lineCount = layout.getLineCount();
        mLineUnits = new int[lineCount][];
        mLineX = new float[lineCount][];
        for (int line = 0; line < lineCount; line++) {
            int start = layout.getLineStart(line);
            int end = visibleEnd(layout, text, line);
            // Uses getLineEnd rather than visibleEnd, because visibleEnd already drops the line
            // break.
            boolean paragraphEnd = line == lineCount - 1
                    || text.charAt(layout.getLineEnd(line) - 1) == '\n';
            if (paragraphEnd) {
                continue;
            }
            int[] units = splitUnits(text, start, end);
            int count = units.length / 2;
            // A single unit cannot be spread out, so the line stays as laid out.
            if (count < 2) {
                continue;
            }
            float[] widths = new float[count];
            float total = 0;
            for (int i = 0; i < count; i++) {
                widths[i] = paint.measureText(text, units[2 * i], units[2 * i + 1]);
                total += widths[i];
            }
            // count is at least 2 here, so the divisor is never 0. For example, width 300 with
            // units totalling 240 over 5 units gives a gap of 15.
            float gap = (layout.getWidth() - total) / (count - 1);
            if (gap < 0) {
                // The units do not fit once the spaces are taken out; keep the laid-out line.
                continue;
            }
            float[] xs = new float[count];
            // The first unit starts at the layout's left edge, and the last ends at its width,
            // give or take float rounding.
            float x = 0;
            for (int i = 0; i < count; i++) {
                xs[i] = x;
                x += widths[i] + gap;
            }
            mLineUnits[line] = units;
            mLineX[line] = xs;
        }
        // Recorded only once every line is done.
        mAlignedLayout = layout;
    }

    /**
     * End of the line without its trailing spaces and line break.
     */
    private static int visibleEnd(Layout layout, CharSequence text, int line) {
        int start = layout.getLineStart(line);
        int end = layout.getLineEnd(line);
        // Line-end whitespace, the line break included, is dropped so it does not count toward the
        // width.
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return end;
    }

    /**
     * Start and end offsets of the units in [start, end): each CJK code point alone, each run of
     * other non-space characters together; spaces only separate.
     */
    private static int[] splitUnits(CharSequence text, int start, int end) {
        // Worst case, every char is its own unit and needs two offsets.
        int[] bounds = new int[2 * (end - start)];
        int size = 0;
        int runStart = -1;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(text, i);
            int next = i + Character.charCount(codePoint);
            // Both a space and a CJK code point end the current run of other characters.
            if (Character.isWhitespace(codePoint) || codePoint >= FIRST_CJK) {
                if (runStart >= 0) {
                    bounds[size++] = runStart;
                    bounds[size++] = i;
                    runStart = -1;
                }
                if (!Character.isWhitespace(codePoint)) {
                    bounds[size++] = i;
                    bounds[size++] = next;
                }
            } else if (runStart < 0) {
                runStart = i;
            }
            i = next;
        }
        if (runStart >= 0) {
            bounds[size++] = runStart;
            // A run still open at the end of the line ends at end.
            bounds[size++] = end;
        }
        int[] units = new int[size];
        System.arraycopy(bounds, 0, units, 0, size);
        return units;
    }
}
