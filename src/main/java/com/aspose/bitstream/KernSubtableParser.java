/*
 * Parses a section running from 'StartKernData' to an 'EndKernData' line, with two child parsers:
 * a KernPairParser and a SecondKernSubtableParser. reset gives both subtables fresh empty
 * instances. As child results reach handleResult, a KernPairParser token replaces the first
 * subtable with that parser's pair list. A SecondKernSubtableParser token replaces the second
 * subtable with that parser's subtable. A token of neither kind leaves both untouched, and every
 * token is forwarded to the base handler.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.lang.TagValueCast;

/** Parser for the kerning data section */
class KernSubtableParser extends SectionParser
{
    public KernSubtable getFirstKernSubtable()
    { return firstKernSubtable; }
    public void setFirstKernSubtable(KernSubtable value)
    { firstKernSubtable = value; }
    public KernSubtable getSecondKernSubtable()
    { return secondKernSubtable; }
    public void setSecondKernSubtable(KernSubtable value)
    { secondKernSubtable = value; }

    private KernSubtable firstKernSubtable;
    private KernSubtable secondKernSubtable;

    public KernSubtableParser(ParserInput file, SectionParser owner)
    {
        super(file, owner);

        startMarkers = new byte[][] { Encoding.getDefault().getBytes("StartKernData") };

        // Accepts CRLF, CR-only and LF-only endings after EndKernData.
        endMarkers = new byte[][] { Encoding.getDefault().getBytes("EndKernData\r\n"), Encoding.getDefault().getBytes("EndKernData\r"), Encoding.getDefault().getBytes("EndKernData\n") };

        super.setChildParsers(new Parser[] { new KernPairParser(file, this),
                                            new SecondKernSubtableParser(file, this) });
    }

    /**
     * After reset, both getters return empty subtables rather than null when the section holds no
     * child of that kind.
     */
    public void reset()
    {
        firstKernSubtable = new KernSubtable();
        secondKernSubtable = new KernSubtable();
        super.reset();
    }

    /**
     * Both class fields are filled lazily by handleResult and reused on later calls.
     */
    static Class secondKernSubtableParserClass;
    static Class kernPairParserClass;
    protected void processByte(int ch)
    {
        super.processByte(ch);
    }

    public void handleResult(Object token)
    {
        KernPairParser k;
        Class t;

        // The KernPairParser check runs first; the SecondKernSubtableParser check runs only when
        // the token does not cast to KernPairParser.
        boolean f = (t = kernPairParserClass) != null || (kernPairParserClass = t = new KernPairParser[0].getClass().getComponentType()) != null;

        if (f && (k = (KernPairParser)TagValueCast.as(token, t)) != null)
        {
            // Stores the child's own KernSubtable reference, not a copy.
            firstKernSubtable = k.getKernPairs();
        }
        else
        {
            SecondKernSubtableParser s;

            f = (t = secondKernSubtableParserClass) != null || (secondKernSubtableParserClass = t = new SecondKernSubtableParser[0].getClass().getComponentType()) != null;

            if (f && (s = (SecondKernSubtableParser)TagValueCast.as(token, t)) != null)
                secondKernSubtable = s.getKernSubtable();
        }

        super.handleResult(token);
    }
}
