/*
 * Picks one encoding subtable from a TrueType cmap table and uses it to turn characters into glyph
 * indices and to build the font's glyph table. The constructor reads every encoding record and
 * looks at each subtable's format. It ranks the readable subtables, and the chosen format class
 * then loads itself from the shared reader. Later lookups go only through that subtable. When none
 * was chosen, glyph lookups give 0 and buildGlyphs falls back to an empty table that holds only a
 * missing glyph.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.core.truetype.cmapformats.TTFCMapFormat0Table;
import com.aspose.ms.core.truetype.cmapformats.TTFCMapFormat10Table;
import com.aspose.ms.core.truetype.cmapformats.TTFCMapFormat2Table;
import com.aspose.ms.core.truetype.cmapformats.TTFCMapFormat4Table;
import com.aspose.ms.core.truetype.cmapformats.TTFCMapFormat6Table;
import com.aspose.ms.core.truetype.cmapformats.TTFCMapFormatBaseTable;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

/**
 * The 'cmap' table: of its encoding subtables the one that maps Unicode best is loaded. Preference
 * is Windows Unicode (3,1), then any Unicode platform (0,x), then Windows symbol (3,0), then the
 * other encodings, each only in a format this package reads (0, 2, 4, 6, 10).
 */
public class CMap extends TTTable {
    private TTFCMapFormatBaseTable mSubtable;
    private boolean mIsSymbolicFont;

    /**
     * The reader must be at the start of the cmap table.
     */
    public CMap(BigEndianBinaryReader reader) {
        // Subtable offsets in the encoding records count from the table's start, so that position
        // is kept before anything is read.
        long tableStart = reader.getBaseStream().getPosition();
        reader.readUInt16(); // version
        int numTables = reader.readUInt16() & 0xFFFF;

        int[] platformIds = new int[numTables];
        int[] encodingIds = new int[numTables];
        long[] offsets = new long[numTables];
        int[] formats = new int[numTables];
        // All records are read before any seek, because looking at a subtable moves the reader
        // away from the record list.
        for (int i = 0; i < numTables; i++) {
            platformIds[i] = reader.readUInt16() & 0xFFFF;
            encodingIds[i] = reader.readUInt16() & 0xFFFF;
            offsets[i] = reader.readUInt32() & 0xFFFFFFFFL;
        }
        // Each subtable begins with its 16-bit format number; reading it here lets unreadable
        // formats be dropped before ranking.
        for (int i = 0; i < numTables; i++) {
            reader.getBaseStream().setPosition(tableStart + offsets[i]);
            formats[i] = reader.readUInt16() & 0xFFFF;
        }

        int best = -1;
        int bestRank = Integer.MAX_VALUE;
        // Lower rank wins, and the strict comparison keeps the earlier record on a tie. For
        // example, records (1,0) in format 0 and (3,1) in format 4 get ranks 4 and 0, so the (3,1)
        // subtable is picked.
        for (int i = 0; i < numTables; i++) {
            if (!isSupportedFormat(formats[i])) {
                continue;
            }
            int rank = rank(platformIds[i], encodingIds[i]);
            if (rank < bestRank) {
                bestRank = rank;
                best = i;
            }
        }
        // With no readable subtable, mSubtable stays null and the symbol flag stays false, so
        // getGlyphIndex gives 0 for every character.
        if (best < 0) {
            return;
        }

        int platformId = platformIds[best];
        int encodingId = encodingIds[best];
        // The flag drives the U+F0xx retry in getGlyphIndex and is passed to the fallback glyph
        // table.
        mIsSymbolicFont = platformId == 3 && encodingId == 0;
        // Skips the format field already read, so each format class starts at the field after it.
        reader.getBaseStream().setPosition(tableStart + offsets[best] + 2);
        switch (formats[best]) {
            case 0:
                mSubtable = new TTFCMapFormat0Table(platformId, encodingId, this);
                break;
            case 2:
                mSubtable = new TTFCMapFormat2Table(platformId, encodingId, this);
                break;
            case 4:
                mSubtable = new TTFCMapFormat4Table(platformId, encodingId, this);
                break;
            case 6:
                mSubtable = new TTFCMapFormat6Table(platformId, encodingId, this);
                break;
            // Only format 10 reaches here, since isSupportedFormat filtered out every other
            // format; its header has an extra 16-bit field before the data the loader expects.
            default:
                reader.readUInt16(); // reserved field of the 32-bit formats
                mSubtable = new TTFCMapFormat10Table(platformId, encodingId, this);
                break;
        }
        mSubtable.load(reader);
    }

    private static boolean isSupportedFormat(int format) {
        return format == 0 || format == 2 || format == 4 || format == 6 || format == 10;
    }

    /**
     * Windows Unicode BMP comes first, then the Unicode platform, Windows encoding 10, Windows
     * symbol, Mac Roman and finally anything else.
     */
    private static int rank(int platformId, int encodingId) {
        if (platformId == 3 && encodingId == 1) {
            return 0;
        }
        if (platformId == 0) {
            return 1;
        }
        if (platformId == 3 && encodingId == 10) {
            return 2;
        }
        if (platformId == 3 && encodingId == 0) {
            return 3;
        }
        if (platformId == 1 && encodingId == 0) {
            return 4;
        }
        return 5;
    }

    /**
     * True when the loaded subtable is the Windows symbol encoding (3,0).
     */
    public final boolean isSymbolicFont() {
        return mIsSymbolicFont;
    }

    public final int getGlyphIndex(char c) {
        if (mSubtable == null) {
            return 0;
        }
        int index = mSubtable.getGlyphIndex(c);
        // Symbol fonts usually place their glyphs at U+F000 plus the byte value, so a miss for a
        // one-byte character is retried there: 'A' (0x41) is looked up again as 0xF041.
        if (index == 0 && mIsSymbolicFont && c < 0x100) {
            index = mSubtable.getGlyphIndex((char) (c + 0xF000));
        }
        return index;
    }

    /**
     * Glyphs for every mapped character. A font whose cmap maps nothing to glyph 0 still gets a
     * missing glyph, built from glyph 0's metrics.
     */
    public final TTGlyphHashtable buildGlyphs(HorizontalMetrics hMetrics) {
        // The subtable may return null; either way a table exists before the missing-glyph check.
        TTGlyphHashtable result = mSubtable == null ? null : mSubtable.buildGlyphs(hMetrics);
        if (result == null) {
            result = new TTGlyphHashtable(mIsSymbolicFont);
        }
        // The missing glyph uses character 0xFFFF and glyph 0, with glyph 0's advance width read
        // as unsigned and its left side bearing.
        if (result.getMissingGlyph() == null) {
            HorizontalMetric hMetric = hMetrics.getHMetric(0).Clone();
            result.setMissingGlyph(new TTGlyph((char) 0xFFFF, 0, hMetric.AdvanceWidth & 0xFFFF, hMetric.LeftSideBearing));
        }
        return result;
    }
}
