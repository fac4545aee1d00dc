/*
 * Converts planar, inverted YCCK samples into RGB bytes of an AWT image. Each pixel is un-inverted
 * and turned from YCbCr into CMY by floating-point formulas, with K passed through. The result is
 * normalised to 0..1 and run through an ICC transform chain of source CMYK and destination RGB
 * profiles set up in the constructor. Each profile is replaced by a default one when it is
 * rejected as invalid.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.CachedIccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegYcckToAwtColorConverter extends JpegToAwtColorConverter
{
    protected IccCmm converter = new CachedIccCmm();

    public JpegYcckToAwtColorConverter(int width, int height, StreamContainer sourceIcc, StreamContainer destinationIcc, BufferedImage awtImage)
    {
        super(width, height, awtImage);

        // seting custom ICC profile to perform the CMYK to RGB color conversion
        try
        {
            this.converter.addXform(sourceIcc.getStream());
        }
        catch (IccInvalidProfileException e)
        {
            this.converter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
        }

        try
        {
            this.converter.addXform(destinationIcc.getStream());
        }
        catch (IccInvalidProfileException e)
        {
            this.converter.addXform(IccProfileHelper.getDefaultRGBProfile().getStream());
        }
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep)
    {
        final int cmykChannelsCount = 4;
        final int dstFormatChannelsCount = 3;

        int srcIdx = 0;
        int dstIdx = 0;

        final double[] srcPix = new double[cmykChannelsCount];
        final double[] destPix = new double[dstFormatChannelsCount];

        DataBufferByte dbb = (DataBufferByte) this.awtImage.getRaster().getDataBuffer();
        final byte[] awtBytes = dbb.getData();

        for (int rowInd = 0; rowInd < this.height; rowInd++)
        {
            for (int colInd = 0; colInd < this.width; colInd++)
            {
                // Samples are stored inverted, so 255 minus the unsigned value recovers them; a
                // stored 0 reads as 255.
                int ycckY = 255 - (srcBytes[0][srcIdx] & 0xff);
                int ycckCb = 255 - (srcBytes[1][srcIdx] & 0xff);
                int ycckCr = 255 - (srcBytes[2][srcIdx] & 0xff);
                int ycckK = 255 - (srcBytes[3][srcIdx] & 0xff);

                // The offsets fold in the 128 chroma bias: 179.456 is 1.402 * 128, 135.45984 is
                // (0.34414 + 0.71414) * 128, and 226.816 is 1.772 * 128. Each RGB value is then
                // complemented to get C, M or Y.
                double cmykC = 255.0 - (ycckY + (1.402 * ycckCr) - 179.456);
                double cmykM = 255.0 - (ycckY - (0.34414 * ycckCb) - (0.71414 * ycckCr) + 135.45984);
                double cmykY = 255.0 - (ycckY + (1.7718 * ycckCb) - 226.816);
                // K is only un-inverted and does not depend on luma or chroma.
                double cmykK = ycckK;

                // cmyk
                srcPix[0] = cmykC / 255.0;
                srcPix[1] = cmykM / 255.0;
                srcPix[2] = cmykY / 255.0;
                srcPix[3] = cmykK / 255.0;

                // Example: Y = 255 and Cb = Cr = 128 give C = 0, M = 0 and a yellow of about 0.03,
                // so almost all the ink comes from K.
                this.converter.apply(srcPix, destPix);

                // rgb
                for (int channelIdx = 0; channelIdx < dstFormatChannelsCount; channelIdx++)
                {
                    // Truncates rather than rounds when scaling back to a byte.
                    awtBytes[dstIdx++] = (byte) (destPix[channelIdx] * 255.0);
                }

                srcIdx++;
            }

            // Advances past the row padding to the start of the next source row.
            srcIdx += srcBytesPaddingStep - this.width;
        }
    }
}
