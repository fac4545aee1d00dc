/*
 * Holds the code-width state shared by the LZW decoder and encoder in this package: the reserved
 * clear and end-of-information codes, the first code for table entries, the current code width
 * with its bit mask, and how many entries fit at that width. The constructor fixes the reserved
 * codes from the alphabet bit size. Subclasses then call initializeTable or reinitializeTable to
 * start a table and resizeTable as entries fill the current width, and may override
 * correctMaxValues to adjust each limit.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;

abstract class LzwVariableWidthCompressor {
    public static final int MaxBytesPerBlock = 255;
    /**
     * Caps every code width, so at most 4096 codes exist; setCodeSize throws above it, and
     * reinitializeTable and resizeTable clamp to it.
     */
    public static final int MaxAllowedCodeSize = 12;

    private final int clearCode;
    private final int eoiCode;
    private final int indexShift;
    private final int encoderType;

    private int tableBitsSize;
    private int codeSize;
    private int codeMask;

    private int maxValues;

    /**
     * Widens a 1-bit request to 2 bits and derives the reserved codes from it; for tableBitsSize 8
     * the clear code is 256, end-of-information 257, the first table code 258, and codes start 9
     * bits wide with mask 511.
     */
    protected LzwVariableWidthCompressor(int tableBitsSize, int encoderType) {
        if (tableBitsSize > 8)
            throw new ArgumentOutOfRangeException("tableBitsSize",
                    "Too big code size. The maximal allowed is 8 bits.");
        if (tableBitsSize < 1)
            throw new ArgumentOutOfRangeException("tableBitsSize",
                    "Too small code size. The minimal allowed is 1 bit.");

        this.tableBitsSize = tableBitsSize;
        if (this.tableBitsSize == 1) {
            this.tableBitsSize = 2;
        }

        // Later checks and computations use the widened field, so a 1-bit request is treated as
        // 2 bits.
        if (this.tableBitsSize + 1 > MaxAllowedCodeSize) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("tableBitsSize",
                    StringExtensions.format(
                            "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                            new Object[]{MaxAllowedCodeSize}));
        }
        if (this.tableBitsSize < 2)
            throw new ArgumentOutOfRangeException("tableBitsSize",
                    "Too small code size. The minimal allowed is 2 bits.");

        codeSize = this.tableBitsSize + 1;
        codeMask = (1 << codeSize) - 1;

        clearCode = 1 << this.tableBitsSize;
        eoiCode = clearCode + 1;
        indexShift = eoiCode + 1;

        this.encoderType = encoderType;
    }

    public final int getEncoderType() { return encoderType; }
    public final int getEoiCode() { return eoiCode; }
    public final int getClearCode() { return clearCode; }
    public final int getIndexShift() { return indexShift; }
    public final int getTableSize() { return tableBitsSize; }
    protected final int getCodeSize() { return codeSize; }

    /**
     * Accepts only 2 to 12 bits and throws otherwise; the mask is recomputed only when the width
     * changes, for example 1023 for 10 bits.
     */
    protected final void setCodeSize(int value) {
        if (value > MaxAllowedCodeSize)
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    StringExtensions.format(
                            "Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits",
                            new Object[]{MaxAllowedCodeSize}));
        if (value < 2)
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value",
                    "Too small code size. The minimal allowed is 2 bits.");

        if (codeSize != value) {
            codeSize = value;
            codeMask = (1 << codeSize) - 1;
        }
    }

    protected final int getCodeMask() { return codeMask; }

    protected final int getMaxValues() { return maxValues; }

    /**
     * The limit is all codes of the current width minus the reserved ones below indexShift; at 9
     * bits with indexShift 258 that is 512 - 258 = 254 before correctMaxValues.
     */
    protected final void initializeTable() { maxValues = correctMaxValues((1 << getCodeSize()) - getIndexShift()); }

    /**
     * Returns the width to tableBitsSize + 1 and recomputes the limit, as needed after a clear
     * code.
     */
    protected final void reinitializeTable() {
        int cs = tableBitsSize + 1;
        if (cs > MaxAllowedCodeSize)
            cs = MaxAllowedCodeSize;
        setCodeSize(cs);
        maxValues = correctMaxValues((1 << getCodeSize()) - getIndexShift());
    }

    /**
     * Subclass hook for each computed entry limit; the base version returns it unchanged.
     */
    protected int correctMaxValues(int value) { return value; }

    /**
     * Grows the width by one bit, holding at 12, and recomputes the limit; from 9 to 10 bits with
     * indexShift 258 the limit rises from 254 to 766.
     */
    protected final void resizeTable() {
        int cs = codeSize + 1;
        if (cs > MaxAllowedCodeSize)
            cs = MaxAllowedCodeSize;
        setCodeSize(cs);
        maxValues = correctMaxValues((1 << getCodeSize()) - getIndexShift());
    }
}
