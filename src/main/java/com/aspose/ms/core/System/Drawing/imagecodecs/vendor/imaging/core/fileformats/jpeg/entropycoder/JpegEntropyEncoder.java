package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.DataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;

/**
 * Base of the older core's entropy encoders, which take MCUs as {@link DataBlock} arrays and write
 * through the encoder state's raw data writer.
 */
public abstract class JpegEntropyEncoder {
    /** Largest magnitude category of an 8-bit AC coefficient; DC differences may take one more. */
    protected static final int MaxHuffmanCoefBits = 10;

    private final JpegEncoderState encoderState;

    protected JpegEntropyEncoder(JpegEncoderState encoderState) {
        if (encoderState == null)
            throw new ArgumentNullException("encoderState");
        this.encoderState = encoderState;
    }

    public final JpegEncoderState getEncoderState() {
        return encoderState;
    }

    /**
     * Builds the optimal Huffman table for the symbol counts (freq needs 257 entries).
     */
    protected static EntropyTable generateOptimalTable(long[] freq) {
        return com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.JpegEntropyEncoder.generateOptimalTable(freq);
    }

    public abstract EntropyTable[] createHuffmanTables();

    public abstract void encodeMCU(DataBlock[] dataBlocks);

    public abstract void finishPass();

    public abstract void gatherEntropy(DataBlock[] mcu);

    public abstract void initialize();

    public abstract void startGatherEntropy();
}
