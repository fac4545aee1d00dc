/*
 * Buffers TextRunInfo runs and draws them in one flush through a bvy manager, choosing the drawing
 * call from each run's kind. add appends non-null runs and sets first when the buffer was empty.
 * flush draws from last to first while moving x by each run's width. flush and clear both empty
 * the buffer and reset first.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.y;

final class TextRunCollection
{
    private boolean first;
    private ArrayList lines;

    public TextRunCollection()
    {
        first = false;
        lines = new ArrayList();
    }

    public void add(TextRunInfo run)
    {
        if(run == null) return;

        if(lines.size() < 1)
            first = true;

        lines.addItem(run);
    }

    public void flush(y context, bvy manager, boolean flipped)
    {
        // When the buffer is empty or manager or context is null, flush returns without clearing,
        // so buffered runs stay for a later flush.
        if(lines.size() < 1) return;
        if(manager == null) return;
        if(context == null) return;

        // Example: runs at x = 10 with widths 30 and 20. Unflipped, the last run is drawn at 10
        // and the first at 30. Flipped, x starts at 60 and each width is subtracted before
        // drawing.
        float x = ((TextRunInfo)lines.get_Item(0)).getX();

        if(flipped)
            for(int j = 0; j < lines.size(); j++)
                x+= ((TextRunInfo)lines.get_Item(j)).getWidth();

        int i = lines.size();

        while(i > 0)
        {
            i--;

            TextRunInfo info = (TextRunInfo)lines.get_Item(i);

            String text = info.getText();

            // In the example above with flipping, the last run is drawn at 40 and the first at 10,
            // which is the first run's own x.
            if(flipped)
                x-= info.getWidth();

            // Kind 1, which the Color constructor of TextRunInfo always sets, passes
            // getBounds().bf(). Kind 2 passes the source object. Any other kind draws with a
            // zero-size RectangleF at (x, y).
            switch(info.getKind())
            {
                case 1:
                    manager.do__15(context, text, info.getFont(), manager.do__28((byte)0x22), info.getBounds().bf(), x, info.getY());
                    break;
                case 2:
                    manager.do__14(context, text, info.getFont(), manager.do__28((byte)0x22), info.getSource(), x, info.getY());
                    break;
                default:
                    manager.do__16(context, text, new RectangleF(x, info.getY(), 0.0F, 0.0F), info.getFont(), manager.do__28((byte)0x22), info.getSource());
                    break;
            }

            if(!flipped)
                x+= info.getWidth();
        }

        // Clearing happens only after every run has been drawn.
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
