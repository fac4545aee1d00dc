/*
 * A poly-Bezier-to record with 8-byte points. It is either parsed through the inherited read or
 * built from a points array and bounds, and rendering passes the points to the player's
 * polyBezierTo.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolyBezierToRecord extends EmfPointsCollectionBaseRecord // RecordNumber 5
{
    public EmfPolyBezierToRecord()
    {
    }

    /**
     * The array is stored as given, not copied, so later changes to it show up in write and
     * render.
     */
    public EmfPolyBezierToRecord(Point[] points, Rectangle bounds)
    {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId()
    {
        return 5;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.polyBezierTo(points);
    }
}
