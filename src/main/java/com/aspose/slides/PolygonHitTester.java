package com.aspose.slides;

/**
 * <p>Provides hit-testing functionality for polygons defined by a set of vertices.</p>
 * <p>Used to determine whether a point lies inside a polygon
 * by counting ray crossings (even-odd rule).</p>
 */
class PolygonHitTester implements com.aspose.ms.System.IDisposable
{
    private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path polygonState = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path();
    private boolean disposed = false;
    private static byte[] flagBytes = new byte[] { (byte)0, (byte)1, (byte)1, (byte)1 };

    public static final PolygonHitTester INSTANCE = new PolygonHitTester();


    protected PolygonHitTester()
    {
    }


    public PolygonHitTester(
            com.aspose.slides.imaging.bitmap.PathPoint lineA,
            com.aspose.slides.imaging.bitmap.PathPoint lineB,
            com.aspose.slides.imaging.bitmap.PathPoint lineC,
            com.aspose.slides.imaging.bitmap.PathPoint lineD,
            boolean extended)
            throws CloneNotSupportedException
    {
        // The copy keeps the per-instance change below from altering the shared flag table used by
        // every instance.
        byte[] array = flagBytes.clone();

        if (extended)
        {
            array[3] |= 0xffffff80;
        }

        polygonState = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path(
                new com.aspose.slides.imaging.bitmap.PathPoint[] { lineA, lineB, lineC, lineD },
                array);
    }


    public void dispose()
    {
        // Suppressing finalization afterwards keeps the finalizer from repeating the release.
        disposeInternal(true);
        com.aspose.ms.System.GC.suppressFinalize(this);
    }


    protected void disposeInternal(boolean disposing)
    {
        // Repeated dispose calls are no-ops once this flag is set.
        if (!disposed)
        {
            // polygonState is released only on an explicit dispose, not from finalization.
            if (disposing)
            {
                polygonState.dispose();
            }

            this.disposed = true;
        }
    }


    public void applyShading(
            com.aspose.slides.Graphics2 graphics,
            com.aspose.slides.imaging.bitmap.Pen2 unusedPen,
            com.aspose.slides.imaging.bitmap.Brush brush,
            com.aspose.slides.Effects ctx)
    {
        // Nothing is added when ctx is null or the path has no points. The outline is widened by
        // 0.5 before it joins the stroke region.
        if (ctx != null && polygonState.getPointCount() > 0)
        {
            ctx.getStrokeRegion().addWidened(polygonState, 0.5F);
        }

        if (ctx != null && polygonState.getPointCount() > 0)
        {
            ctx.getFillRegion().addPath(polygonState);
        }
    }


    public boolean containsPoint(com.aspose.slides.imaging.bitmap.PathPoint point)
    {
        // Required because isPointInPolygon reads the first and last vertex and would fail on an
        // empty array.
        if (polygonState.getPointCount() == 0 || polygonState.getPoints().length == 0)
            return false;

        return isPointInPolygon(point.copy(), polygonState.getPoints());
    }


    /**
     * <p>Determines whether a point lies within a polygon using the ray-casting method.</p>
     * <p>Casts a vertical ray from the point
     * and counts how many times it crosses polygon edges.
     * An odd number of crossings indicates the point is inside the polygon.</p>
     *
     * @param point the point to test
     * @param vertices the polygon vertices, closed implicitly between last and first point
     * @return true if the point is inside the polygon
     */
    public static boolean isPointInPolygon(
            com.aspose.slides.imaging.bitmap.PathPoint point,
            com.aspose.slides.imaging.bitmap.PathPoint[] vertices)
    {
        int edgeCrossings = 0;

        for (int i = 1; i < vertices.length; i++)
        {
            if (crossesRayEdge(point.copy(), vertices[i].copy(), vertices[i - 1].copy()))
                edgeCrossings++;
        }

        // Closes the polygon from the last vertex back to the first. With a single vertex, this
        // edge runs from the point to itself and never counts.
        if (crossesRayEdge(point.copy(), vertices[vertices.length - 1].copy(), vertices[0].copy()))
            edgeCrossings++;

        // An odd count means inside. For example, two crossings mean the ray entered and left
        // again.
        return (edgeCrossings % 2) != 0;
    }

    private static boolean crossesRayEdge(
            com.aspose.slides.imaging.bitmap.PathPoint test,
            com.aspose.slides.imaging.bitmap.PathPoint endA,
            com.aspose.slides.imaging.bitmap.PathPoint endB)
    {
        float bx = endB.getX();
        float by = endB.getY();
        float ax = endA.getX();
        float ay = endA.getY();

        // The half-open test (one end below x, the other at or above) counts a vertex lying
        // exactly on x for only one of its two edges. Because the ends differ in x, the division
        // below never divides by zero.
        if (((bx < test.getX()) && (ax >= test.getX())) ||
                ((bx >= test.getX()) && (ax < test.getX())))
        {
            // Counts the edge when its y at the test x is above the point. For example, the edge
            // (0,0)-(10,10) at x = 5 gives y = 5, which is greater than 2 for the point (5,2).
            return (by - ay) / (bx - ax) * (test.getX() - ax) + ay > test.getY();
        }

        return false;
    }
}
