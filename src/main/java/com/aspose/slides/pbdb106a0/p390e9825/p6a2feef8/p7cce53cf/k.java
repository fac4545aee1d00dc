/*
 * Turns an ordered list of position and colour points into a piecewise colour ramp. Each
 * neighbouring pair becomes one z segment starting at the left position, with an x built from the
 * two colours, and d joins the segments; do__2 returns what that d returns.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p7cce53cf;

import com.aspose.ms.System.Drawing.PointF;

public class k implements a_2
{
    private com.aspose.slides.pbdb106a0.pa2137a2a.i[] points;
    private a_2 inner;

    /**
     * Needs at least one point, because the first position and colour are read from points[0].
     */
    public k(com.aspose.slides.pbdb106a0.pa2137a2a.i[] points)
    {
        this.points = points;
        this.inner = new d(createSegments());
    }

    private a_2[] createSegments()
    {
        // The count is the number of points minus one, so a single point gives no segments.
        // Example: positions 0, 0.3 and 1 give segments starting at 0 and 0.3 with lengths 0.3 and
        // 0.7, and each right point becomes the next left.
        int segmentCount = com.aspose.ms.System.Array.boxing(points).new__2() - 1;
        a_2[] results = new a_2[segmentCount];

        float left = points[0].if__2();
        com.aspose.slides.pbdb106a0.pa2137a2a.e cl = points[0].do__2();
        for (int i = 0; i < segmentCount; i++)
        {
            float cr = points[i + 1].if__2();
            com.aspose.slides.pbdb106a0.pa2137a2a.e cc = points[i + 1].do__2();

            results[i] = new z(
                new x(
                    cl, 
                    cc), 
                new PointF(left, 0), 
                new PointF(cr - left, 0), 
                new PointF(0, 1));

            left = cr;
            cl = cc;
        }

        return results;
    }

    public String do__2()
    {
        return inner.do__2();
    }
}
