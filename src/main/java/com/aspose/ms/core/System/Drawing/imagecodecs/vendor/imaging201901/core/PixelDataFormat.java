package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/** 
 Image ColorProfile
*/
public class PixelDataFormat
{
	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Alpha, Red, Green, Blue
	*/
	private static final PixelDataFormat globalRgb32Bpp = new PixelDataFormat(new int[] { 8, 8, 8, 8 }, PixelFormat.Bgr, "Rgb32Bpp");
	/** 
	 CMYK color space
	*/
	private static final PixelDataFormat globalCmyk = new PixelDataFormat(new int[] { 8, 8, 8, 8 }, PixelFormat.Cmyk, "CMYK");
	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Red, Green, Blue
	*/
	private static final PixelDataFormat globalRgb24Bpp = new PixelDataFormat(new int[] { 8, 8, 8 }, PixelFormat.Bgr, "Rgb24Bpp");
	/** 
	 RGB color space - count of bits per each channel: 5 bits, Red, Green, Blue 1 bit for alpha
	*/
	private static final PixelDataFormat globalRgb16Bpp555 = new PixelDataFormat(new int[] { 5, 5, 5, 1 }, PixelFormat.Bgr, "Rgb16Bpp555");
	/** 
	Represents Bitmap Image RGB color space, data format is: BGR, ISpace: RGB, count of bits per channels: 5, 6, 5 --> RGB, Alpha channel absent.
	*/
	private static final PixelDataFormat globalRgb16Bpp565 = new PixelDataFormat(new int[] { 5, 6, 5 }, PixelFormat.Bgr, "Rgb16Bpp565");
	/** 
	 RGB color space - Indexed image format with image palette. Every byte in image stream represents single pixel palette index. Example: pal[0] =  FFFF0000, pal[2] = 00FF0000, Byte[] pixels {2,0,2,2} Result: BBRR
	*/
	private static final PixelDataFormat globalRgbIndexed8Bpp = new PixelDataFormat(new int[] { 8 }, PixelFormat.Bgr, "RgbIndexed8Bpp");
	/** 
	 RGB color space - Indexed image format with image palette. Every four bits in image stream represents single pixel palette index.
	*/
	private static final PixelDataFormat globalRgbIndexed4Bpp = new PixelDataFormat(new int[] { 4 }, PixelFormat.Bgr, "RgbIndexed4Bpp");
	/** 
	 RGB color space - Indexed image format with image palette. Every two bits in image stream represents single pixel palette index. Example: pal[0] =  0000FFFF, pal[1] = FF00FFFF, Byte[] pixels {1,1,0,1} Result: BBRRBB
	*/
	private static final PixelDataFormat globalRgbIndexed2Bpp = new PixelDataFormat(new int[] { 2 }, PixelFormat.Bgr, "RgbIndexed2Bpp");
	/** 
	 RGB color space - Indexed image format with image palette. Every one bits in image stream represents single pixel palette index.
	*/
	private static final PixelDataFormat globalRgbIndexed1Bpp = new PixelDataFormat(new int[] { 1 }, PixelFormat.Bgr, "RgbIndexed1Bpp");
	/** 
	 Represetns YCbCr color space, color space data takes 24 pits per pixel, for each channel in pixel pixel takes 8 bits.
	 * Color space describes pixeld as separate components of image, one for brightness (Y) and two chrominance components, Cb, and Cr, that represent the pixel's color difference from gray.
	*/
	private static final PixelDataFormat globalYCbCr = new PixelDataFormat(new int[] { 8, 8, 8 }, PixelFormat.YCbCr, "YCbCr");
	/** 
	 Represents Grayscale color space, each pixel takes 8 bits, every pixel is described as value of 8 bits, which says about dark/white intensity: 0 - black, 255 - pure white
	*/
	private static final PixelDataFormat globalGrayscale = new PixelDataFormat(new int[] { 8 }, PixelFormat.Grayscale, "Grayscale");
	/** 
	 Represents YCCK color space - augmented version of CMYK representation.
	 * Color space is invented to represent color images suitable for CMYK presentation but compressed with JPEG lossy compression, like YCbCr -> RGB conversion.
	*/
	private static final PixelDataFormat globalYcck = new PixelDataFormat(new int[] { 8, 8, 8, 8 }, PixelFormat.Ycck, "YCCK");
	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Red, Green, Blue, Alpha
	*/
	private static final PixelDataFormat globalRgba32Bpp = new PixelDataFormat(new int[] { 8, 8, 8, 8 }, PixelFormat.Rgb, "RGBA32Bpp");
	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Red, Green, Blue
	*/
	private static final PixelDataFormat globalRgb24BppPng = new PixelDataFormat(new int[] { 8, 8, 8 }, PixelFormat.Rgb, "RGB24Bpp");
	/** 
	 GrayScale color space with Alpha channel - count of bits per channel: 8 bits, Gray, Alpha, order: Gray, Alpha
	*/
	private static final PixelDataFormat globalGrayscaleAlpha = new PixelDataFormat(new int[] { 8, 8 }, PixelFormat.Grayscale, "GrayscaleAlpha16Bpp");
	/** 
	 Count of bits per pixel
	*/
	private int bits;
	/** 
	 Color space description
	*/
	private String description;
	/** 
	 Type of pixels data
	*/
	private final int pixelFormat;
	/** 
	 Color space caption
	*/
	private final String caption;
	/** 
	 Defined channels in color space row: count of bits for every componet of image pixel data
	*/
	private final int[] channelBits;

