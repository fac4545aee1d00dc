/*
 * Record holding several line sets and their bounds, built on the 16 base class. When played, it
 * passes all of them to the player's polyPolyLine. The 16 and non-16 variants render through that
 * same call and differ only in base class and id.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolyPolyline16Record extends EmfPolyPolyBase16Record {
    public EmfPolyPolyline16Record() {
    }

    public EmfPolyPolyline16Record(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getId() {
        return 90;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The same player call as EmfPolyPolylineRecord; only how the base class stores the points
        // differs.
        target.polyPolyLine(points);
    }
}
