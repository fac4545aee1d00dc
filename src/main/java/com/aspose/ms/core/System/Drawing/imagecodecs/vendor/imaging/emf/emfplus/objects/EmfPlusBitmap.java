/*
 * Stores the parts of an EMF+ bitmap: pixel width and height, stride, a pixel format code, a type
 * code and the bitmap data object. Each field has a plain getter and setter with no validation, so
 * values such as a zero stride or a null bitmapData are stored as given.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Bitmap image data: size, stride, pixel format and the pixels (raw or compressed).
 */
public class EmfPlusBitmap extends EmfPlusBaseImageData
{
	private int width;

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	private int height;

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	private int stride;

	public int getStride()
	{
		return stride;
	}

	public void setStride(int value)
	{
		stride = value;
	}

	private int pixelFormat;

	public int getPixelFormat()
	{
		return pixelFormat;
	}

	public void setPixelFormat(int value)
	{
		pixelFormat = value;
	}

	private int type;

	public int getType()
	{
		return type;
	}

	public void setType(int value)
	{
		type = value;
	}

	private EmfPlusBaseBitmapData bitmapData;

	public EmfPlusBaseBitmapData getBitmapData()
	{
		return bitmapData;
	}

	public void setBitmapData(EmfPlusBaseBitmapData value)
	{
		bitmapData = value;
	}
}
