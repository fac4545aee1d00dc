package com.aspose.slides;

/**
 * StyleTextPropAtom: the paragraph runs and then the character runs of a text body, each a count of characters and the formatting that its mask lists (type 4001). It is read within a text block (params) but nothing reads its fields, so the
 * body is kept as read and written back unchanged.
 */
class bsj extends cfo
{
    static final int RECORD_TYPE = 4001;

    bsj(Object owner, int typeRec, int pos, int length, byte[] buf, bso params)
    {
        super(owner, typeRec, pos, length, buf);
    }

    int do__5()
    {
        return RECORD_TYPE;
    }

    /**
     * The paragraph runs for a text of the length given: pairs of (character count, indent
     * level), the counts covering the text and its one trailing character.
     */
    int[][] paragraphRuns(int textLength)
    {
        java.util.ArrayList<int[]> runs = new java.util.ArrayList<int[]>();
        int pos = 0;
        for (int covered = 0; covered <= textLength && pos + 10 <= data.length; )
        {
            int count = apt.int_(data, pos);
            int level = apt.do__2(data, pos + 4);
            pos = cfi.skipParagraphStyle(data, pos + 6);
            runs.add(new int[] { count, level });
            covered += Math.max(count, 1);
        }
        charStart = pos;
        return runs.toArray(new int[0][]);
    }

    /**
     * The character runs for a text of the length given (after paragraphRuns): each its count and
     * the values its TextCFException sets.
     */
    java.util.List<Object[]> charRuns(int textLength)
    {
        paragraphRuns(textLength);
        java.util.ArrayList<Object[]> runs = new java.util.ArrayList<Object[]>();
        int pos = charStart;
        for (int covered = 0; covered <= textLength && pos + 8 <= data.length; )
        {
            int count = apt.int_(data, pos);
            ani.CharStyle style = new ani.CharStyle();
            pos = cfi.readCharStyle(data, pos + 4, style, null);
            runs.add(new Object[] { Integer.valueOf(count), style });
            covered += Math.max(count, 1);
        }
        return runs;
    }

    private int charStart;
}
