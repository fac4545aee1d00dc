package com.aspose.h.f;

import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A figure of a path (PathBuilder) under the short name the renderers call it by.
 */
public class v extends PathBuilder
{
	/** The number of segments. */
	public int h()
	{
		return getSegments().size();
	}

	/** The segment at index. */
	public Object d(int index)
	{
		return getSegments().get(index);
	}

	/** Closes (or opens) the figure. */
	public void a(boolean closed)
	{
		setClosed(closed);
	}

	/** Adds a line segment; an empty figure starts at its first point. */
	public void a(w segment)
	{
		if (getStartPoint() == null && segment.a().size() > 0)
		{
			setStartPoint(segment.a().get_Item(0).copy());
		}
		addSegment(segment);
	}

	/** Adds the four sides of a rectangle. */
	public void b(RectangleF rect)
	{
		addLines(new PointF[] {new PointF(rect.getLeft(), rect.getTop()), new PointF(rect.getRight(), rect.getTop()),
			new PointF(rect.getRight(), rect.getBottom()), new PointF(rect.getLeft(), rect.getBottom())});
	}

	/** Adds a line. */
	public void b(PointF from, PointF to)
	{
		addLines(new PointF[] {from, to});
	}
}
