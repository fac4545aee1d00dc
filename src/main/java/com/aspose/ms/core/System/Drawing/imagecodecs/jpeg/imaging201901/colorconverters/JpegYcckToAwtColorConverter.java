/*
 * Converts planar YCCK samples to interleaved 3-byte pixels. Each stored sample is inverted first,
 * and the three color samples are turned into CMY using fixed YCbCr-to-RGB factors. The resulting
 * CMYK pixel, normalized to 0..1, goes through an ICC transform chained in the constructor from a
 * source profile and a destination profile. Default CMYK and RGB profiles replace any profile that
 * is invalid.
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

public class JpegYcckToAwtColorConverter extends JpegToAwtColorConverter {
    /**
     * Source transform is added before destination; that order sets the direction of the chained
     * conversion.
     */
    protected IccCmm converter = new CachedIccCmm();

    public JpegYcckToAwtColorConverter(int width, int height, StreamContainer sourceIcc, StreamContainer destinationIcc, BufferedImage awtImage) {
        super(width, height, awtImage);
        try {
            converter.addXform(sourceIcc.getStream());
        } catch (IccInvalidProfileException e) {
            converter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
        }
        try {
            converter.addXform(destinationIcc.getStream());
        } catch (IccInvalidProfileException e) {
            converter.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
        }
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep) {
        final int cmykChannelsCount = 4;
        final int dstFormatChannelsCount = 3;

        int srcIdx = 0;
        int dstIdx = 0;

        double[] srcPix = new double[cmykChannelsCount];
        double[] destPix = new double[dstFormatChannelsCount];

        DataBufferByte dbb = (DataBufferByte) awtImage.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        for (int rowInd = 0; rowInd < height; rowInd++) {
            for (int colInd = 0; colInd < width; colInd++) {
                // All four stored samples are inverted before use, so a stored 55 becomes 200.
                int ycckY = 255 - (srcBytes[0][srcIdx] & 0xff);
                int ycckCb = 255 - (srcBytes[1][srcIdx] & 0xff);
                int ycckCr = 255 - (srcBytes[2][srcIdx] & 0xff);

                final double dcyy = 1.402;
                final double dcyb = -0.34414;
                final double dcyr = -0.71414;
                final double dcby = 1.77180;

                int ycckK = 255 - (srcBytes[3][srcIdx] & 0xff);

                // Each of C, M and Y is 255 minus one reconstructed RGB component, with chroma
                // centered on 128. With Cb = Cr = 128, cyan is 255 - ycckY, so a stored Y of 55
                // becomes 200 and cyan comes out as 55.
                double cmykC = 255 - (ycckY + dcyy * ycckCr - dcyy * 128);
                // 135.45984 is (0.34414 + 0.71414) * 128, which folds the centering of both chroma
                // terms into one constant.
                double cmykM = 255 - (ycckY + dcyb * ycckCb + dcyr * ycckCr + 135.45984);
                double cmykY = 255 - (ycckY + dcby * ycckCb - 226.816);
                // K is only inverted and takes no part in the chroma math.
                double cmykK = ycckK;

                srcPix[0] = cmykC / 255.0;
                srcPix[1] = cmykM / 255.0;
                srcPix[2] = cmykY / 255.0;
                srcPix[3] = cmykK / 255.0;

                converter.apply(srcPix, destPix);

                for (int channelIdx = 0; channelIdx < dstFormatChannelsCount; channelIdx++) {
                    // The cast truncates toward zero, so an output of 0.5 becomes 127.
                    awtBytes[dstIdx++] = (byte)(destPix[channelIdx]*255.0);
                }

                srcIdx++;
            }

            srcIdx += (srcBytesPaddingStep - width);
        }
    }

}
