/*
 * Converts planar four-channel CMYK samples into interleaved 3-byte pixels of the image through an
 * ICC transform. The constructor chains a source profile and then a destination profile into one
 * color-management object. doConvert then feeds that object one pixel at a time, normalized to
 * 0..1, and scales the three results back to bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.CachedIccCmm;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegCmykToAwtColorConverter extends JpegToAwtColorConverter {

    /**
     * Holds the chained transforms; they are added source first, then destination, and that order
     * sets the direction of the conversion.
     */
    protected IccCmm converter = new CachedIccCmm();

    public JpegCmykToAwtColorConverter(int width, int height, StreamContainer sourceIcc, StreamContainer destinationIcc, BufferedImage awtImage) {
        super(width, height, awtImage);
        try {
            converter.addXform(sourceIcc.getStream());
        } catch (IccInvalidProfileException e) {
            converter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
        }
        try {
            converter.addXform(destinationIcc.getStream());
        } catch (IccInvalidProfileException e) {
            // An invalid destination profile falls back to the default RGB profile in the same
            // way.
            converter.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
        }
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep) {
        final int cmykChannelsCount = 4;
        final int dstFormatChannelsCount = 3;

        int srcIdx = 0;
        int dstIdx = 0;

        // Both pixel buffers are reused for every pixel, and apply overwrites destPix each time.
        double[] srcPix = new double[cmykChannelsCount];
        double[] destPix = new double[dstFormatChannelsCount];

        DataBufferByte dbb = (DataBufferByte) awtImage.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        for (int rowInd = 0; rowInd < height; rowInd++) {
            for (int colInd = 0; colInd < width; colInd++) {
                for (int channelIdx = 0; channelIdx < cmykChannelsCount; channelIdx++) {
                    // The mask turns the signed byte into 0..255 before scaling, so byte -1 (0xFF)
                    // gives 1.0 and 0 gives 0.0.
                    srcPix[channelIdx] = (srcBytes[channelIdx][srcIdx] & 0xff) / 255.0;
                }

                converter.apply(srcPix, destPix);

                for (int channelIdx = 0; channelIdx < dstFormatChannelsCount; channelIdx++) {
                    // The cast truncates toward zero: 0.5 becomes 127.5 and then 127; 1.0 becomes
                    // 255, stored as byte -1.
                    awtBytes[dstIdx++] = (byte) (destPix[channelIdx] * 255.0);
                }

                srcIdx++;
            }

            // Moves past the padding at the end of each source row so the next row starts at a
            // multiple of srcBytesPaddingStep.
            srcIdx += (srcBytesPaddingStep - width);
        }
    }
}
