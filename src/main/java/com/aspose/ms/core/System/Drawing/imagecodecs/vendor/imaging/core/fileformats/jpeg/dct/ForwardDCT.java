package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.dct;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.DataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegMCU;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;

/**
 * The newer core's forward DCT and quantization, taking and giving {@link DataBlock}s.
 */
public class ForwardDCT extends com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct.ForwardDCT {
    public ForwardDCT(JpegEncoderState state) {
        super(state);
    }

    /**
     * Transforms and quantizes the sample blocks of the MCU; returns the coefficient blocks.
     */
    public final DataBlock[] forwardDCT(JpegMCU mcu) {
        DataBlock[] blocks = mcu.getBlocks();
        short[][] samples = new short[blocks.length][];
        for (int i = 0; i < blocks.length; i++) {
            samples[i] = blocks[i].getData();
        }
        short[][] coefs = forwardDct(samples);
        DataBlock[] result = new DataBlock[coefs.length];
        for (int i = 0; i < coefs.length; i++) {
            result[i] = new DataBlock();
            result[i].setData(coefs[i]);
        }
        return result;
    }
}
