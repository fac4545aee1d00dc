/*
 * Single-polyline record built on the non-16 points base class, with id 4. Its constructor stores
 * points and bounds directly. When played, it strokes the points through the player's polyLine,
 * with no fill.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolylineRecord extends EmfPointsCollectionBaseRecord {
    public EmfPolylineRecord() {
    }

    public EmfPolylineRecord(Point[] points, Rectangle bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 4;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The same player call as EmfPolyline16Record.
        target.polyLine(points);
    }
}
