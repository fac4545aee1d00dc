/*
 * Converts four planar CMYK channels into three-byte pixels of an AWT image through an ICC colour
 * management module. The constructor registers two transforms, the source CMYK profile first and
 * the destination RGB profile second. Either one is replaced by a default profile when it is
 * rejected as invalid. doConvert then normalises each pixel to 0..1, applies the transform chain
 * and scales the result back to bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.CachedIccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegCmykToAwtColorConverter extends JpegToAwtColorConverter
{
    protected IccCmm converter = new CachedIccCmm();

    public JpegCmykToAwtColorConverter(
            int width,
            int height,
            StreamContainer sourceIcc,
            StreamContainer destinationIcc,
            BufferedImage awtImage)
    {
        super(width, height, awtImage);

        // seting custom ICC profile to perform the CMYK to RGB color conversion
        try
        {
            // The CMYK source transform is added before the RGB destination one, which matches the
            // four-in, three-out arrays that doConvert passes to apply.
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
                // cmyk
                for (int channelIdx = 0; channelIdx < cmykChannelsCount; channelIdx++)
                {
                    // Masking with 0xff makes the signed byte unsigned, so a stored -1 reads as
                    // 255 and maps to 1.0.
                    srcPix[channelIdx] = (srcBytes[channelIdx][srcIdx] & 0xff) / 255.0;
                }

                // srcPix and destPix are allocated once and reused for every pixel, so each
                // pixel's result is read from destPix right after this call.
                this.converter.apply(srcPix, destPix);

                // rgb
                for (int channelIdx = 0; channelIdx < dstFormatChannelsCount; channelIdx++)
                {
                    // The cast truncates rather than rounds, so 0.999 * 255 = 254.745 becomes 254.
                    awtBytes[dstIdx++] = (byte) (destPix[channelIdx] * 255.0);
                }

                srcIdx++;
            }

            // Skips the row padding, since each source row holds srcBytesPaddingStep bytes of
            // which only width are samples.
            srcIdx += srcBytesPaddingStep - this.width;
        }
    }
}
