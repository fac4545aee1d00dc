package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegBgrToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegCmykToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegGrayscaleToAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegRawCmykOrYcckToAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegRgbToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegYCbCrToAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.JpegYcckToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;

import java.awt.image.BufferedImage;

/**
 * Writes decoded JPEG component planes into an area of an AWT image through the AWT colour
 * converters, which fill their target image from its first pixel.
 */
final class MsJpegAwtWriter
{
	private MsJpegAwtWriter()
	{
	}

	/**
	 * @param planes one plane per component, rows of {@code stride} samples
	 * @param area the part of the planes to write, relative to the planes' origin
	 * @param dstX left of the area in the AWT image
	 * @param dstY top of the area in the AWT image
	 * @param srcPixelFormat the decoded pixel format (0 gray, 1 BGR, 2 RGB, 3 YCbCr, 4 CMYK, 5 YCCK)
	 * @param conversionNeeded whether CMYK/YCCK data goes through ICC profiles to RGB
	 */
	static void write(byte[][] planes, int stride, Rectangle area, int dstX, int dstY, int srcPixelFormat,
			boolean conversionNeeded, IJpegImageContainer container, BufferedImage awtImage)
	{
		int w = area.getWidth();
		int h = area.getHeight();
		if (w <= 0 || h <= 0)
		{
			return;
		}

		// The converters read from index 0, so an area away from the origin is copied out first.
		byte[][] src = planes;
		if (area.getX() != 0 || area.getY() != 0)
		{
			src = new byte[planes.length][];
			for (int c = 0; c < planes.length; c++)
			{
				if (planes[c] == null)
				{
					continue;
				}
				src[c] = new byte[w * h];
				for (int y = 0; y < h; y++)
				{
					System.arraycopy(planes[c], (area.getY() + y) * stride + area.getX(), src[c], y * w, w);
				}
			}
			stride = w;
		}

		boolean whole = dstX == 0 && dstY == 0 && w == awtImage.getWidth() && h == awtImage.getHeight();
		BufferedImage target = whole ? awtImage : new BufferedImage(awtImage.getColorModel(),
				awtImage.getRaster().createCompatibleWritableRaster(w, h), awtImage.isAlphaPremultiplied(), null);

		createConverter(w, h, srcPixelFormat, conversionNeeded, container, target).convert(src, stride);

		if (!whole)
		{
			awtImage.getRaster().setDataElements(dstX, dstY, target.getRaster());
		}
	}

	private static JpegToAwtColorConverter createConverter(int width, int height, int srcPixelFormat,
			boolean conversionNeeded, IJpegImageContainer container, BufferedImage awtImage)
	{
		switch (srcPixelFormat)
		{
			case 0:
				return new JpegGrayscaleToAwtConverter(width, height, awtImage);
			case 1:
				return new JpegBgrToAwtColorConverter(width, height, awtImage);
			case 2:
				return new JpegRgbToAwtColorConverter(width, height, awtImage);
			case 3:
				return new JpegYCbCrToAwtConverter(width, height, awtImage);
			case 4:
			case 5:
				if (!conversionNeeded)
				{
					return new JpegRawCmykOrYcckToAwtConverter(width, height, awtImage);
				}
				// Embedded profiles are used when present and not ignored; otherwise the defaults.
				boolean embedded = container != null && !container.getIgnoreEmbeddedColorProfile();
				Stream cmykProfile = embedded && container.getCmykColorProfile() != null
						? container.getCmykColorProfile().getStream()
						: IccProfileHelper.getDefaultCmykProfile().getStream();
				Stream rgbProfile = embedded && container.getRgbColorProfile() != null
						? container.getRgbColorProfile().getStream()
						: IccProfileHelper.getDefaultRgbProfile().getStream();
				StreamContainer cmykIcc = new StreamContainer(cmykProfile);
				StreamContainer rgbIcc = new StreamContainer(rgbProfile);
				try
				{
					return srcPixelFormat == 5
							? new JpegYcckToAwtColorConverter(width, height, cmykIcc, rgbIcc, awtImage)
							: new JpegCmykToAwtColorConverter(width, height, cmykIcc, rgbIcc, awtImage);
				}
				finally
				{
					// The converters read the profiles while they are built.
					SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
					provider.disposeStreamContainer(cmykIcc);
					provider.disposeStreamContainer(rgbIcc);
				}
			default:
				throw new NotImplementedException(StringExtensions.format("Cannot perform conversion for {0} format.", srcPixelFormat));
		}
	}
}
