/*
 * Single-polygon record built on the non-16 points base class. Its constructor fills the inherited
 * points and bounds, and it returns id 3. Rendering outlines and fills the polygon through the
 * player's strokeAndFillPolygon.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolygonRecord extends EmfPointsCollectionBaseRecord {
    public EmfPolygonRecord() {
    }

    public EmfPolygonRecord(Point[] points, Rectangle bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 3;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // One call both strokes and fills, unlike the polyline records, which only stroke.
        target.strokeAndFillPolygon(points);
    }
}
