/*
 * Wraps a fontbox TrueType font and copies, once in the constructor, what the font loader needs
 * from its cmap, name, OS/2, head, maxp and hmtx tables into plain holders reached through
 * getTables. A missing OS/2 or head table leaves those holders at their defaults (weight 400, 1000
 * units per em, zeros elsewhere). A missing cmap yields no subtables, and a missing hmtx yields
 * zero advances. The cmap and name holders keep the fontbox objects and search them on every call
 * instead of copying them.
 */
package internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.fontbox.ttf.CmapSubtable;

/** A TrueType font program read with fontbox, with the tables the font loader reads. */
final class TrueTypeFont extends FontProgram
{
    /** The cmap subtables. */
    static final class Cmaps
    {
        private final org.apache.fontbox.ttf.CmapSubtable[] subtables;

        Cmaps(org.apache.fontbox.ttf.CmapSubtable[] subtables)
        {
            this.subtables = subtables;
        }

        /** The subtables for a platform and encoding (an empty array when there are none). */
        CmapSubtable[] getSubtables(int platformId, int encodingId)
        {
            // Keeps every subtable whose platform and encoding both match, in the cmap's order and
            // with duplicates. A query for platform 3, encoding 1 (Windows Unicode BMP) may
            // therefore return zero, one or several tables.
            List<CmapSubtable> found = new ArrayList<CmapSubtable>();
            for (org.apache.fontbox.ttf.CmapSubtable table : subtables)
            {
                if (table.getPlatformId() == platformId && table.getPlatformEncodingId() == encodingId)
                    found.add(table);
            }
            return found.toArray(new CmapSubtable[0]);
        }
    }

    /** The name table. */
    static final class Names
    {
        private final org.apache.fontbox.ttf.NamingTable naming;

        Names(org.apache.fontbox.ttf.NamingTable naming)
        {
            this.naming = naming;
        }

        /** The name of an id: the Windows English one first, else the first record with that id; null when none. */
        String getName(int nameId)
        {
            // A font without a name table gives a null naming table, so every id answers null.
            if (naming == null)
                return null;
            // Platform 3, encoding 1, language 0x409 is the Windows Unicode record for US English.
            String name = naming.getName(nameId, 3, 1, 0x409);
            if (name != null)
                return name;
            // The fallback takes the first record in the table's order that has the id and a
            // decoded string, whatever its platform or language.
            for (org.apache.fontbox.ttf.NameRecord record : naming.getNameRecords())
            {
                if (record.getNameId() == nameId && record.getString() != null)
                    return record.getString();
            }
            return null;
        }
    }

    /** The OS/2 values. */
    static final class Os2
    {
        /**
         * 400 is the regular weight class and stays in place when the font has no OS/2 table.
         */
        int weightClass = 400;
        int capHeight;
        int xHeight;
        int typoAscender;
        int typoDescender;
        int firstCharIndex;
    }

    /** The head values. */
    static final class Head
    {
        short xMin;
        short yMin;
        short xMax;
        short yMax;
        /**
         * 1000 stands only when the font has no head table, so scaling by it never divides by zero
         * in that case.
         */
        int unitsPerEm = 1000;
    }

    /** The maxp values. */
    static final class Maxp
    {
        int numGlyphs;
    }

    /** A glyph's horizontal metric. */
    static final class Metric
    {
        final int advanceWidth;

        Metric(int advanceWidth)
        {
            this.advanceWidth = advanceWidth;
        }
    }

    /** The hmtx table. */
    static final class Hmtx
    {
        /**
         * The list is indexed by glyph id. The constructor fills it with exactly maxp.numGlyphs
         * entries.
         */
        private final List<Metric> metrics = new ArrayList<Metric>();

        List<Metric> getMetrics()
        {
            return metrics;
        }
    }

    /** The tables. */
    static final class Tables
    {
        Cmaps cmaps;
        Names names;
        Os2 os2 = new Os2();
        FontBox fontBox;
        Head head = new Head();
        Maxp maxp = new Maxp();
        Hmtx hmtx = new Hmtx();
    }

    /**
     * Filled once by the constructor and handed out as is; callers share this one instance.
     */
    private final Tables tables = new Tables();

    TrueTypeFont(FontSource source, org.apache.fontbox.ttf.TrueTypeFont font) throws IOException
    {
        super(source);
        org.apache.fontbox.ttf.CmapTable cmap = font.getCmap();
        // An empty array instead of null lets getSubtables loop without a null check and return an
        // empty result.
        tables.cmaps = new Cmaps(cmap == null ? new org.apache.fontbox.ttf.CmapSubtable[0] : cmap.getCmaps());
        tables.names = new Names(font.getNaming());
        org.apache.fontbox.ttf.OS2WindowsMetricsTable os2 = font.getOS2Windows();
        if (os2 != null)
        {
            tables.os2.weightClass = os2.getWeightClass();
            tables.os2.capHeight = os2.getCapHeight();
            tables.os2.xHeight = os2.getHeight();
            tables.os2.typoAscender = os2.getTypoAscender();
            tables.os2.typoDescender = os2.getTypoDescender();
            tables.os2.firstCharIndex = os2.getFirstCharIndex();
        }
        tables.fontBox = new FontBox(font);
        org.apache.fontbox.ttf.HeaderTable head = font.getHeader();
        if (head != null)
        {
            tables.head.xMin = head.getXMin();
            tables.head.yMin = head.getYMin();
            tables.head.xMax = head.getXMax();
            tables.head.yMax = head.getYMax();
            tables.head.unitsPerEm = head.getUnitsPerEm();
        }
        // This count bounds the hmtx loop below, so the metrics list always has one entry per
        // glyph.
        tables.maxp.numGlyphs = font.getNumberOfGlyphs();
        org.apache.fontbox.ttf.HorizontalMetricsTable hmtx = font.getHorizontalMetrics();
        // Adds one Metric for each glyph id from 0 to numGlyphs - 1, with a width of 0 for every
        // glyph when the font has no hmtx table.
        for (int glyph = 0; glyph < tables.maxp.numGlyphs; glyph++)
            tables.hmtx.metrics.add(new Metric(hmtx == null ? 0 : hmtx.getAdvanceWidth(glyph)));
    }

    /**
     * Returns the live holders, not a copy, so any change a caller makes is seen by every other
     * user of this font.
     */
    Tables getTables()
    {
        return tables;
    }
}
