/*
 * Single-polygon record built on the 16 points base class. Its constructor stores points and
 * bounds straight into inherited fields. When played, it outlines and fills the polygon through
 * the player's strokeAndFillPolygon16.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolygon16Record extends EmfPoints16CollectionBaseRecord {
    public EmfPolygon16Record() {
    }

    public EmfPolygon16Record(Point[] points, Rectangle bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 86;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The same points are both outlined and filled in one player call; there is no separate
        // fill step here.
        target.strokeAndFillPolygon16(points);
    }
}
