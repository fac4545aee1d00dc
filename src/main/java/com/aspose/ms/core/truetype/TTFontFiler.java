/*
 * Parses sfnt fonts and TrueType collections through a big-endian reader over the font's stream.
 * Each public entry point first calls readFaceOffsets, which tells a single face at offset 0 from
 * a collection's list of face offsets and rejects other data. Each face is then located through
 * its table directory. The light scans decode only the name table through readNames, either to
 * make cache entries or to match a full name, while readFace seeks table by table to fill a
 * TTFont. Reading steps set the position they need first, except readTableDirectory, which expects
 * the caller to have positioned the reader at the face.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.PalString;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Reads TrueType/OpenType fonts (.ttf, .otf) and collections (.ttc): the entries (family and full
 * name of each face) for the font cache, and whole faces as TTFont.
 */
public class TTFontFiler {
    /**
     * Version 1.0 in 16.16 fixed point, the usual first four bytes of a TrueType sfnt.
     */
    private static final long TagTrueType = 0x00010000L;
    private static final long TagTrue = 0x74727565L; // 'true'
    private static final long TagOtto = 0x4F54544FL; // 'OTTO'
    private static final long TagTtcf = 0x74746366L; // 'ttcf'

    private static final int NameIdFamily = 1;
    private static final int NameIdSubFamily = 2;
    private static final int NameIdFullName = 4;

    /**
     * One entry per face, or null when the data is not a font this filer reads.
     */
    public FontEntry[] extractFontEntries(FontData fontData) {
        // Twelve bytes is the smallest offset table (sfnt version, table count and three search
        // fields), so shorter data cannot hold a font.
        if (fontData == null || !fontData.doesDataExist() || fontData.getSize() < 12) {
            return null;
        }
        Stream stream = fontData.openStream();
        try {
            BigEndianBinaryReader reader = new BigEndianBinaryReader(stream);
            long[] faceOffsets = readFaceOffsets(reader);
            if (faceOffsets == null) {
                return null;
            }
            // A collection holding a single face yields only one offset, so the tag is read again
            // to mark its entries as coming from a TTC.
            boolean isTtc = faceOffsets.length > 1 || isCollection(reader);
            ArrayList<FontEntry> entries = new ArrayList<FontEntry>();
            // A face without a name table or without a decodable family name is skipped rather
            // than failing the whole file; if every face is skipped, the result is null.
            for (long faceOffset : faceOffsets) {
                reader.getBaseStream().setPosition(faceOffset);
                Map<String, TableDirEntry> dir = readTableDirectory(reader);
                TableDirEntry name = dir.get("name");
                if (name == null) {
                    continue;
                }
                Names names = readNames(reader, name);
                if (names.familyName == null) {
                    continue;
                }
                FontEntry entry = new FontEntry(names.familyName, names.getFullName());
                entry.setData(fontData);
                entry.setTtc(isTtc);
                entries.add(entry);
            }
            return entries.isEmpty() ? null : entries.toArray(new FontEntry[0]);
        } finally {
            // The stream is disposed even when parsing throws.
            stream.dispose();
        }
    }

    /**
     * Reads the face whose full name is fullName (any face of a single-font file; the first face of
     * a collection when no face has that name).
     */
    public TTFont read(FontData fontData, String fullName) {
        Stream stream = fontData.openStream();
        try {
            BigEndianBinaryReader reader = new BigEndianBinaryReader(stream);
            long[] faceOffsets = readFaceOffsets(reader);
            if (faceOffsets == null) {
                throw new com.aspose.ms.System.NotSupportedException("Unsupported font file format.");
            }
            // A single-font file has only offset 0, so fullName is not checked there; in a
            // collection, the first face is the fallback.
            long selected = faceOffsets[0];
            if (faceOffsets.length > 1 && fullName != null) {
                for (long faceOffset : faceOffsets) {
                    reader.getBaseStream().setPosition(faceOffset);
                    TableDirEntry name = readTableDirectory(reader).get("name");
                    // The first matching face in collection order wins.
                    if (name != null && PalString.equalsIgnoreCase(fullName, readNames(reader, name).getFullName())) {
                        selected = faceOffset;
                        break;
                    }
                }
            }
            return readFace(reader, selected);
        } finally {
            stream.dispose();
        }
    }

