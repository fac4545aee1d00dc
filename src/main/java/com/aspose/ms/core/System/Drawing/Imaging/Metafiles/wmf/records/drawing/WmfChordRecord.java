/*
 * Renders a chord, an arc closed by a straight line between its ends: the shape is filled first
 * and then optionally outlined, before the base render runs.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;

public final class WmfChordRecord extends WmfArcBasedRecord {
    protected WmfChordRecord(Rectangle rect, Point startPoint, Point endPoint) {
        super(rect, startPoint, endPoint);
    }

    public WmfChordRecord() {
    }

    public int getId() {
        return 2096;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        Shape shape = getShape(target.getState().getArcDirection(), Arc2D.CHORD);
        target.fillShape(shape);
        // The outline is drawn only when isPenColorDiff is true, so a pen whose colour the player
        // reports as matching leaves the fill alone.
        if (target.isPenColorDiff()) {
            target.drawShape(shape);
        }
        super.render(target, parent, recordIndex);
    }
}
