package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The paragraphs of a text body.
 */
public class ParagraphCollection
{
    /**
     * What ends a paragraph in a PPT text body (a carriage return); a portion's text may not hold
     * it.
     */
    static final String for_ = "\r";

    /** The text frame the paragraphs belong to (Notes links itself here). */
    ajq owner;
    /** The same owner under the name Portion reads it by, when another than Notes links it. */
    ajq if__2;

    private final ArrayList paragraphs = new ArrayList();

    /**
     * The paragraphs of a text body's text: one per carriage-return-ended run, each one portion.
     */
    ParagraphCollection(String text)
    {
        setText(text);
    }

    /**
     * The paragraphs of a text body's text with its StyleTextPropAtom: each paragraph's indent
     * level from the paragraph run it starts in, and its portions cut where the character runs
     * change, each with the values its run sets.
     */
    ParagraphCollection(String text, bsj style)
    {
        int[][] paragraphRuns = style.paragraphRuns(text.length());
        java.util.List<Object[]> charRuns = style.charRuns(text.length());
        int start = 0;
        for (String paragraph : text.split(for_, -1))
        {
            Paragraph p = new Paragraph(this, (short) levelAt(paragraphRuns, start));
            int end = start + paragraph.length();
            int runStart = 0;
            for (Object[] run : charRuns)
            {
                int runEnd = runStart + ((Integer) run[0]).intValue();
                int from = Math.max(start, runStart);
                int to = Math.min(end, runEnd);
                if (from < to)
                    p.addPortion(text.substring(from, to), (ani.CharStyle) run[1]);
                runStart = runEnd;
            }
            if (runStart < end)
                p.addPortion(text.substring(Math.max(start, runStart), end), null);
            if (p.getPortions().length == 0)
                p.addPortion("", null);
            paragraphs.addItem(p);
            start = end + 1;
        }
    }

    private static int levelAt(int[][] runs, int offset)
    {
        int runStart = 0;
        for (int[] run : runs)
        {
            if (offset < runStart + run[0])
                return run[1];
            runStart += run[0];
        }
        return 0;
    }

    /**
     * Replaces the paragraphs by the text given, one paragraph per carriage-return-ended run.
     */
    void setText(String value)
    {
        paragraphs.clear();
        for (String paragraph : value.split(for_, -1))
            paragraphs.addItem(new Paragraph(this, paragraph));
    }

    /**
     * How many paragraphs there are.
     */
    public int getCount()
    {
        return paragraphs.size();
    }

    /**
     * The paragraph at an index (0 the first).
     */
    public Paragraph get_Item(int index)
    {
        return (Paragraph) paragraphs.get_Item(index);
    }
}