	/** 
	 Initializes a new instance of the [PixelDataFormat] class
	 
	 @param channelBits Count of bits for every channel used in the color space.
	 @param pixelFormat Type of pixels data contained in color space.
	 @param caption Particular caption of color space.
	*/
	public PixelDataFormat(int[] channelBits, int pixelFormat, String caption)
	{
		// The array is kept by reference, so later changes by the caller alter this format;
		// getChannelBits returns a copy instead.
		this.channelBits = channelBits;
		this.pixelFormat = pixelFormat;
		this.caption = caption;
		this.bits = 0;
		// The description is the identity used by equality and hashing: caption plus channel bits,
		// e.g. caption "CMYK" with {8,8,8,8} gives "CMYK, used channels: 8,8,8,8".
		this.description = StringExtensions.concat(new String[]{caption, ", used channels: "});
		{
			for (int i = 0; i < channelBits.length; i++)
			{
				// Bits per pixel is the sum of the channel bits, e.g. {5,6,5} gives 16.
				this.bits += channelBits[i];
				this.description = StringExtensions.plusEqOperator(this.description, channelBits[i]);
				// Commas go only between values, so a single channel such as {8} leaves no
				// trailing comma.
				if (i < channelBits.length - 1)
				{
					this.description = StringExtensions.plusEqOperator(this.description, ',');
				}
			}
		}
	}
	
	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Alpha, Red, Green, Blue
	 
	*/
	public static PixelDataFormat getRgb32Bpp()
	{
		return globalRgb32Bpp;
	}

	/** 
	 CMYK color space - count of bits per each channel: 8 bits
	 
	 @return 
	*/
	public static PixelDataFormat getCmyk()
	{
		return globalCmyk;
	}

	/** 
	CMYK color space
	 
	 @return 
	*/
	public static PixelDataFormat getCmyka()
	{
		// Returns a new instance on each call; its five channels give 40 bits and a description
		// unequal to getCmyk().
		return new PixelDataFormat(new int[] { 8, 8, 8, 8, 8 }, PixelFormat.Cmyk, "CMYK");
	}

	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Red, Green, Blue
	 
	*/
	public static PixelDataFormat getRgb24Bpp()
	{
		return globalRgb24Bpp;
	}

	/** 
	 RGB color space - count of bits per each channel: 5 bits, Red, Green, Blue 1 bit for alpha
	 
	*/
	public static PixelDataFormat getRgb16Bpp555()
	{
		return globalRgb16Bpp555;
	}

	/** 
	 Represents Bitmap Image RGB color space, data format is: BGR, ISpace: RGB, count of bits per channels: 5, 6, 5 --> RGB, Alpha channel absent.
	 
	*/
	public static PixelDataFormat getRgb16Bpp565()
	{
		return globalRgb16Bpp565;
	}

	/** 
	 RGB color space - Indexed image format with image palette. Every byte in image stream represents single pixel palette index. Example: pal[0] =  FFFF0000, pal[2] = 00FF0000, Byte[] pixels {2,0,2,2} Result: BBRR
	 
	*/
	public static PixelDataFormat getRgbIndexed8Bpp()
	{
		return globalRgbIndexed8Bpp;
	}

