/*
 * Single-polyline record built on the 16 points base class. Its constructor sets the inherited
 * points and bounds. When played, it strokes the points through the player's polyLine, the same
 * call the non-16 polyline record uses.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolyline16Record extends EmfPoints16CollectionBaseRecord {
    public EmfPolyline16Record() {
    }

    public EmfPolyline16Record(Point[] points, Rectangle bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 87;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Only a stroke is drawn. The 16 and non-16 records share this player method, so their
        // output differs only in how the base class holds the points.
        target.polyLine(points);
    }
}
