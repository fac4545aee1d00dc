package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.msMath;

/**
 Provides support for encoding or decoding data where the resulting JPEG-LS image has the same image data as the original
 image.
*/
public class JpegLsLosslessTraits extends JpegLsTraits {
    /**
     Initializes a new instance of the JpegLsLosslessTraits class.

     @param bitsPerPixel the number of bits per pixel.
    */
    public JpegLsLosslessTraits(int bitsPerPixel) {
        setNear(0);
        setBpp(bitsPerPixel);
        setQBpp(bitsPerPixel);
        setRange(1 << getBpp());
        setMaxVal(getRange() - 1);
        // Example: 8-bit samples give 2*(8+8)=32, and 12-bit samples give 2*(12+12)=48.
        setLimit(2 * (bitsPerPixel + msMath.max(8, bitsPerPixel)));
        setReset(64); // default for a RESET value
    }


    /**
     Computes the error value for the specified difference.

     @param d the difference between the actual sample value x and its predicted value px.

     @return The modulo reduced error value.
    */
    @Override
    public int computeErrVal(int d) {
        return moduloRange(d);
    }

    /**
     Methods deciding near-lossless encoding, run interruption encoding, and quantization.

     @param lhs the first value.
     @param rhs second value.

     @return {@code true} if the specified values pass the test; otherwise, {@code false}.
    */
    @Override
    public boolean isNear(int lhs, int rhs) {
        return lhs == rhs;
    }

    /**
     Performs the ModuloRange operation on the specified error.

     @param errorValue the error to reduce.

     @return The modulo reduced error value.
    */
    @Override
    public int moduloRange(int errorValue) {
        // Shifting left then arithmetically right sign-extends the low bpp bits. With bpp 8, a
        // value of 200 becomes -56.
        return (errorValue << (32 - getBpp())) >> (32 - getBpp());
    }

    /**
     Produces a reconstructed value for the recovered quantized difference errVal, given px.

     @param px the predicted value.
     @param errVal the difference between the actual sample value x and its predicted value px.

     @return The reconstructed value.
    */
    @Override
    public int computeReconstructedSample(int px, int errVal) {
        // The mask works as a modulo only because range is a power of two.
        return (getMaxVal() & px + errVal);
    }

    /**
     Corrects a predicted value to be within the range as determined by the traits.

     @param pxc the predicted value.

     @return The corrected predicted value.
    */
    @Override
    public int correctPrediction(int pxc) {
        if ((pxc & getMaxVal()) == pxc) {
            return pxc;
        }
        // A negative value clamps to 0 and an overflowing value clamps to maxVal, since ~(pxc>>31)
        // is all ones exactly when pxc is non-negative.
        return ((~(pxc >> 31)) & getMaxVal());
    }
}