	/** 
	 RGB color space - Indexed image format with image palette. Every four bits in image stream represents single pixel palette index.
	 
	*/
	public static PixelDataFormat getRgbIndexed4Bpp()
	{
		return globalRgbIndexed4Bpp;
	}

	/** 
	 RGB color space - Indexed image format with image palette. Every two bits in image stream represents single pixel palette index. Example: pal[0] =  0000FFFF, pal[1] = FF00FFFF, Byte[] pixels {1,1,0,1} Result: BBRRBB
	 
	*/
	public static PixelDataFormat getRgbIndexed2Bpp()
	{
		return globalRgbIndexed2Bpp;
	}

	/** 
	 RGB color space - Indexed image format with image palette. Every one bits in image stream represents single pixel palette index.
	 
	*/
	public static PixelDataFormat getRgbIndexed1Bpp()
	{
		return globalRgbIndexed1Bpp;
	}

	/** 
	 Represetns YCbCr color space, color space data takes 24 pits per pixel, for each channel in pixel pixel takes 8 bits.
	 Color space describes pixeld as separate components of image, one for brightness (Y) and two chrominance components, Cb, and Cr, that represent the pixel's color difference from gray.
	 
	*/
	public static PixelDataFormat getYCbCr()
	{
		return globalYCbCr;
	}

	/** 
	 Represents Grayscale color space, each pixel takes 8 bits, every pixel is described as value of 8 bits, which says about dark/white intensity: 0 - black, 255 - pure white
	 
	*/
	public static PixelDataFormat getGrayscale()
	{
		return globalGrayscale;
	}

	/** 
	 Represents YCCK color space - augmented version of CMYK representation.
	 Color space is invented to represent color images suitable for CMYK presentation but compressed with JPEG lossy compression, like YCbCr -> RGB conversion.
	 
	*/
	public static PixelDataFormat getYcck()
	{
		return globalYcck;
	}

	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Red, Green, Blue, Alpha
	 
	*/
	public static PixelDataFormat getRgba32Bpp()
	{
		return globalRgba32Bpp;
	}

	/** 
	 RGB color space - count of bits per each channel: 8 bits, Red, Green, Blue, order: Red, Green, Blue
	 
	*/
	public static PixelDataFormat getRgb24BppPng()
	{
		return globalRgb24BppPng;
	}

	/** 
	 GrayScale color space with Alpha channel - count of bits per channel: 8 bits, Gray, Alpha, order: Gray, Alpha
	 
	*/
	public static PixelDataFormat getGrayscaleAlpha()
	{
		return globalGrayscaleAlpha;
	}


		

	/** 
	 Type of raster image data of current instance of [PixelDataFormat]
	*/
	public final int getPixelFormat()
	{
		return this.pixelFormat;
	}

	/** 
	 Count of bits per pixel
	*/
	public final int getBitsPerPixel()
	{
		return this.bits;
	}

	public final int getChannelsCount()
	{
		return this.channelBits.length;
	}

	public final int[] getChannelBits()
	{
		int[] newBits = new int[this.channelBits.length];
		System.arraycopy(this.channelBits, 0, newBits, 0, this.channelBits.length);
		return newBits;
	}

	/** 
	 Caption of Particular Pixel Format
	*/
	public final String getCaption()
	{
		return caption;
	}

	/** 
	 Grayscale color space with specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getGrayscale(int bitsPerSample)
	{
		// Eight bits returns the shared instance; other depths build a new one that still compares
		// equal to any format with the same caption and bits.
		if (bitsPerSample == 8)
		{
			return getGrayscale();
		}
		return new PixelDataFormat(new int[] { bitsPerSample }, PixelFormat.Grayscale, "Grayscale");
	}

	/** 
	 Grayscale color space with alpha channel and specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getGrayscaleAlpha(int bitsPerSample)
	{
		if (bitsPerSample == 8)
		{
			return getGrayscaleAlpha();
		}
		// The caption differs from the shared 8-bit "GrayscaleAlpha16Bpp" instance, so formats
		// built here with other depths never share its description.
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample }, PixelFormat.Grayscale, "GrayscaleAlpha");
	}

	/** 
	 RGB color space with specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getRgb(int bitsPerSample)
	{
		if (bitsPerSample == 8)
		{
			// The 8-bit case maps to the Rgb-ordered instance, not the Bgr one returned by
			// getRgb24Bpp.
			return getRgb24BppPng();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.Rgb, "RGB");
	}

	/** 
	 RGBA color space with specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getRgba(int bitsPerSample)

	{
		if (bitsPerSample == 8)
		{
			return getRgba32Bpp();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.Rgb, "RGBA");
	}

	/** 
	 BGR(Alpha) space with specified count of bits per each channel
	 
	 @param bitsPerSample Number of bits per channel.
	 @return The PixelFormat.
	*/
	public static PixelDataFormat getBgra(int bitsPerSample)
	{
		if (bitsPerSample == 8)
		{
			// The 8-bit case maps to the shared "Rgb32Bpp" instance, whose caption is not "BGRA".
			return getRgb32Bpp();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.Bgr, "BGRA");
	}

