/*
 * Renders a pie wedge: the arc's two ends are joined to the centre of the rectangle, the wedge is
 * filled, and it is outlined when the pen colour differs.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;

public final class WmfPieRecord extends WmfArcBasedRecord {
    public WmfPieRecord(Rectangle rect, Point startPoint, Point endPoint) {
        super(rect, startPoint, endPoint);
    }

    public WmfPieRecord() {
    }

    public int getId() {
        return 2074;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        Shape shape = getShape(target.getState().getArcDirection(), Arc2D.PIE);
        target.fillShape(shape);
        // Without a differing pen colour, the fill alone marks the wedge's edge.
        if (target.isPenColorDiff()) {
            target.drawShape(shape);
        }
        super.render(target, parent, recordIndex);
    }
}
