package by.quavovio.freedomorunion.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class BigLetterMarginSpan2 implements LeadingMarginSpan.LeadingMarginSpan2
{

    private int margin;
    private int lines;

    /**
     * Line count comes first, before margin.
     */
    public BigLetterMarginSpan2(int lines, int margin)
    {
        this.margin = margin;
        this.lines = lines;
    }

    @Override
    public int getLeadingMargin(boolean first)
    {
        return first ? margin : 0;
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lines;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout)
    {
        // Only reserves space; nothing is drawn in the margin.
    }
}
