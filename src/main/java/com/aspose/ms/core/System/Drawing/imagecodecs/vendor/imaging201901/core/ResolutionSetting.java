/*
 * Mutable holder for a pair of horizontal and vertical resolution values. The two-argument
 * constructor routes them through the setters, and the no-argument one leaves both at 0.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

public class ResolutionSetting
{
	public ResolutionSetting()
	{
	}

	public ResolutionSetting(double horizontalResolution, double verticalResolution)
	{
		setHorizontalResolution(horizontalResolution);
		setVerticalResolution(verticalResolution);
	}

	private double horizontalResolution;
	public final double getHorizontalResolution()
	{
		return horizontalResolution;
	}
	public final void setHorizontalResolution(double value)
	{
		horizontalResolution = value;
	}

	private double verticalResolution;
	public final double getVerticalResolution()
	{
		return verticalResolution;
	}
	public final void setVerticalResolution(double value)
	{
		verticalResolution = value;
	}
}
