/*
 * LZW-compresses data for a PDF stream, optionally running it through a PngPredictor first. Each
 * writeBytes call is encoded as a complete, independent LZW stream. The bit state and code table
 * are reset, a clear code starts the output, and a final code plus end-of-data and zero padding
 * close it. Codes grow from 9 to 12 bits, and the table is cleared once 12-bit codes run out.
 */
package com.aspose.slides.export.pdf.writer.filters.streams;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

public class LzwEncodingStream extends EncodingStream {
    /**
     * Together these three arrays form an open-addressed hash map from a (prefix code, next byte)
     * pair to its assigned code; -1 in codeTable marks a free slot.
     */
    private final int[] codeTable = new int[TABLE_SIZE];
    private final int[] prefixTable = new int[TABLE_SIZE];
    private final byte[] suffixTable = new byte[TABLE_SIZE];
    private int bitBuffer;
    private int bitMask;
    private int codeSize;
    private MemoryStream input;
    private PngPredictor predictor;

    public LzwEncodingStream(Stream stream) {
        super(stream);
    }

    public LzwEncodingStream(Stream stream, int predictorType, int colors, int columns, int bitsPerComponent) {
        this(stream);

        if (predictorType != 1) {
            predictor = new PngPredictor(predictorType, colors, columns, bitsPerComponent);
        } else {
            predictor = null;
        }
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) {
        if (predictor != null) {
            // The predictor leaves its output positioned at the end, so the position is reset
            // before encode reads it.
            input = predictor.decode(new MemoryStream(buffer, offset, count));
            input.setPosition(0);
        } else {
            input = new MemoryStream(buffer, offset, count);
        }

        resetState();
        clearTable();
        encode();
    }

    private void resetState() {
        bitBuffer = 0;
        bitMask = 0x80;
        codeSize = 9;
    }

    private void clearTable() {
        for (int i = 0; i < Array.wrap(codeTable).length(); ++i) {
            this.codeTable[i] = -1;
        }
    }

    private void flushBits() {
        if (bitMask != 0x80) {
            // Writes the last partial byte, whose unused low bits are still zero.
            inner.writeByte((byte) bitBuffer);
        }
    }

    private void writeBit(boolean bit) {
        if (bit) {
            bitBuffer |= bitMask;
        }

        bitMask >>= 1;
        if (bitMask == 0) {
            inner.writeByte((byte) bitBuffer);

            bitBuffer = 0;
            bitMask = 0x80;
        }
    }

    // Writes the code most significant bit first, using the current code width.
    private void writeCode(int code) {
        for (int testBit = 1 << (codeSize - 1); testBit != 0; testBit >>= 1) {
            writeBit((testBit & code) != 0);
        }
    }

    private void encode() {
        // Codes 256 and 257 are the clear and end-of-data codes, so new strings are numbered from
        // 258.
        int nextFreeCode = 0x102;
        int currentCode = input.readByte();
        if (currentCode == -1) {
            currentCode = EOD_CODE;
        }
        writeCode(CLEAR_CODE);

        int nextByte;
        while ((nextByte = input.readByte()) != -1) {
            int index = findSlot(currentCode, nextByte);

            // Widen the codes, or start over with a fresh table once 12 bits are used up.
            if (nextFreeCode == 1 << codeSize) {
                // Example: after code 511 is assigned, nextFreeCode is 512, and the width grows
                // from 9 to 10 bits before the next code is written. At 4096 with 12 bits, the
                // table is cleared and a clear code is sent instead.
                if (codeSize < MAX_CODE_SIZE) {
                    ++codeSize;
                } else {
                    nextFreeCode = 0x102;
                    clearTable();
                    writeCode(CLEAR_CODE);
                    codeSize = 9;
                }
            }

            if (codeTable[index] != -1) {
                currentCode = codeTable[index];
            } else {
                codeTable[index] = nextFreeCode++;
                prefixTable[index] = currentCode;
                suffixTable[index] = (byte) nextByte;

                writeCode(currentCode);
                currentCode = nextByte;
            }
        }

        // Repeats the width check because the last entry added in the loop may have filled the
        // current width.
        if (nextFreeCode == 1 << codeSize && codeSize < MAX_CODE_SIZE) {
            ++codeSize;
        }
        writeCode(currentCode);
        writeCode(EOD_CODE);

        flushBits();
    }

    // Open-addressing lookup of the slot for the (prefix code, next byte) pair.
    private int findSlot(int code, int nextByte) {
        // Example with 9-bit codes: byte 0x41 after code 0x41 gives (0x41 << 1) ^ 0x41 = 0xC3. For
        // every width from 9 to 12 the start index stays below 4096, inside the table.
        int index = nextByte << (codeSize - 8) ^ code;
        // Collisions step backwards by TABLE_SIZE minus the start index, wrapping below zero.
        // Index 0 uses a step of 1, so probing still moves.
        int secondaryIndex = (index == 0) ? 1 : (TABLE_SIZE - index);

        while (codeTable[index] != -1 && (prefixTable[index] != code || suffixTable[index] != (byte) nextByte)) {
            index -= secondaryIndex;
            if (index < 0) {
                index += TABLE_SIZE;
            }
        }

        return index;
    }

    private static final int
            TABLE_SIZE = 5021,
            CLEAR_CODE = 256,
            EOD_CODE = 257,
            EMPTY_ENTRY = -1,
            MAX_CODE_SIZE = 12;
}
