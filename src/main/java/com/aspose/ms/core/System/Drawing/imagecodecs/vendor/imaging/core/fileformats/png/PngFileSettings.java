package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;

/**
 * Holds the header and encoding options for one PNG image; the fields are plain values and setters
 * do not validate them.
 */
public class PngFileSettings
{
	private int backgroundColor = 0;
	private byte bitDepth;
	private int colorType;
	private boolean hasBackgroundColor;
	private long height;
	private double horizontalResolution;
	private byte interlace;
	private IColorPalette palette;
	private int transparentColor = 0;
	private double verticalResolution;
	private long width;
	private boolean writeResolution;
	private boolean writeTransparentColor;
	private int filterType;
	private int deflateCompressionLevel;

	public PngFileSettings()
	{
	}

	/**
	 * Copies the encoder options into header settings. Resolution is written only when resolution
	 * settings exist, and the same null check guards reading them, so both resolutions stay 0
	 * otherwise.
	 */
	public PngFileSettings(PngOptions pngOptions)
	{
		setColorType(pngOptions.getColorType());
		this.deflateCompressionLevel = pngOptions.getCompressionLevel();
		setWriteResolution(pngOptions.getResolutionSettings() != null);
		if (pngOptions.getResolutionSettings() != null)
		{
			this.verticalResolution = pngOptions.getResolutionSettings().getVerticalResolution();
			this.horizontalResolution = pngOptions.getResolutionSettings().getHorizontalResolution();
		}

		// Progressive maps to interlace 1 and anything else to 0, so this constructor only ever
		// yields those two interlace values.
		this.interlace = Operators.castToByte(pngOptions.getProgressive() ? 1 : 0, 9);
		this.palette = pngOptions.getPalette();
		this.filterType = pngOptions.getFilterType();
		// The bit depth is copied as given, with no check against the colour type; invalid pairs
		// surface later in the length calculations.
		this.setBitDepth(pngOptions.getBitDepth());
	}

	/**
	 * Gets Background color as ARGB.
	 * 
	 * @return Background color as ARGB.
	 */
	public int getBackgroundColor()
	{
		return this.backgroundColor;
	}

	/**
	 * Sets Background color as ARGB.
	 * 
	 * @param value Background color as ARGB.
	 */
	public void setBackgroundColor(int value)
	{
		this.backgroundColor = value;
	}

	/**
	 * Gets The number of bits per channel for indexed and gray images; or the total number of bits per
	 * pixel for truecolor images. For grayscale images, valid values are 1, 2, 4, 8, and 16. For indexed images, valid values are 1, 2, 4, and 8. For truecolor images, valid values are 8 and 16.
	 * 
	 * @return The number of bits per channel for indexed and gray images; or the total number of bits per
	 * pixel for truecolor images. For grayscale images, valid values are 1, 2, 4, 8, and 16. For
	 * indexed images, valid values are 1, 2, 4, and 8. For truecolor images, valid values are 8 and
	 * 16.
	 */
	public byte getBitDepth()
	{
		return this.bitDepth;
	}

	/**
	 * Sets The number of bits per channel for indexed and gray images; or the total number of bits per
	 * pixel for truecolor images. For grayscale images, valid values are 1, 2, 4, 8, and 16. For indexed images, valid values are 1, 2, 4, and 8. For truecolor images, valid values are 8 and 16.
	 * 
	 * @param value The number of bits per channel for indexed and gray images; or the total number of bits per
	 * pixel for truecolor images. For grayscale images, valid values are 1, 2, 4, 8, and 16. For
	 * indexed images, valid values are 1, 2, 4, and 8. For truecolor images, valid values are 8 and
	 * 16.
	 */
	public void setBitDepth(byte value)
	{
		this.bitDepth = value;
	}

	/**
	 * Gets Colour type.
	 * 
	 * @return Colour type.
	 */
	public int getColorType()
	{
		return this.colorType;
	}

	/**
	 * Sets Colour type.
	 * 
	 * @param value Colour type.
	 */
	public void setColorType(int value)
	{
		this.colorType = value;
	}

	/**
	 * Samples per pixel for the colour type. Indexed images count as one channel because each
	 * pixel is a single palette index.
	 */
	public int getChannelsCount()
	{
		switch (this.getColorType())
		{
			case PngColorType.Grayscale:
				return 1;
			case PngColorType.GrayscaleWithAlpha:
				return 2;
			case PngColorType.Truecolor:
				return 3;
			case PngColorType.TruecolorWithAlpha:
				return 4;
			case PngColorType.IndexedColor:
				return 1;
		}

		// Any colour type outside the five defined values is rejected here, and so are lineByteLen
		// and getSampleLen, which call this method.
		throw new ArgumentOutOfRangeException();
	}

	/**
	 * Gets a value indicating whether this PngFileSettings has background color.
	 * 
	 * @return
	 * <strong>true</strong> if this PngFileSettings has background color; otherwise, <strong>false</strong>.
	 */
	public boolean hasBackgroundColor()
	{
		return this.hasBackgroundColor;
	}

	/**
	 * Sets a value indicating whether this PngFileSettings has background color.
	 * 
	 * @param value
	 * <strong>true</strong> if this PngFileSettings has background color; otherwise, <strong>false</strong>.
	 */
	public void setBackgroundColor(boolean value)
	{
		this.hasBackgroundColor = value;
	}