    /**
     * Reads the face whose offset table starts at faceOffset.
     */
    public TTFont readFace(BigEndianBinaryReader reader, long faceOffset) {
        reader.getBaseStream().setPosition(faceOffset);
        Map<String, TableDirEntry> dir = readTableDirectory(reader);
        TTFont font = new TTFont();
        font.setTableDirectory(dir);

        // head, hhea and maxp must exist; if any is absent, required throws NotSupportedException
        // and no TTFont is returned.
        FontHeader head = new FontHeader(seek(reader, required(dir, "head")));
        font.setEmHeight(head.UnitsPerEm & 0xFFFF);
        font.setLocaShort(head.IndexToLocFormat == 0);

        HorizontalHeader hhea = new HorizontalHeader(seek(reader, required(dir, "hhea")));
        MaximumProfile maxp = new MaximumProfile(seek(reader, required(dir, "maxp")));

        FontMetrics os2 = null;
        // Without an OS/2 table, fsSelection, weight class and width class stay 0.
        if (dir.containsKey("OS/2")) {
            os2 = new FontMetrics(seek(reader, dir.get("OS/2")));
        }

        // The hhea descender lies below the baseline as a negative value, so subtracting it gives
        // the full height; the else branch negates it to get a positive descent.
        int hheaHeight = hhea.Ascender - hhea.Descender;
        if (os2 != null) {
            font.setStyle(os2.getStyle());
            font.setFsSelection(os2.fsSelection & 0xFFFF);
            font.setWeightClass(os2.usWeightClass & 0xFFFF);
            font.setWidthClass(os2.usWidthClass & 0xFFFF);
            font.setAscent(os2.usWinAscent & 0xFFFF);
            font.setDescent(os2.usWinDescent & 0xFFFF);
        } else {
            font.setStyle(head.getStyle());
            font.setAscent(hhea.Ascender);
            font.setDescent(-hhea.Descender);
        }
        // For example, winAscent 1900 and winDescent 500 give 2400, while hhea ascender 1800,
        // descender -450 and line gap 100 give 2350, so the line spacing is 2400.
        font.setLineSpacing(Math.max(font.getAscent() + font.getDescent(), hheaHeight + hhea.LineGap));

        TableDirEntry hmtx = dir.get("hmtx");
        // The glyph count passed on is never below numberOfHMetrics, even when maxp reports fewer
        // glyphs.
        if (hmtx != null && (hhea.NumberOfHMetrics & 0xFFFF) > 0) {
            font.setHorizontalMetrics(new HorizontalMetrics(seek(reader, hmtx), hhea.NumberOfHMetrics & 0xFFFF,
                    Math.max(maxp.NumGlyphs & 0xFFFF, hhea.NumberOfHMetrics & 0xFFFF)));
        }
        TableDirEntry cmap = dir.get("cmap");
        if (cmap != null) {
            font.setCMap(new CMap(seek(reader, cmap)));
        }

        // Names come last because readNames seeks to the name table itself, so positions left by
        // earlier tables do not matter. A face without a name table gets null names and an empty
        // family list.
        TableDirEntry name = dir.get("name");
        Names names = name == null ? new Names() : readNames(reader, name);
        font.setFamilyName(names.familyName);
        font.setFamilyNamesAllLanguages(names.allFamilyNames.toArray(new String[0]));
        font.setSubFamilyName(names.subFamilyName);
        font.setFullName(names.getFullName());
        return font;
    }

    /**
     * Reads the table directory of a face; the reader must be at the face's offset table.
     */
    public static Map<String, TableDirEntry> readTableDirectory(BigEndianBinaryReader reader) {
        reader.readUInt32(); // sfnt version
        int numTables = reader.readUInt16() & 0xFFFF;
        reader.readUInt16(); // searchRange
        reader.readUInt16(); // entrySelector
        reader.readUInt16(); // rangeShift
        Map<String, TableDirEntry> result = new HashMap<String, TableDirEntry>();
        for (int i = 0; i < numTables; i++) {
            TableDirEntry entry = new TableDirEntry(reader);
            // A repeated tag replaces the earlier entry that has the same tag.
            result.put(entry.Tag, entry);
        }
        return result;
    }

    private static TableDirEntry required(Map<String, TableDirEntry> dir, String tag) {
        TableDirEntry entry = dir.get(tag);
        if (entry == null) {
            throw new com.aspose.ms.System.NotSupportedException("Font has no '" + tag + "' table.");
        }
        return entry;
    }

    /**
     * Directory offsets count from the start of the file, also inside a collection, so no face
     * offset is added.
     */
    private static BigEndianBinaryReader seek(BigEndianBinaryReader reader, TableDirEntry entry) {
        reader.getBaseStream().setPosition(entry.Offset);
        return reader;
    }

