/*
 * Record holding several line sets and their bounds, built on the non-16 base class. It returns id
 * 7 and passes every line set to the player's polyPolyLine when played. No fill step is involved.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public final class EmfPolyPolylineRecord extends EmfPolyPolyBaseRecord {
    public EmfPolyPolylineRecord() {
    }

    public EmfPolyPolylineRecord(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getId() {
        return 7;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Lines are only stroked here, unlike the poly-polygon records, which also fill.
        target.polyPolyLine(points);
    }
}
