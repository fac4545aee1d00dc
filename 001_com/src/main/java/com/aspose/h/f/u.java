package com.aspose.h.f;

import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PathInfo;

/**
 * A path of the page scene (PathInfo) under the short name the renderers call it by.
 */
public class u extends PathInfo
{
	/** Adds a figure. */
	public void a(v figure)
	{
		addFigure(figure);
	}

	/** The number of figures. */
	public int h()
	{
		return getFigureCount();
	}

	/** The figure at index. */
	public PathBuilder d(int index)
	{
		return getFigures().get(index);
	}

	/** Sets the pen. */
	public void a(com.aspose.h.b.j pen)
	{
		setPen(pen);
	}

	/** Sets the brush. */
	public void a(com.aspose.h.b.l brush)
	{
		setBrush(brush);
	}

	/** Sets the fill mode (0 even-odd, 1 non-zero). */
	public void a(int fillMode)
	{
		setFillMode(fillMode);
	}

	/** A copy: the same figures, pen, brush, fill mode and transform. */
	public u j()
	{
		u copy = new u();
		for (PathBuilder figure : getFigures())
		{
			copy.addFigure(figure);
		}
		copy.setPen(getPen());
		copy.setBrush(getBrush());
		copy.setFillMode(getFillMode());
		copy.setTransform(getTransform() == null ? null : getTransform().copy());
		return copy;
	}
}
