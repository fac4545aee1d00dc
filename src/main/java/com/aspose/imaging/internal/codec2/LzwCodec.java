/*
 * Keeps the code-width bookkeeping shared by LZW coders. From a symbol size of 1 to 8 bits it
 * derives the clear, end and first free codes, and it tracks the width of the next code and how
 * many codes that width leaves room for. Subclasses move the width with resetCodeSize and
 * increaseCodeSize. They can reshape the room through applyCodeLimit and learn of width changes
 * through onCodeSizeChanged.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;

abstract class LzwCodec {

    public static final int BYTE_MASK = 255;

    /**
     * Upper bound on any code width; setNextCodeSize rejects anything wider.
     */
    public static final int MAX_BITS = 12;


    private int codeSize;
    private final int clearCode;
    private final int endCode;
    private final int firstFreeCode;
    private final int initialCodeSize;
    private int nextCodeSize;
    /**
     * Stays 0 until updateCodeLimit, resetCodeSize or increaseCodeSize runs.
     */
    private int codeLimit;

    protected LzwCodec(int codeSize, int initialCodeSize) {
        if (codeSize > 8) {
            throw new ArgumentOutOfRangeException("tableBitsSize", "Too big code size. The maximal allowed is 8 bits.");
        } else if (codeSize < 1) {
            throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 1 bit.");

        } else {
            this.codeSize = codeSize;

            // A 1-bit symbol size is widened to 2, so the smallest clear code is 4.
            if (this.codeSize == 1) {
                this.codeSize = 2;
            }

            final int maxBits = this.codeSize + 1;
            if (maxBits > MAX_BITS) {
                throw new ArgumentOutOfRangeException("tableBitsSize", StringExtensions.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", new Object[]{Integer.valueOf(MAX_BITS)}));
            } else if (this.codeSize < 2) {
                throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 2 bits.");
            } else {

                // Assigned directly, so onCodeSizeChanged does not fire for the starting width.
                this.nextCodeSize = this.codeSize + 1;

                // For codeSize 8 this gives clear code 256, end code 257, first free code 258 and
                // a first code width of 9 bits.
                this.clearCode = 1 << this.codeSize;
                this.endCode = this.clearCode + 1;
                this.firstFreeCode = this.endCode + 1;
                // Stored as given, without the range checks that codeSize goes through.
                this.initialCodeSize = initialCodeSize;
            }
        }
    }


    public int getInitialCodeSize() {
        return this.initialCodeSize;
    }


    public int getEndCode() {
        return this.endCode;
    }

    public int getClearCode() {
        return this.clearCode;
    }

    public int getFirstFreeCode() {
        return this.firstFreeCode;
    }


    public int getCodeSize() {
        return this.codeSize;
    }

    protected int getNextCodeSize()
    {
        return this.nextCodeSize;
    }

    protected void setNextCodeSize(int value)
    {
        if (value > MAX_BITS) {
            // LZW code sizes are limited to MAX_BITS
            throw new ArgumentOutOfRangeException("value", StringExtensions.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", new Object[]{Integer.valueOf(MAX_BITS)}));
        } else if (value < 2) {
            throw new ArgumentOutOfRangeException("value", "Too small code size. The minimal allowed is 2 bits.");
        }
        else if (this.nextCodeSize != value) {
            this.nextCodeSize = value;
            this.onCodeSizeChanged();
        }
    }

    protected int getCodeLimit()
    {
        return this.codeLimit;
    }


    protected void updateCodeLimit() {
        int codeCount = 1 << this.getNextCodeSize();
        // With first free code 258 and a 9-bit width the limit is 512 - 258 = 254, before
        // applyCodeLimit adjusts it.
        this.codeLimit = applyCodeLimit(codeCount - this.getFirstFreeCode());
    }


    protected void resetCodeSize() {
        int tableSize = this.codeSize + 1;
        if (tableSize > MAX_BITS) {
            tableSize = MAX_BITS;
        }

        // The width is set before codeLimit is recomputed, so onCodeSizeChanged still sees the
        // previous limit.
        this.setNextCodeSize(tableSize);
        this.codeLimit = applyCodeLimit((1 << this.getNextCodeSize()) - this.getFirstFreeCode());
    }

    protected int applyCodeLimit(final int limit) {
        // do nothing. Just for overriding
        return limit;
    }


    protected void increaseCodeSize() {
        int tableSize = this.nextCodeSize + 1;
        // At 12 bits the width stops growing. setNextCodeSize then changes nothing and fires no
        // hook, but the limit is still recomputed, for example 4096 - 258 = 3838.
        if (tableSize > MAX_BITS) {
            tableSize = MAX_BITS;
        }

        this.setNextCodeSize(tableSize);
        this.codeLimit = applyCodeLimit((1 << this.getNextCodeSize()) - this.getFirstFreeCode());
    }

    protected void onCodeSizeChanged() {
        // Hook for subclasses; does nothing by default
    }
}
