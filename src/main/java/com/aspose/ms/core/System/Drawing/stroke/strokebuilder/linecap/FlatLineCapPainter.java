package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

/**
 * Flat cap: the stroke ends exactly at its end point, so no step adds or trims anything.
 */
public class FlatLineCapPainter implements LineCapPainter
{
	@Override
	public void initialize()
	{
		// nothing to do
	}

	@Override
	public void adjustCurve()
	{
		// nothing to do
	}

	@Override
	public void paintCap()
	{
		// nothing to do
	}
}
