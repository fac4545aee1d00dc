/*
 * Record of points for the player's polyLineTo, built on the 16 points base class with id 89. Its
 * constructor fills the inherited points and bounds. Rendering is a single call with those points.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolylineTo16Record extends EmfPoints16CollectionBaseRecord {
    public EmfPolylineTo16Record() {
    }

    public EmfPolylineTo16Record(Point[] points, Rectangle bounds) {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 89;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Goes to polyLineTo rather than polyLine, which separates this record from
        // EmfPolyline16Record at render time.
        target.polyLineTo(points);
    }
}
