package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 Pixel information for a pixel at specific position in an image.
 
*/
class DPixelInfo extends BasicPixelInfo
{
	 private double auto_X;

	/**
	 X coordinate of this pixel information.
	 
	*/
	public final double getX()
	{
		return auto_X;
	}

	/**
	 * Coordinates are doubles, so a pixel position can be fractional.
	 */
	public final void setX(double value)
	{
		auto_X = value;
	}

	 private double auto_Y;

	/**
	 Y coordinate of this pixel information.
	 
	*/
	public final double getY()
	{
		return auto_Y;
	}

	public final void setY(double value)
	{
		auto_Y = value;
	}

}
