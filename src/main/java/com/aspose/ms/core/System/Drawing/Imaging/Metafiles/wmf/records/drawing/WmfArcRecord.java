/*
 * Draws an unfilled arc: the rectangle and points from the arc base become an open Arc2D, which
 * the player strokes with the current pen, and then the base render runs.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;

public final class WmfArcRecord extends WmfArcBasedRecord {
    public WmfArcRecord(Rectangle rect, Point startPoint, Point endPoint) {
        super(rect, startPoint, endPoint);
    }

    public WmfArcRecord() {
    }


    public int getId() {
        return 2071;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        // The player state's arc direction decides whether the sweep runs clockwise or
        // counter-clockwise.
        Shape shape = getShape(target.getState().getArcDirection(), Arc2D.OPEN);
        target.drawShape(shape);
        super.render(target, parent, recordIndex);
    }
}
