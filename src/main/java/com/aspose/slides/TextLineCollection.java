/*
 * Buffers nv lines and draws them in one flush through a bvy manager. add appends non-null lines,
 * flush draws them from last to first while moving an x position by each line's else_ value, and
 * both flush and clear empty the buffer and reset the first flag.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

final class TextLineCollection
{
    private ArrayList lines;
    private boolean first;

    public TextLineCollection()
    {
        lines = new ArrayList();
        first = false;
    }

    public void add(nv line)
    {
        if(line == null) return;

        // first turns true only when a line is added to an empty buffer. Later adds leave it as it
        // is until flush or clear.
        if(lines.size() < 1)
            first = true;

        lines.addItem(line);
    }

    public void flush(ge g, bvy manager, boolean flipped)
    {
        // On these early returns the buffer is not cleared, so the lines stay for a later flush.
        if(manager == null) return;
        if(g == null) return;
        if(lines.size() < 1) return;

        float x0 = ((nv)lines.get_Item(0)).if__2().goto_();

        if(flipped)
            x0 = ((nv)lines.get_Item(0)).if__2().goto_() + ((nv)lines.get_Item(0)).if__2().else_();

        // When flipped, x starts past the first line's else_ value and each line's value is
        // subtracted before drawing. Otherwise it is added after drawing.
        int i = lines.size();

        while(i > 0)
        {
            i--;

            nv ln = (nv)lines.get_Item(i);

            if(flipped)
                x0-= ln.if__2().else_();

            RectangleF sclip = new RectangleF(new PointF(x0, ln.if__2().long_()), ln.if__2().case_().byte_());

            manager.do__6(g, ln.do__2(), sclip.this_(), ln.for_());

            if(!flipped)
                x0+= ln.if__2().else_();
        }

        // The buffer is emptied after drawing, so a second flush without new adds draws nothing.
        lines.clear();
        first = false;
    }

    public void clear()
    {
        lines.clear();
        first = false;
    }

    public boolean isFirst()
    {
        return first;
    }
}
