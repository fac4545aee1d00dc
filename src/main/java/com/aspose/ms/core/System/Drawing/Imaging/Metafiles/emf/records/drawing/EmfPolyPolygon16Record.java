/*
 * Record holding a set of polygons and their bounds. It adds only a type id and a render step to
 * its base class. When played, it hands every polygon to the player's strokeAndFillPolyPolygon16
 * call.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolyPolygon16Record extends EmfPolyPolyBase16Record {
    public EmfPolyPolygon16Record() {
    }

    public EmfPolyPolygon16Record(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getId() {
        return 91;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // All polygons are outlined and filled in one player call, using the points held by the
        // base class, whether they were parsed or passed to the constructor.
        target.strokeAndFillPolyPolygon16(points);
    }
}