	/** 
	 BGR color space with specified count of bits per each channel
	 
	 @param bitsPerSample Number of bits per channel.
	 @return The PixelFormat.
	*/
	public static PixelDataFormat getBgr(int bitsPerSample)

	{
		if (bitsPerSample == 8)
		{
			return getRgb24Bpp();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.Bgr, "BGR");
	}

	/** 
	 YCbCr color space with specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getYCbCr(int bitsPerSample)
	{
		if (bitsPerSample == 8)
		{
			return getYCbCr();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.YCbCr, "YCbCr");
	}

	/** 
	 CMYK color space with specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getCmyk(int bitsPerSample)
	{
		if (bitsPerSample == 8)
		{
			return getCmyk();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.Cmyk, "CMYK");
	}

	/** 
	 YCCK color space with specified count of bits per each channel
	 
	 @param bitsPerSample
	 @return 
	*/
	public static PixelDataFormat getYcck(int bitsPerSample)
	{
		if (bitsPerSample == 8)
		{
			return getYcck();
		}
		return new PixelDataFormat(new int[] { bitsPerSample, bitsPerSample, bitsPerSample, bitsPerSample }, PixelFormat.Ycck, "YCCK");
	}

	/** 
	 Defines function [op_Inequality], which checks "not equal" condition with specified parameter - other instance of [PixelDataFormat].
	 
	 @param pixelFormat1 Instance of [PixelDataFormat].
	 @param pixelFormat2 Instance of [PixelDataFormat].
	 @return value of "formats not equal"
	*/
	public static boolean op_Inequality(PixelDataFormat pixelFormat1, PixelDataFormat pixelFormat2)
	{
		return !op_Equality(pixelFormat1, pixelFormat2);
	}

	/** 
	 Defines function [op_Equality], which checks "equal" condition with specified parameter - other instance of [PixelDataFormat].
	 
	 @param pixelFormat1 Instance of [PixelDataFormat].
	 @param pixelFormat2 Instance of [PixelDataFormat].
	 @return value of "formats are equal"
	*/
	public static boolean op_Equality(PixelDataFormat pixelFormat1, PixelDataFormat pixelFormat2)
	{
		boolean equals = false;
		// Two nulls are equal, one null is unequal; otherwise only descriptions are compared, so
		// pixelFormat is ignored.
		if (!ObjectExtensions.referenceEquals(pixelFormat1, null) && !ObjectExtensions.referenceEquals(pixelFormat2, null))
		{
			equals = StringExtensions.equals(pixelFormat1.description, pixelFormat2.description);
		}
		else if (ObjectExtensions.referenceEquals(pixelFormat1, null) && ObjectExtensions.referenceEquals(pixelFormat2, null))
		{
			equals = true;
		}
		return equals;
	}

	/** 
	 Checks if specified instance of object is equal to current instance of
	 [PixelDataFormat]
	 
	 @param obj The instance of object.
	*/
	public boolean equals(Object obj)
	{

        boolean equals = false;
        if (Operators.is(obj, PixelDataFormat.class))
        {
            PixelDataFormat pixelFormat = (PixelDataFormat)obj;
            // Comparison is by description only, so equal captions and bits give equal formats
            // even when the PixelFormat value differs.
            equals = StringExtensions.equals(pixelFormat.description, this.description);
        }

        return equals;
    }

	/** 
	 Gets the hash code of current instance of [PixelDataFormat]
	*/
	public int hashCode()
	{
		// Hashes the description, matching equals.
		return this.description.hashCode();
	}

	/** 
	 Returns [string] description of specified color space
	 
	*/
	public String toString()
	{
		return this.description;
	}
}
