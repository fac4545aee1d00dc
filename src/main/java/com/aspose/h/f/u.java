package com.aspose.h.f;

import com.aspose.h.paint.PenValue;
import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PathInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of the page scene (PathInfo) under the short name the renderers call it by. A pen set
 * between figures styles the figures added after it (figurePens holds the pen of each figure).
 */
public class u extends PathInfo
{
	private final List<PenValue> figurePens = new ArrayList<PenValue>();

	/** Adds a figure, stroked with the pen set last. */
	public void a(v figure)
	{
		addFigure(figure);
		figurePens.add(getPen());
	}

	/**
	 * The path as paths of one pen each: consecutive figures with the same pen go together; a path
	 * of one pen gives itself.
	 */
	public List<PathInfo> splitByPen()
	{
		List<PathInfo> parts = new ArrayList<PathInfo>();
		PathInfo part = null;
		PenValue partPen = null;
		for (int i = 0; i < getFigureCount() && figurePens.size() == getFigureCount(); i++)
		{
			PenValue pen = figurePens.get(i);
			if (part == null || pen != partPen)
			{
				part = new PathInfo();
				part.setPen(pen);
				part.setBrush(getBrush());
				part.setFillMode(getFillMode());
				part.setTransform(getTransform());
				parts.add(part);
				partPen = pen;
			}
			part.addFigure(getFigures().get(i));
		}
		if (parts.size() <= 1)
		{
			parts.clear();
			parts.add(this);
		}
		return parts;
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
