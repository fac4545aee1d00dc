/*
 * Places one radar series' data points on spokes around the center of the plot rectangle, with
 * each spoke's length scaled linearly between two values read from the series model. buildPoints
 * builds both an outline list and an area list, hands one of them to the drawing call that the
 * series type selects, and returns per-point records that drawPoints consumes. The layer holds no
 * state, so copying and equality are trivial.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IList;

class RadarLayer extends com.aspose.slides.pa2137a2a.p6a2feef8.i
{
	public RadarLayer()
	{
	}

    static ArrayList buildPoints(b canvas, blv series, com.aspose.ms.System.Drawing.Rectangle plotBounds, int pointCount)
    {
        double val;
        iv model = series.continue_();
        int seriesType = series.i();
        int[] roundBandsTypes = {57, 58, 59};

        cs range;
        cs vr;

        if (seriesType == 1)
        {
            range = model.new__3();
            vr = model.throws_();
        }
        else
        {
            range = model.byte__2();
            vr = model.default_();
        }

        if( vr.void_() )
        {
            val = cfz.int_( vr.import_() );
        }
        else
        {
            val = vr.import_();
        }

        double ratioStart;

        if( vr.void_() )
        {
            ratioStart = ( cfz.int_( vr.static_() ) );
        }
        else
        {
            ratioStart = vr.static_();
        }

        ij dps = series.synchronized_();
        model.native_().size();
        ArrayList retval = new ArrayList();
        double centerX = plotBounds.goto_() + plotBounds.else_() / 2.0;
        double centerY = plotBounds.long_() + plotBounds.for__3() / 2.0;
        double r = plotBounds.else_() / 2;
        // Angles start at π/2 and fall by 2π/pointCount, and y is subtracted, so with pointCount 4
        // and y growing downward the spokes lie above, right of, below and left of the center.
        double angle = Math.PI*2/pointCount, a = Math.PI / 2.0;
        int sIdx = series.l();
        // Each visible point overwrites trf, so the call after the loop gets the last visible
        // point's transform, or the series' own transform if no point is visible.
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap trf = aop.do__6(series.protected_());
        ArrayList pCoords = new ArrayList();
        ArrayList areaPoints = new ArrayList();

        for (int i = 0; i < pointCount; i++, a -= angle)
        {
			il dp = dps.if__3(i);
			// A skipped point leaves a null gap in pCoords but pins areaPoints to the center,
			// which keeps one entry per spoke in both lists.
			if (dp != null && !dp.do__2() && !dp.default_())
			{
				trf = aop.do__6(dp.goto_());
				// With r 100, ratioStart 0, val 50 and a point value of 25, len is 50, so at a = 0
				// the point sits at centerX + 50, centerY.
				double len = r*com.aspose.ms.System.msMath.abs(dp.super_() - ratioStart) / (val - ratioStart);
				double x = centerX + len*Math.cos(a);
				double y = centerY - len*Math.sin(a);

				com.aspose.ms.System.Drawing.PointF pt = (new com.aspose.ms.System.Drawing.PointF((float)x, (float)y));
				pCoords.addItem(pt.int__2());
				areaPoints.addItem(pt.int__2());
                amz.do__8(canvas, (float) x, (float) y, series.implements_(), series.implements_().for_());
                // The record slots are series index, point index, point, range and r, and
                // drawPoints reads them in the same order.
                retval.addItem(new Object[]
                {
                    Integer.valueOf(sIdx), Integer.valueOf(i), pt.int__2(),
                    range, Double.valueOf(r)
                });
			}
			else
			{
				pCoords.addItem(null);
				areaPoints.addItem(new com.aspose.ms.System.Drawing.PointF((float)centerX, (float)centerY));
			}

			// Close the outline by repeating the first point at the starting angle.
			if (i == pointCount - 1)
			{
                // Only pCoords gets this closing entry, so it ends with pointCount + 1 items while
                // areaPoints keeps pointCount.
                dp = dps.if__3(0);
				if (dp != null && !dp.do__2() && !dp.default_())
				{
					double len = r*com.aspose.ms.System.msMath.abs(dp.super_() - ratioStart) / (val - ratioStart);
					double x = centerX + len*Math.cos(Math.PI / 2.0);
					double y = centerY - len*Math.sin(Math.PI / 2.0);
					pCoords.addItem((new com.aspose.ms.System.Drawing.PointF((float)x, (float)y)).int__2());
				}
				else
				{
					pCoords.addItem(null);
				}

			}
        }

        // Type 59 sends the center-filled areaPoints to drawArea, and other types send pCoords,
        // gaps included, to kd.do__8.
        if( series.j() != 59 )
        {
            kd.do__8( canvas, series, pCoords, trf, plotBounds.this_() );
        }
        else
        {
            RadarLayer.drawArea( canvas, areaPoints, series );
        }

        return retval;
    }

    /**
     * data must hold records laid out as buildPoints writes them, and r goes back to int through
     * Convert.toInt32.
     */
    static void drawPoints(b g, iv model, ArrayList data)
    {
        for(int i = 0; i < data.size(); i++)
        {
            Object[] arr = (Object[])data.get_Item(i);
            int sIndex = (Integer)arr[0];
            int pIndex = (Integer)arr[1];
            com.aspose.ms.System.Drawing.PointF pt = ((com.aspose.ms.System.Drawing.PointF)arr[2]).int__2();
            cs vr = (cs)arr[3];
            int r = com.aspose.ms.System.Convert.toInt32(arr[4]);
			kd.do__21(g, vr, sIndex, pIndex, pt.int__2(), r);
        }
    }

    private static void drawArea(b canvas, IList points, blv series)
    {
        com.aspose.ms.System.Drawing.PointF[] transf = (com.aspose.ms.System.Drawing.PointF[]) com.aspose.ms.System.Array.unboxing(com.aspose.ms.System.Array.createInstance(com.aspose.ms.lang.Operators.typeOf(com.aspose.ms.System.Drawing.PointF.class), points.size()));

        for(int i = 0; i < points.size(); i++)
        {
            ((com.aspose.ms.System.Drawing.PointF)points.get_Item(i)).int__2().do__7(transf[i]);
        }
		com.aspose.ms.System.Drawing.RectangleF bounds = (ax.do__6(transf)).this_();
		canvas.if__14(ba.do__3(series.transient_(), bounds.this_()), transf);
        canvas.new__4( aop.do__6( series.protected_() ), transf );
    }

	public void copyTo(RadarLayer o)
	{
	}

	public RadarLayer copy()
	{
		RadarLayer retval = new RadarLayer();
		copyTo(retval);
		return retval;
	}

	public Object clone()
	{
		return copy();
	}

	/**
	 * RadarLayer declares no fields, so copyTo copies nothing and isEqual returns true, which
	 * makes any two instances compare equal.
	 */
	private boolean isEqual(RadarLayer other)
	{
		return true;
	}

	public boolean equals(Object obj)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj))
			return false;
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof RadarLayer))
			return false;

		return isEqual((RadarLayer)obj);
	}

	public static boolean areEqual(RadarLayer lhs, RadarLayer rhs)
	{
		// lhs must be non-null because equals is called on it, while a null rhs yields false.
		return lhs.equals(rhs);
	}

	public Object Clone()
	{
		return copy();
	}

	public void CloneTo(Object obj)
	{
		copyTo((RadarLayer)obj);
	}
}
