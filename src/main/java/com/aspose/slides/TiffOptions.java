package com.aspose.slides;

import java.awt.Dimension;
import com.aspose.ms.System.Drawing.Size;

/**
 * This class provides options for TIFF saving operations
 */
public class TiffOptions extends SaveOptions
{
	private Size imageSize = new Size();

	Size getSizeData() 
	{
		return imageSize;
	}

	/**
	 * Image size.
	 */
	/** The image size under the name the TIFF writer (bbu) reads it by. */
	Size do__2()
	{
		return getSizeData();
	}

	public Dimension getImageSize() 
	{
	    return getSizeData().toDimension();
	}
	
	/**
	 * Copies this option's size into value. imageSize itself is left unchanged.
	 */
	void copySizeTo(Size value)
	{
		value.copyFrom(imageSize);
	}

	public void setImageSize(Dimension value)
	{
		imageSize = Size.fromDimension(value);
	}
	
	/**
	 * Both resolutions default to 96. No range is enforced, so zero or negative values are stored
	 * as given.
	 */
	private long dpiX = 96;
	
	/**
	 * Resolution in dot per inch
	 */
	public long getDpiX()
	{
		return dpiX;
	}
	
	public void setDpiX(long value)
	{
		dpiX = value;
	}
	

	private long dpiY = 96;

	/**
	 * Resolution in dot per inch
	 */
	public long getDpiY()
	{
		return dpiY;
	}
	
	public void setDpiY(long value)
	{
		dpiY = value;
	}

	
	/**
	 * Holds a TiffCompressionTypes value. Any int is accepted.
	 */
	private int compressionType = 0;

	/**
	 * Compression of bitmap images.
	 */
	public int getCompressionType()
	{
		return compressionType;
	}
	
	public void setCompressionType(int value)
	{
		compressionType = value;
	}

	public TiffOptions()
	{
		// Runs after the field initializer and replaces its SizeData, so a new instance starts at
		// 720 by 540.
		imageSize = new Size(720, 540);
	}
}
