/*
 * Parses a font metrics table from a big-endian reader, reading the trailing fields only when the
 * table version includes them, and maps its fsSelection flags to a style bit set.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

public class FontMetrics {
    public int version;
    public short xAvgCharWidth;
    public int usWeightClass;
    public int usWidthClass;
    public int fsType;
    public short ySubscriptXSize;
    public short ySubscriptYSize;
    public short ySubscriptXOffset;
    public short ySubscriptYOffset;
    public short ySuperscriptXSize;
    public short ySuperscriptYSize;
    public short ySuperscriptXOffset;
    public short ySuperscriptYOffset;
    public short yStrikeoutSize;
    public short yStrikeoutPosition;
    public short sFamilyClass;
    public byte[] panose;
    public long ulUnicodeRange1;
    public long ulUnicodeRange2;
    public long ulUnicodeRange3;
    public long ulUnicodeRange4;
    public byte[] achVendID;
    public int fsSelection;
    public int usFirstCharIndex;
    public int usLastCharIndex;

    public short sTypoAscender;
    public short sTypoDescender;
    public short sTypoLineGap;
    public int usWinAscent;
    public int usWinDescent;

    public long ulCodePageRange1;
    public long ulCodePageRange2;

    public short sxHeight;
    public short sCapHeight;
    public int usDefaultChar;
    public int usBreakChar;
    public int usMaxContext;

    /**
     * Maps fsSelection bit 0 to 2, bit 1 to 4, bit 4 to 8 and bit 5 to 1. For example, fsSelection
     * 0x0021 gives 2 | 1 = 3, and all other bits are ignored.
     */
    public final int getStyle() {
        int style = 0;

        style |= ((fsSelection & 0xffff) & 0x0001) != 0 ? 2 : 0;
        style |= ((fsSelection & 0xffff) & 0x0002) != 0 ? 4 : 0;
        style |= ((fsSelection & 0xffff) & 0x0010) != 0 ? 8 : 0;
        style |= ((fsSelection & 0xffff) & 0x0020) != 0 ? 1 : 0;

        return style;
    }

    /**
     * Every field is read in table order because the reader only moves forward, so a skipped or
     * reordered read would shift all later fields.
     */
    public FontMetrics(BigEndianBinaryReader reader) {
        version = reader.readUInt16();
        xAvgCharWidth = reader.readInt16();
        usWeightClass = reader.readUInt16();
        usWidthClass = reader.readUInt16();
        fsType = reader.readUInt16();
        ySubscriptXSize = reader.readInt16();
        ySubscriptYSize = reader.readInt16();
        ySubscriptXOffset = reader.readInt16();
        ySubscriptYOffset = reader.readInt16();
        ySuperscriptXSize = reader.readInt16();
        ySuperscriptYSize = reader.readInt16();
        ySuperscriptXOffset = reader.readInt16();
        ySuperscriptYOffset = reader.readInt16();
        yStrikeoutSize = reader.readInt16();
        yStrikeoutPosition = reader.readInt16();
        sFamilyClass = reader.readInt16();
        panose = reader.readBytes(10);
        ulUnicodeRange1 = reader.readUInt32();
        ulUnicodeRange2 = reader.readUInt32();
        ulUnicodeRange3 = reader.readUInt32();
        ulUnicodeRange4 = reader.readUInt32();
        achVendID = reader.readBytes(4);
        fsSelection = reader.readUInt16();
        usFirstCharIndex = reader.readUInt16();
        usLastCharIndex = reader.readUInt16();
        sTypoAscender = reader.readInt16();
        sTypoDescender = reader.readInt16();
        sTypoLineGap = reader.readInt16();
        usWinAscent = reader.readUInt16();
        usWinDescent = reader.readUInt16();

        // For version 0 nothing past usWinDescent is read. The code page ranges are read from
        // version 1 on and set to 0 otherwise.
        if ((version & 0xFFFF) >= 0x0001) {
            ulCodePageRange1 = reader.readUInt32();
            ulCodePageRange2 = reader.readUInt32();
        }
        else {
            ulCodePageRange1 = 0L;
            ulCodePageRange2 = 0;
        }

        // These five fields are read only from version 2 on. Otherwise they keep Java's default 0;
        // for example, a version 1 table leaves sxHeight and usMaxContext at 0.
        if ((version & 0xFFFF) >= 0x0002) {
            sxHeight = reader.readInt16();
            sCapHeight = reader.readInt16();
            usDefaultChar = reader.readUInt16();
            usBreakChar = reader.readUInt16();
            usMaxContext = reader.readUInt16();
        }
    }
}
