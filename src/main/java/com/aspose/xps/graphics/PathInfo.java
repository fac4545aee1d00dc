package com.aspose.xps.graphics;

import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.xps.drawing.BrushValue;
import com.aspose.xps.drawing.Matrix;
import com.aspose.xps.drawing.PenValue;

/**
 * A path of the scene as the XPS exporter visits it: its pen, fill and transform in the XPS
 * drawing names.
 */
public class PathInfo extends com.aspose.h.scene.PathInfo
{
	public PathInfo(com.aspose.h.scene.PathInfo source)
	{
		for (PathBuilder figure : source.getFigures())
			addFigure(figure);
		setPen(source.getPen());
		setBrush(source.getBrush());
		setFillMode(source.getFillMode());
		setTransform(source.getTransform());
	}

	public static PathInfo fromRectangle(RectangleF rect)
	{
		return new PathInfo(com.aspose.h.scene.PathInfo.create(rect));
	}

	@Override
	public PenValue getPen()
	{
		return super.getPen() == null ? null : new PenValue(super.getPen());
	}

	public BrushValue getFill()
	{
		return super.getBrush() instanceof com.aspose.h.paint.SolidBrushValue ? new BrushValue(((com.aspose.h.paint.SolidBrushValue) super.getBrush()).getColor()) : null;
	}

	public Matrix getRenderTransform()
	{
		return getTransform() == null || getTransform().isIdentity() ? null : new Matrix(getTransform());
	}

	public PathInfo getClip()
	{
		return null;
	}

	/** Flags of the path's geometry; 0 drops its transform (it is written apart). */
	public void setFlags(int flags)
	{
		if (flags == 0)
			setTransform(null);
	}
}
