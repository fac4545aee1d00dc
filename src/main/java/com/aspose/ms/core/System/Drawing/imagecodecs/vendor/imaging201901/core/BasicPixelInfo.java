package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

// / <summary>
// / Struct used to store temporary pixel coordinates and optionally their intensity
// / </summary>
class BasicPixelInfo
{
	// / <summary>
	// / Gets or sets index of pixel
	// / </summary>
	// / <value>
	// / Index in array
	// / </value>
    private int auto_Index;
	/**
	 * Index into the pixel array.
	 */
	public final int getIndex()
	{
		return auto_Index;
	}
	public final void setIndex(int value)
	{
		auto_Index = value;
	}
	// / <summary>
	// / Gets or sets intensity of this pixel
	// / </summary>
	// / <value>
	// / Intensity for smoothing
	// / </value>
    private double auto_Intensity;
	/**
	 * Intensity used for smoothing.
	 */
	public final double getIntensity()
	{
		return auto_Intensity;
	}
	public final void setIntensity(double value)
	{
		auto_Intensity = value;
	}
}