    /**
     * Offsets of the faces: one (0) for a single font, the collection's list for a TTC, null for
     * other data.
     */
    private static long[] readFaceOffsets(BigEndianBinaryReader reader) {
        // The tag is read from the start of the data, whatever the reader's current position.
        reader.getBaseStream().setPosition(0);
        long tag = reader.readUInt32() & 0xFFFFFFFFL;
        if (tag == TagTrueType || tag == TagTrue || tag == TagOtto) {
            return new long[]{0};
        }
        if (tag != TagTtcf) {
            return null;
        }
        // After the 'ttcf' tag and its version, the header holds the face count and then one
        // 32-bit offset per face.
        reader.readUInt32(); // version
        long numFonts = reader.readUInt32() & 0xFFFFFFFFL;
        // A count of 0, or one above 0xFFFF, is treated as not a font instead of sizing an array
        // from it.
        if (numFonts <= 0 || numFonts > 0xFFFF) {
            return null;
        }
        long[] offsets = new long[(int) numFonts];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = reader.readUInt32() & 0xFFFFFFFFL;
        }
        return offsets;
    }

    private static boolean isCollection(BigEndianBinaryReader reader) {
        reader.getBaseStream().setPosition(0);
        return (reader.readUInt32() & 0xFFFFFFFFL) == TagTtcf;
    }

    /**
     * Names of a face: the preferred (English, Windows) family, subfamily and full name and the
     * family name in all languages.
     */
    private static final class Names {
        String familyName;
        String subFamilyName;
        String fullName;
        final LinkedHashSet<String> allFamilyNames = new LinkedHashSet<String>();

        /**
         * When the name table has no full name, one is built: family "Arial" with subfamily "Bold"
         * gives "Arial Bold", and with "Regular" or no subfamily it gives just "Arial".
         */
        String getFullName() {
            if (fullName != null) {
                return fullName;
            }
            if (familyName == null) {
                return null;
            }
            return subFamilyName == null || "Regular".equals(subFamilyName) ? familyName : familyName + " " + subFamilyName;
        }
    }

    private static Names readNames(BigEndianBinaryReader reader, TableDirEntry nameTable) {
        reader.getBaseStream().setPosition(nameTable.Offset);
        reader.readUInt16(); // format
        int count = reader.readUInt16() & 0xFFFF;
        int stringOffset = reader.readUInt16() & 0xFFFF;
        // Records are kept before decoding because decode seeks to each string, which would lose
        // the position in the record list.
        int[][] records = new int[count][];
        for (int i = 0; i < count; i++) {
            int platformId = reader.readUInt16() & 0xFFFF;
            int encodingId = reader.readUInt16() & 0xFFFF;
            int languageId = reader.readUInt16() & 0xFFFF;
            int nameId = reader.readUInt16() & 0xFFFF;
            int length = reader.readUInt16() & 0xFFFF;
            int offset = reader.readUInt16() & 0xFFFF;
            records[i] = new int[]{platformId, encodingId, languageId, nameId, length, offset};
        }

        Names names = new Names();
        int[] bestRanks = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
        for (int[] r : records) {
            // Only name ids 1, 2 and 4 are used; the slot indexes both bestRanks and the field to
            // fill.
            int slot = r[3] == NameIdFamily ? 0 : r[3] == NameIdSubFamily ? 1 : r[3] == NameIdFullName ? 2 : -1;
            if (slot < 0) {
                continue;
            }
            // String offsets count from the string storage, which starts stringOffset bytes after
            // the table's start.
            String value = decode(reader, nameTable.Offset + stringOffset + r[5], r[4], r[0], r[1]);
            if (value == null || value.length() == 0) {
                continue;
            }
            if (slot == 0) {
                // Every decoded family name joins the set, whatever its language; the set keeps
                // first-seen order and drops repeats.
                names.allFamilyNames.add(value);
            }
            int rank = rank(r[0], r[2]);
            // A lower rank replaces the current value; a tie keeps the earlier record.
            if (rank < bestRanks[slot]) {
                bestRanks[slot] = rank;
                if (slot == 0) {
                    names.familyName = value;
                } else if (slot == 1) {
                    names.subFamilyName = value;
                } else {
                    names.fullName = value;
                }
            }
        }
        return names;
    }

    /**
     * Windows US English (0x0409) comes first, then any Windows English variant (low ten bits of
     * the language id equal 0x09), then Mac English, the Unicode platform, other Windows languages
     * and the rest.
     */
    private static int rank(int platformId, int languageId) {
        if (platformId == 3 && languageId == 0x0409) {
            return 0;
        }
        if (platformId == 3 && (languageId & 0x3FF) == 0x09) {
            return 1;
        }
        if (platformId == 1 && languageId == 0) {
            return 2;
        }
        if (platformId == 0) {
            return 3;
        }
        if (platformId == 3) {
            return 4;
        }
        return 5;
    }

    private static String decode(BigEndianBinaryReader reader, long offset, int length, int platformId, int encodingId) {
        reader.getBaseStream().setPosition(offset);
        byte[] bytes = reader.readBytes(length);
        if (platformId == 0 || platformId == 3) {
            // Unicode and Windows names are UTF-16BE; an odd trailing byte is dropped, and leading
            // and trailing whitespace is trimmed.
            return new String(bytes, 0, bytes.length & ~1, Charset.forName("UTF-16BE")).trim();
        }
        if (platformId == 1 && encodingId == 0) {
            // Mac Roman is used when the runtime provides it, otherwise ISO-8859-1.
            Charset macRoman = Charset.isSupported("x-MacRoman") ? Charset.forName("x-MacRoman") : Charset.forName("ISO-8859-1");
            return new String(bytes, macRoman).trim();
        }
        // Other platforms and encodings yield null, which readNames skips.
        return null;
    }
}