	/**
	 * Gets Height of the image.
	 * 
	 * @return Height of the image.
	 */
	public long getHeight()
	{
		return this.height;
	}

	/**
	 * Sets Height of the image.
	 * 
	 * @param value Height of the image.
	 */
	public void setHeight(long value)
	{
		this.height = value;
	}

	/**
	 * Gets Horizontal resolution in PPM.
	 * 
	 * @return Horizontal resolution in PPM.
	 */
	public double getHorizontalResolution()
	{
		return this.horizontalResolution;
	}

	/**
	 * Sets Horizontal resolution in PPM.
	 * 
	 * @param value Horizontal resolution in PPM.
	 */
	public void setHorizontalResolution(double value)
	{
		this.horizontalResolution = value;
	}

	/**
	 * Gets Interlace type.
	 * 
	 * @return Interlace type.
	 */
	public byte getInterlace()
	{
		return this.interlace;
	}

	/**
	 * Sets Interlace type.
	 * 
	 * @param value Interlace type.
	 */
	public void setInterlace(byte value)
	{
		this.interlace = value;
	}

	/**
	 * Gets Palette.
	 * 
	 * @return Palette.
	 */
	public IColorPalette getPalette()
	{
		return this.palette;
	}

	/**
	 * Sets Palette.
	 * 
	 * @param value Palette.
	 */
	public void setPalette(IColorPalette value)
	{
		this.palette = value;
	}

	/**
	 * The compression level is passed through as given and is not range checked here.
	 */
	public int getCompressionLevel()
	{
		return this.deflateCompressionLevel;
	}

	public void setCompressionLevel(int value)
	{
		this.deflateCompressionLevel = value;
	}

	/**
	 * Gets Transparent color as ARGB.
	 * 
	 * @return Transparent color as ARGB.
	 */
	public int getTransparentColor()
	{
		return this.transparentColor;
	}

	/**
	 * Sets Transparent color as ARGB.
	 * 
	 * @param value Transparent color as ARGB.
	 */
	public void setTransparentColor(int value)
	{
		this.transparentColor = value;
	}

	/**
	 * Gets Vertical resolution in PPM.
	 * 
	 * @return Vertical resolution in PPM.
	 */
	public double getVerticalResolution()
	{
		return this.verticalResolution;
	}

	/**
	 * Sets Vertical resolution in PPM.
	 * 
	 * @param value Vertical resolution in PPM.
	 */
	public void setVerticalResolution(double value)
	{
		this.verticalResolution = value;
	}

	/**
	 * Gets Width of the image.
	 * 
	 * @return Width of the image.
	 */
	public long getWidth()
	{
		return this.width;
	}

	/**
	 * Sets Width of the image.
	 * 
	 * @param value Width of the image.
	 */
	public void setWidth(long value)
	{
		this.width = value;
	}

	/**
	 * Gets a value indicating whether to write resolution measure to file. True - if resolution measure
	 * will be writen to file, otherwise - false.
	 * 
	 * @return
	 * <strong>true</strong> if to write resolution measure to file; otherwise, <strong>false</strong>.
	 */
	public boolean getWriteResolution()
	{
		return this.writeResolution;
	}

	/**
	 * Sets a value indicating whether to write resolution measure to file. True - if resolution measure
	 * will be writen to file, otherwise - false.
	 * 
	 * @param value
	 * <strong>true</strong> if to write resolution measure to file; otherwise, <strong>false</strong>.
	 */
	public void setWriteResolution(boolean value)
	{
		this.writeResolution = value;
	}

	/**
	 * Gets a value indicating whether to write transparent color to file. True - if transparent color
	 * will be writen to file, otherwise - false.
	 * 
	 * @return
	 * <strong>true</strong> if to write transparent color to file; otherwise, <strong>false</strong>.
	 */
	public boolean getWriteTransparentColor()
	{
		return this.writeTransparentColor;
	}

	/**
	 * Sets a value indicating whether to write transparent color to file. True - if transparent color
	 * will be writen to file, otherwise - false.
	 * 
	 * @param value
	 * <strong>true</strong> if to write transparent color to file; otherwise, <strong>false</strong>.
	 */
	public void setWriteTransparentColor(boolean value)
	{
		this.writeTransparentColor = value;
	}

	public int getFilterType()
	{
		return this.filterType;
	}

	public void setFilterType(int value)
	{
		this.filterType = value;
	}

	// Bytes needed for the given number of samples, rounded up to a whole byte.
	public int lineByteLen(int samplesCount)
	{
		// Bits are multiplied before dividing so partial bytes round up. For example, depth 1, one
		// channel, 10 samples: 10 / 8.0 = 1.25, so 2 bytes; depth 16, four channels, 3 samples:
		// 192 / 8 = 24 bytes.
		return Operators.castToInt32(msMath.ceiling(Operators.castToInt32(this.getBitDepth(), 6) * this.getChannelsCount()
				* samplesCount / 8.0), 14);
	}

	/**
	 * Whole bytes per pixel, truncated by the shift: depth 8 with three channels gives 24 >> 3 =
	 * 3, depth 16 with four channels gives 8, and depths below 8 with one channel give 0.
	 */
	public int getSampleLen()
	{
		return Operators.castToInt32(this.getBitDepth(), 6) * this.getChannelsCount() >> 3;
	}
}
