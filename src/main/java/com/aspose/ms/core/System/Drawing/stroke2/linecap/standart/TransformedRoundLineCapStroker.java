/*
 * Closes a line end with an elliptical arc of the transformed pen. The constructor builds the
 * ellipse once, and the cap methods pick a sign for both margin vectors from
 * globalForwardMarginRelPos. createCap then asks EllipticalArcPathItems for the arc between the
 * two vectors. The arc's items are based at the origin, so emitArcPathItems replays them through a
 * consumer that shifts every point by the line end and drops closePath and pathDone. Compound
 * margins are not split: one arc covers the whole margin.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.math.EllipticalArcPathItems;
import com.aspose.ms.core.System.Drawing.stroke2.math.TransformedEllipse;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

import java.awt.geom.AffineTransform;
import java.util.Iterator;

/**
 * Arc-Based stroker for all path items
 */
public class TransformedRoundLineCapStroker implements LineCapStroker
{
    private final TransformedEllipse e;

    public TransformedRoundLineCapStroker(float radius, AffineTransform penTransform)
    {
        this.e = new TransformedEllipse(radius, penTransform);
    }


    @Override
    public void createStartCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        // With the forward margin on the left, the start cap uses the vectors as given; otherwise
        // both are negated, turning the arc to the other side. The end cap makes the opposite
        // choice, so the two ends bulge in opposite directions along the line.
        if (globalForwardMarginRelPos == LineSegment.Position.LEFT)
        {
            createCap(out,
                    marginData.pos.getX(), marginData.pos.getY(),
                    marginData.margin.forwardX, marginData.margin.forwardY,
                    marginData.margin.backwardX, marginData.margin.backwardY
            );
        }
        else
        {
            createCap(out,
                    marginData.pos.getX(), marginData.pos.getY(),
                    -marginData.margin.forwardX, -marginData.margin.forwardY,
                    -marginData.margin.backwardX, -marginData.margin.backwardY
            );
        }
    }

    @Override
    public void createEndCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        if (globalForwardMarginRelPos == LineSegment.Position.LEFT)
        {
            createCap(out,
                    marginData.pos.getX(), marginData.pos.getY(),
                    -marginData.margin.forwardX, -marginData.margin.forwardY,
                    -marginData.margin.backwardX, -marginData.margin.backwardY
            );
        }
        else
        {
            createCap(out,
                    marginData.pos.getX(), marginData.pos.getY(),
                    marginData.margin.forwardX, marginData.margin.forwardY,
                    marginData.margin.backwardX, marginData.margin.backwardY
            );
        }


    }

    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy)
    {
        EllipticalArcPathItems ellipticalArc = new EllipticalArcPathItems(e, fmx, fmy, bmx, bmy, false);

        emitArcPathItems(out, cx, cy, ellipticalArc.isArcReversed(), ellipticalArc.getArcPathItems());
    }

    private void emitArcPathItems(final PathConsumer out, final float cx, final float cy, boolean isArcReversed, PathItems arcPathItems)
    {
        // The adapter adds (cx, cy) to every point; for example, an arc point (1, 0) with end (5,
        // 5) is emitted at (6, 5). closePath and pathDone are not forwarded, so the arc stays an
        // open run inside whatever path out is building.
        PathConsumer consumer = new PathConsumer()
        {
            @Override
            public void moveTo(float x, float y)
            {
                out.moveTo(cx + x, cy + y);
            }

            @Override
            public void lineTo(float x, float y)
            {
                out.lineTo(cx + x, cy + y);
            }

            @Override
            public void quadTo(float x1, float y1, float x2, float y2)
            {
                out.quadTo(cx + x1, cy + y1, cx + x2, cy + y2);
            }

            @Override
            public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
            {
                out.curveTo(cx + x1, cy + y1, cx + x2, cy + y2, cx + x3, cy + y3);
            }

            @Override
            public void closePath()
            {
                // Close shouldn't be performed at this point
            }

            @Override
            public void pathDone()
            {
                // Skip it
            }
        };


        // When EllipticalArcPathItems reports the arc as reversed, walking backward replays the
        // same items in reverse order.
        Iterator<PathItem> it = isArcReversed ? arcPathItems.backwardIterator() : arcPathItems.forwardIterator();

        // Emit path items
        while (it.hasNext())
        {
            PathItem item = it.next();

            item.paint(consumer);
        }
    }
}
