package com.aspose.xps.graphics;

import com.aspose.xps.drawing.Matrix;

/**
 * A canvas of the scene as the XPS exporter visits it (its transform and clip).
 */
public class CanvasInfo extends com.aspose.h.scene.CanvasInfo
{
	public CanvasInfo(com.aspose.h.scene.CanvasInfo source)
	{
		setTransform(source.getTransform());
		setClip(source.getClip());
	}

	public String getHyperlink()
	{
		return null;
	}

	public Matrix getRenderTransform()
	{
		return getTransform() == null || getTransform().isIdentity() ? null : new Matrix(getTransform());
	}

	@Override
	public PathInfo getClip()
	{
		return super.getClip() == null ? null : new PathInfo(super.getClip());
	}
}
