package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegMCU;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;

/**
 * Base of the older core's entropy decoders: the bit reader shared across a scan, the restart
 * interval count and the per-component DC predictions. Decoded MCUs are {@link JpegMCU} blocks.
 */
public abstract class JpegEntropyDecoder {
    private static final int[] extendOffset = new int[] { 0, -1, -3, -7, -15, -31, -63, -127, -255, -511, -1023,
            -2047, -4095, -8191, -16383, -32767 };
    private static final int[] extendTest = new int[] { 0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096,
            8192, 16384 };
    /** After a fill at least 25 bits are buffered, read one byte at a time into a 32-bit buffer. */
    protected static final int MinGetBits = 32 - 7;

    protected final JpegRawDataReader RawDataReader;
    protected JpegDecoderState decoderState;
    protected int[] lastDC;
    /** MCUs left until the next restart marker. */
    protected int numberRestarts;
    protected HuffmanBitParseState bitParseState = new HuffmanBitParseState();
    /** Set once the data ran out (a marker was hit too early); later MCUs are left empty. */
    protected boolean insufficientData;

    protected JpegEntropyDecoder(JpegDecoderState decoderState) {
        this.decoderState = decoderState;
        this.RawDataReader = decoderState.getRawDataReader();
        this.lastDC = new int[10];
    }

    public final JpegDecoderState getDecoderState() {
        return decoderState;
    }

    /**
     * Decodes one MCU into the blocks of mcu; false if decoding failed.
     */
    public abstract boolean decodeMCU(JpegMCU mcu);

    public abstract void initializeScan();

    /**
     * Decodes one Huffman symbol into result[0]; false when no symbol could be read.
     */
    public final boolean decode(EntropyTable entropyTable, int[] result, HuffmanBitParseState[] state) {
        int nb;
        boolean doSlow = false;
        if (state[0].BitsLeft < 8) {
            if (!jpegFillBitBuffer(state, 0)) {
                result[0] = -1;
                return false;
            }
            // Fewer than 8 bits after a fill means a marker was hit: decode bit by bit.
            if (state[0].BitsLeft < 8) {
                doSlow = true;
            }
        }
        if (!doSlow) {
            int look = state[0].GetBuffer >> (state[0].BitsLeft - 8) & 0xff;
            nb = entropyTable.getLookNbits()[look];
            if (nb != 0) {
                state[0].BitsLeft -= nb;
                result[0] = entropyTable.getLookSym()[look];
                return true;
            }
            nb = 9;
        } else {
            nb = 1;
        }
        result[0] = jpegHuffDecode(state, entropyTable, nb);
        return result[0] >= 0;
    }

    protected static int huffExtend(int x, int s) {
        return x < extendTest[s] ? x + extendOffset[s] : x;
    }

    protected static int getBits(int nbits, HuffmanBitParseState[] state) {
        state[0].BitsLeft -= nbits;
        return state[0].GetBuffer >> state[0].BitsLeft & ((1 << nbits) - 1);
    }

    protected final boolean checkBitBuffer(int nbits, HuffmanBitParseState[] state) {
        return state[0].BitsLeft >= nbits || jpegFillBitBuffer(state, nbits);
    }

    /**
     * Drops the padding bits before the restart marker, reads the marker and restarts the DC
     * predictions and the interval count. A missing or wrong marker ends the decoding of the scan.
     */
    protected void processRestart() {
        this.bitParseState.BitsLeft = 0;
        this.numberRestarts = decoderState.getRestartsNumber();
        if (!RawDataReader.readRestartMarker()) {
            this.insufficientData = true;
            return;
        }
        for (int i = 0; i < lastDC.length; i++) {
            lastDC[i] = 0;
        }
        this.insufficientData = false;
    }

    private int jpegHuffDecode(HuffmanBitParseState[] state, EntropyTable htbl, int minBits) {
        int l = minBits;
        if (!checkBitBuffer(l, state))
            return -1;
        int code = getBits(l, state);
        while (code > htbl.getMaxCode()[l]) {
            code <<= 1;
            if (!checkBitBuffer(1, state))
                return -1;
            code |= getBits(1, state);
            l++;
            if (l > 16)
                return 0; // corrupt data: a zero is the safest result
        }
        return htbl.getHuffVal()[code + htbl.getValPtr()[l]] & 0xff;
    }

    private boolean jpegFillBitBuffer(HuffmanBitParseState[] state, int nbits) {
        boolean noMoreBytes = RawDataReader.getMetMarker() != 0;
        if (!noMoreBytes) {
            int[] c = new int[1];
            while (state[0].BitsLeft < MinGetBits) {
                RawDataReader.getByte(c);
                if (c[0] == 0xFF) {
                    // 0xFF 0x00 is a stuffed 0xFF data byte; 0xFF then anything else is a marker
                    do {
                        RawDataReader.getByte(c);
                    } while (c[0] == 0xFF);
                    if (c[0] != 0) {
                        RawDataReader.setMetMarker(c[0]);
                        noMoreBytes = true;
                        break;
                    }
                    c[0] = 0xFF;
                }
                state[0].GetBuffer = state[0].GetBuffer << 8 | c[0];
                state[0].BitsLeft += 8;
            }
        }
        if (noMoreBytes && nbits > state[0].BitsLeft) {
            // Past the marker the data is padded with zero bits and the scan is short of data.
            this.insufficientData = true;
            state[0].GetBuffer <<= MinGetBits - state[0].BitsLeft;
            state[0].BitsLeft = MinGetBits;
        }
        return true;
    }
}
