/*
 * Record of points for the player's polyLineTo, built on the non-16 points base class with id 6.
 * Its constructor stores points and bounds. Rendering passes the points to the player unchanged.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolylineToRecord extends EmfPointsCollectionBaseRecord {
    public EmfPolylineToRecord() {
    }

    public EmfPolylineToRecord(Point[] points, Rectangle bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 6;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Shares polyLineTo with EmfPolylineTo16Record.
        target.polyLineTo(points);
    }
}
