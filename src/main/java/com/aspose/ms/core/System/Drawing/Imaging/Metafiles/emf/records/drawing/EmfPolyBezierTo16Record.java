/*
 * A poly-Bezier-to record with 4-byte points. It is either parsed through the inherited read or
 * built from a points array and bounds, and rendering passes the points to the player's
 * polyBezierTo.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolyBezierTo16Record extends EmfPoints16CollectionBaseRecord // RecordNumber 88
{
    public EmfPolyBezierTo16Record()
    {
    }

    /**
     * The array is stored as given, not copied, so later changes to it show up in write and
     * render.
     */
    public EmfPolyBezierTo16Record(Point[] points, Rectangle bounds)
    {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId()
    {
        return 88;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.polyBezierTo(points);
    }
}
