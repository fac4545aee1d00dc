/*
 * Parses a section running from 'StartKernPairs' to an 'EndKernPairs' line, with a TextMeasurer
 * child that handles 'KPX' lines. Every TextMeasurer token reaching handleResult becomes an
 * XrefInfo with the measurer's key and a value of 0. That XrefInfo is appended to the KernSubtable
 * created by reset.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.lang.TagValueCast;

class KernPairParser extends SectionParser
{
    public KernSubtable getKernPairs()
    { return kernPairs; }
    public void setKernPairs(KernSubtable value)
    { kernPairs = value; }

    private KernSubtable kernPairs;

    public KernPairParser(ParserInput file, SectionParser owner)
    {
        super(file, owner);
        startMarkers = new byte[][] { Encoding.getDefault().getBytes("StartKernPairs") };
        // The three end markers accept CRLF, CR-only and LF-only line endings.
        endMarkers = new byte[][] { Encoding.getDefault().getBytes("EndKernPairs\r\n"), Encoding.getDefault().getBytes("EndKernPairs\r"), Encoding.getDefault().getBytes("EndKernPairs\n") };
        super.setChildParsers(new Parser[] { new TextMeasurer(file, this) });
    }

    /**
     * handleResult appends to the subtable made here, so each reset starts an empty pair list.
     */
    public void reset()
    {
        kernPairs = new KernSubtable();
        super.reset();
    }

    /**
     * Filled with the TextMeasurer class the first time handleResult runs, then reused.
     */
    static Class textMeasurerClass;
    protected void processByte(int ch)
    {
        super.processByte(ch);
    }

    public void handleResult(Object token)
    {
        TextMeasurer t;
        Class n;

        // The component type of a TextMeasurer array is TextMeasurer's class and is never null, so
        // f is true once the cache is filled.
        boolean f = (n = textMeasurerClass) != null || (textMeasurerClass = n = new TextMeasurer[0].getClass().getComponentType()) != null;

        if (f && (t = (TextMeasurer)TagValueCast.as(token, n)) != null)
        {
            XrefInfo o = new XrefInfo();
            o.setKey(t.getKernPairKey());
            o.setValue(0);

            getKernPairs().getPairs().add(o);
        }

        // Every token is forwarded to the base handler, including those turned into pairs.
        super.handleResult(token);
    }
}
