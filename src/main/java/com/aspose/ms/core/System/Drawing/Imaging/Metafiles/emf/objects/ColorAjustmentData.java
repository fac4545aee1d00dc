/*
 * Reads and writes a fixed 24-byte color adjustment structure made of twelve little-endian 16-bit
 * fields, the first of which is the structure size. read fills the package-visible fields from a
 * byte array and reports the declared size. write emits the same layout with the size field fixed
 * at 0x18, so a read followed by a write replaces any other declared size with 24.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

/**
 * A class that defines color adjustment
 */
@SuppressWarnings("unused")
public final class ColorAjustmentData {
    int flags;
    int illuminantIndex;
    int redGamma;
    int greenGamma;
    int blueGamma;
    int referenceBlack;
    int referenceWhite;
    short contrast;
    short brightness;
    short colorfulness;
    short redGreenTint;

    /**
     * Returns the declared size, not an advanced offset, so the caller must add it to its own
     * offset; the first eight fields are read unsigned and the last four signed.
     */
    public int read(byte[] data, int offset) {
        int size = LittleEndian.getUWORD(data, offset);
        offset += 2;
        flags = LittleEndian.getUWORD(data, offset);
        offset += 2;
        illuminantIndex = LittleEndian.getUWORD(data, offset);
        offset += 2;
        redGamma = LittleEndian.getUWORD(data, offset);
        offset += 2;
        greenGamma = LittleEndian.getUWORD(data, offset);
        offset += 2;
        blueGamma = LittleEndian.getUWORD(data, offset);
        offset += 2;
        referenceBlack = LittleEndian.getUWORD(data, offset);
        offset += 2;
        referenceWhite = LittleEndian.getUWORD(data, offset);
        offset += 2;
        contrast = LittleEndian.getWORD(data, offset);
        offset += 2;
        brightness = LittleEndian.getWORD(data, offset);
        offset += 2;
        colorfulness = LittleEndian.getWORD(data, offset);
        offset += 2;
        redGreenTint = LittleEndian.getWORD(data, offset);
        offset += 2;
        // Example: a declared size of 0x10 yields 0x18 (24), while a declared size of 0x20 is
        // returned unchanged as 32.
        if (size < 0x18) {
            size = 0x18; // never report less than the structure size
        }
        return size;
    }

    public int getSize() {
        return 0x18;
    }

    /**
     * Returns the offset just past the 24 bytes written; the int fields are narrowed to short,
     * which keeps the same low 16 bits that read produced.
     */
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, (short) 0x18);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) flags);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) illuminantIndex);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) redGamma);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) greenGamma);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) blueGamma);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) referenceBlack);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) referenceWhite);
        offset += 2;
        LittleEndian.putWORD(data, offset, contrast);
        offset += 2;
        LittleEndian.putWORD(data, offset, brightness);
        offset += 2;
        LittleEndian.putWORD(data, offset, colorfulness);
        offset += 2;
        LittleEndian.putWORD(data, offset, redGreenTint);
        offset += 2;
        return offset;
    }
}
