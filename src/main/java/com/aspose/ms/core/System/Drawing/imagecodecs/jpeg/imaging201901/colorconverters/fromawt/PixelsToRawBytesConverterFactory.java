/*
 * Chooses a pixel-to-bytes converter from the target JPEG color type and the source image's AWT
 * type. Each color type has a short list of image types that it accepts. An unknown color type
 * throws ArgumentOutOfRangeException. Every other combination without a match falls through to a
 * null result, which the caller must handle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;

public class PixelsToRawBytesConverterFactory
{
	/// <summary>
	/// Creates pixel converter.
	/// </summary>
	/// <param name="srcImage">Source image.</param>
	/// <param name="dstJpegOptions">Target jpeg options.</param>
	/// <returns>Pixels to byte converter</returns>
	public static PixelsToRawBytesConverter createConverter(BufferedImage srcImage, JpegOptions dstJpegOptions)
	{
		final int dstColorType = dstJpegOptions.getColorType();
		switch (dstColorType)
		{
			case 0: // grayscale
				// A gray byte image already holds one luminance byte per pixel, so a plain copy is
				// enough.
				if (srcImage.getType() == BufferedImage.TYPE_BYTE_GRAY)
					return new CopyBytes();

				// Indexed images are copied as raw palette indices only when each index equals its gray level.
				if (srcImage.getType() == BufferedImage.TYPE_BYTE_INDEXED && srcImage.getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE
						&& isIdentityGrayPalette(srcImage))
					return new CopyBytes();

				// Any other image type, or a palette that fails the check, ends with a null
				// return.
				break;
			case 1: // YCbCr

				// TYPE_INT_ARGB shares the RGB converter because that converter reads only the low
				// 24 bits of each int, so the alpha byte is ignored.
				if (srcImage.getType() == BufferedImage.TYPE_INT_RGB || srcImage.getType() == BufferedImage.TYPE_INT_ARGB)
					return new YCbCrFromIntRgb();

				if (srcImage.getType() == BufferedImage.TYPE_INT_BGR)
					return new YCbCrFromIntBgr();

				if (srcImage.getType() == BufferedImage.TYPE_3BYTE_BGR)
					return new YCbCrFrom3ByteBgr();

				if (srcImage.getType() == BufferedImage.TYPE_4BYTE_ABGR)
					return new YCbCrFrom4ByteAbgr();

				break;

			case 2: // CMYK or YCCK
			case 3:
				// The CMYK and YCCK path depends only on the environment check, not on the image
				// type, so the byte cast inside the converter is what limits which images work.
				if (JavaImageHelper.isEnvSupportPureCmyk())
					return new CmykOrYcck();
				break;

			case 4: // RGB
				if (srcImage.getType() == BufferedImage.TYPE_3BYTE_BGR)
					return new RgbFrom3ByteBgr();

				if (srcImage.getType() == BufferedImage.TYPE_INT_RGB)
					return new RgbFromIntRgb();

				break;
			default:
				throw new ArgumentOutOfRangeException("dstColorType");

		}
		// Null means no direct conversion exists for this pair.
		return null;
	}

	/**
	 * True only when every palette entry i has red, green and blue all equal to i; for example,
	 * entry 5 must be (5, 5, 5). An empty palette passes.
	 */
	private static boolean isIdentityGrayPalette(BufferedImage image)
	{
		// Only an IndexColorModel exposes palette entries; any other color model is rejected.
		if (!(image.getColorModel() instanceof IndexColorModel))
			return false;
		IndexColorModel cm = (IndexColorModel) image.getColorModel();
		for (int i = 0; i < cm.getMapSize(); i++)
		{
			if (cm.getRed(i) != i || cm.getGreen(i) != i || cm.getBlue(i) != i)
				return false;
		}
		return true;
	}

}
