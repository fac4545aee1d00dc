package com.aspose.g.k.c.a;

import com.aspose.font.type1.charstring.CharStringFont;
import com.aspose.font.type1.convert.PointSet;

/**
 * A zone of the instruction interpreter over a glyf outline: the outline's points, as read and as
 * the instructions move them.
 */
public class f extends CharStringFont.Zone
{
	/** The outline the zone was made from; the moved points are written back to it. */
	final com.aspose.g.k.d.a outline;

	public f(com.aspose.g.k.d.a outline)
	{
		super(pointsOf(outline));
		this.outline = outline;
	}

	private static PointSet pointsOf(com.aspose.g.k.d.a outline)
	{
		short[] ends = new short[outline.b.length];
		for (int i = 0; i < ends.length; i++)
			ends[i] = (short) outline.b[i];
		PointSet points = new PointSet(outline.e, outline.f, ends);
		points.instructions = outline.i;
		return points;
	}

	/** Writes the moved points back to the outline. */
	void store()
	{
		System.arraycopy(current.x, 0, outline.e, 0, Math.min(current.x.length, outline.e.length));
		System.arraycopy(current.y, 0, outline.f, 0, Math.min(current.y.length, outline.f.length));
	}
}
