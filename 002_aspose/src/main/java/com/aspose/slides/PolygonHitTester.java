/*
 * Tests whether a point lies in a polygon by the even-odd crossing rule, and hands the polygon to
 * a marker for drawing. The four-point constructor builds the polygon. contains reads its points
 * back and passes them to isInside, which sums the edge crossings that crosses reports.
 */
package com.aspose.slides;

class PolygonHitTester implements com.aspose.slides.pa2137a2a.pbdb106a0.ci
{
	private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x polygon = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x();
	private boolean disposed = false;
	private static byte[] flags = new byte[]
	{0,1,1, 1};

	public static final PolygonHitTester INSTANCE = new PolygonHitTester();

	protected PolygonHitTester()
	{
	}

    public PolygonHitTester(com.aspose.ms.System.Drawing.PointF a, com.aspose.ms.System.Drawing.PointF b, com.aspose.ms.System.Drawing.PointF c, com.aspose.ms.System.Drawing.PointF d, boolean closed) throws CloneNotSupportedException
	{
		// Cloning leaves the static template unchanged when a closed outline sets the high bit of
		// the fourth entry.
		byte[] data =  flags.clone();
		if (closed)
			data[3] |= 0x80;
		polygon = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x(new com.aspose.ms.System.Drawing.PointF[]{a, b, c, d}, data);
	}

    public void dispose()
    {
    	dispose(true);
    	com.aspose.slides.pa2137a2a.pbdb106a0.cb.do__2(this);
    }

    protected void dispose(boolean disposing)
    {
    	// Repeated calls return here, so the polygon is released at most once.
    	if (disposed)
    		return;
    	if (disposing)
    	{
    		polygon.dispose();
    	}
    	disposed = true;
    }

	public void draw(b canvas, com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap trf, com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.e pen, im marker)
	{
		if (marker != null)
		if (polygon.byte_() > 0)
			marker.char__2().do__10(polygon, 0.5f);

		if (marker != null)
		if (polygon.byte_() > 0)
			marker.goto_().do__14(polygon);
	}

	public boolean contains(com.aspose.ms.System.Drawing.PointF point)
	{
		// isInside reads points[length - 1] without a check, so an empty array must stop here.
		if (polygon.byte_() == 0 || polygon.new_().length == 0)
			return false;

		return isInside(point.int__2(), polygon.new_());

	}

	// Even-odd rule: the point is inside when a ray from it crosses an odd number of edges.
	public static boolean isInside(com.aspose.ms.System.Drawing.PointF pt, com.aspose.ms.System.Drawing.PointF[] points)
	{
		int count = 0;

		for (int i = 1; i < points.length; i++)
		{
			if (crosses(pt.int__2(), points[i].int__2(), points[i - 1].int__2()))
				count++;
		}
		if (crosses(pt.int__2(), points[points.length - 1].int__2(), points[0].int__2()))
			count++;

		return (count % 2) != 0;
	}

	private static boolean crosses(com.aspose.ms.System.Drawing.PointF pt, com.aspose.ms.System.Drawing.PointF a, com.aspose.ms.System.Drawing.PointF b)
	{
		float tx = b.if__4();
		float ty = b.for_();
		float x0 = a.if__4();
		float y0 = a.for_();

		// The half-open test counts a shared vertex once and rejects vertical edges, so tx - x0 is
		// never zero. For a=(0,0), b=(10,10), pt=(5,2), the edge's y at x 5 is 5, which is greater
		// than 2, so the edge counts.
		if ((tx < pt.if__4() && x0 >= pt.if__4()) || (tx >= pt.if__4() && x0 < pt.if__4()))
			return (((ty - y0) / (tx - x0) * (pt.if__4() - x0) + y0) > pt.for_());

		return false;
	}
}
