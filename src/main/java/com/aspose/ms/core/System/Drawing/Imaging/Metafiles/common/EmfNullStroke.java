package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

/// <summary>
/// Null Java Stroke.
/// </summary>
/**
 * <p>Null Java Stroke.</p>
 * */
final class EmfNullStroke implements java.awt.Stroke
{
	@Override
	public java.awt.Shape createStrokedShape(java.awt.Shape shape)
	{
		// Returns an empty path, so nothing is ever stroked by a null pen.
		return new java.awt.geom.GeneralPath(java.awt.geom.GeneralPath.WIND_NON_ZERO);
	}
}
