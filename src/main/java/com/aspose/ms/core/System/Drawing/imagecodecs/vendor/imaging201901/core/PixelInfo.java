/*
 * Adds an x and y position to the inherited pixel data, with plain getters and setters that do no
 * range checks.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

class PixelInfo extends com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BasicPixelInfo
{
	private int x;

	public final int getX()
	{
		return x;
	}

	public final void setX(int value)
	{
		x = value;
	}

	private int y;

	public final int getY()
	{
		return y;
	}

	public final void setY(int value)
	{
		y = value;
	}
}
