/*
 * Parses the font header table from a big-endian reader and derives a style bit set from its
 * MacStyle field.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

public class FontHeader {
    public long Version;
    public long Revision;
    public long CheckSumAdjustment;
    public long MagicNumber;
    public int Flags;
    public int UnitsPerEm;
    public short XMin;
    public short YMin;
    public short XMax;
    public short YMax;
    public int MacStyle;
    public int LowestRecPpem;
    public short FontDirectionHint;
    public short IndexToLocFormat;
    public short GlyphDataFormat;

    /**
     * Fields are read strictly in table order because the reader only advances. The version must
     * be exactly 0x10000 and the magic number 0x5F0F3CF5; otherwise NotSupportedException stops
     * parsing before later fields are read.
     */
    public FontHeader(BigEndianBinaryReader reader) {
        Version = reader.readUInt32();
        if ((Version & 0xFFFFFFFFL) != 0x10000) {
            throw new NotSupportedException("Unsupported font head version.");
        }
        Revision = reader.readUInt32();
        CheckSumAdjustment = reader.readUInt32();
        MagicNumber = reader.readUInt32();
        if ((MagicNumber & 0xFFFFFFFFL) != 0x5F0F3CF5L) {
            throw new NotSupportedException("Unsupported font head magic number.");
        }
        Flags = reader.readUInt16();
        UnitsPerEm = reader.readUInt16();
        // The four 32-bit reads consume the two 8-byte date fields without keeping them, so XMin
        // is read at the right offset.
        reader.readInt32();
        reader.readInt32(); // Created Date
        reader.readInt32();
        reader.readInt32(); // Modified Date
        XMin = reader.readInt16();
        YMin = reader.readInt16();
        XMax = reader.readInt16();
        YMax = reader.readInt16();
        MacStyle = reader.readUInt16();
        LowestRecPpem = reader.readUInt16();
        FontDirectionHint = reader.readInt16();
        IndexToLocFormat = reader.readInt16();
        GlyphDataFormat = reader.readInt16();
    }

    public final int getUnitsPerEm() {
        return UnitsPerEm;
    }

    /**
     * MacStyle bits 0, 1 and 2 map to the same values 1, 2 and 4. For example, MacStyle 0x0003
     * gives 3, and higher bits are dropped.
     */
    public final int getStyle() {
        int style = 0;

        style |= ((MacStyle & 0xffff) & 0x0001) != 0 ? 1 : 0;
        style |= ((MacStyle & 0xffff) & 0x0002) != 0 ? 2 : 0;
        style |= ((MacStyle & 0xffff) & 0x0004) != 0 ? 4 : 0;

        return style;
    }
}
