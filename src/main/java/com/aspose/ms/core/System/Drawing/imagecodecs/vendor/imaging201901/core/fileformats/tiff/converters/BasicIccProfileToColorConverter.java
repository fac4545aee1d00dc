/*
 * Recolors a packed int bitmap in place through an ICC profile. A subclass checks the profile and
 * unpacks each int into source-format bytes. An ICC converter then maps those bytes to RGB24, with
 * the default RGB profile as the target. A second converter widens RGB24 to 32 bits per pixel, and
 * the result is repacked into the same int array. The subclass's source format sets the input byte
 * stride and whether black point compensation is used.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.IccColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IIccProfileToColorConverter;

abstract class BasicIccProfileToColorConverter implements IIccProfileToColorConverter
{
	@Override
	public final void convert(int[] imageBitmap, Rectangle areaToProcess, Stream srcProfile, LoadOptions loadOptions)
	{
		// A missing or wrong-kind profile is not an error: the bitmap is left as it was, and this
		// check runs before the null check on imageBitmap.
		if ((srcProfile == null) || (!isValidProfile(srcProfile)))
			return;

		if (imageBitmap == null)
			throw new ArgumentNullException("imageBitmap");

		// prepare input data
		StreamContainer srcIcc = null;
		StreamContainer destIcc = null;

		final Stream destProfile = IccProfileHelper.getDefaultRgbProfile().getStream();

		byte[] rawPixels = convertToRawImage(imageBitmap);
		// One RGB24 output pixel per int, so a 10-int bitmap gets 30 bytes.
		byte[] rgbPixels = new byte[imageBitmap.length * PixelDataFormat.getRgb24Bpp().getChannelsCount()];

		// this color converter converts the raw source data into RGB24 data
		IccColorConverter iccConv = new IccColorConverter();

		Object ventureLicense = null;
		if (loadOptions != null) ventureLicense = loadOptions.getVentureLicense();
		// Row strides are width times channel count on each side, so a 100-pixel-wide CMYK area
		// reads 400 bytes per row and writes 300.
		iccConv.initialize(areaToProcess.getWidth(), areaToProcess.getHeight(),
				areaToProcess.getWidth() * getSourceImageDataFormat().getChannelsCount(), null,
				getSourceImageDataFormat(), areaToProcess.Clone(), null,
				PixelDataFormat.getRgb24Bpp(),
				areaToProcess.getWidth() * PixelDataFormat.getRgb24Bpp().getChannelsCount(), 0, null,
				null, 0, ventureLicense);
		try
		{
			srcIcc = new StreamContainer(srcProfile);
			destIcc = new StreamContainer(destProfile);

			// Black point compensation is turned on only when the source format is CMYK.
			boolean useBpc = PixelDataFormat.op_Equality(getSourceImageDataFormat(), PixelDataFormat.getCmyk());

			iccConv.initializeIccColorConverter(srcIcc, destIcc, useBpc, true);

			iccConv.convert(areaToProcess.Clone(), rawPixels, 0, rgbPixels, 0);
		}
		finally
		{
			// Runs even if initialization or conversion throws, so both profile containers are
			// released on every path.
			SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
			provider.disposeStreamContainer(srcIcc);
			provider.disposeStreamContainer(destIcc);
		}

		// this color converter converts RGB24 --> RGB32
		ColorConverter converter = ColorConverterFactory.getConverter(areaToProcess.getWidth(),
				areaToProcess.getHeight(), areaToProcess.getWidth() * PixelDataFormat.getRgb24Bpp().getChannelsCount(),
				null, PixelDataFormat.getRgb24Bpp(), areaToProcess.Clone(), null, PixelDataFormat.getRgb32Bpp(),
				(PixelDataFormat.getRgb32Bpp().getChannelsCount() * areaToProcess.getWidth()), 0, null, null, 0,
				ventureLicense);

		int destChannelsCount = PixelDataFormat.getRgb32Bpp().getChannelsCount();

		byte[] convertedPixels = new byte[imageBitmap.length * destChannelsCount];
		converter.convert(areaToProcess.Clone(), rgbPixels, 0, convertedPixels, 0);
		for (int j = 0; j < imageBitmap.length; j++)
		{
			// Output bytes at offsets 3, 0, 1 and 2 go to bits 24-31, 16-23, 8-15 and 0-7, so
			// bytes {0x10, 0x20, 0x30, 0xFF} become 0xFF102030.
			imageBitmap[j] = (((((int) convertedPixels[j * destChannelsCount + 3]) & 0xff) << 24) |
					((((int) convertedPixels[j * destChannelsCount + 0]) & 0xff) << 16) |
					((((int) convertedPixels[j * destChannelsCount + 1]) & 0xff) << 8) |
					(((int) convertedPixels[j * destChannelsCount + 2]) & 0xff));
		}
	}

	protected abstract byte[] convertToRawImage(int[] imageBitmap);

	protected abstract boolean isValidProfile(Stream srcProfile);

	protected abstract PixelDataFormat getSourceImageDataFormat();
}
