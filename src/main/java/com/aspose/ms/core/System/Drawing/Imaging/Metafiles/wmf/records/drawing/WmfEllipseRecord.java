/*
 * Renders an ellipse inscribed in the record's rectangle. The ellipse is filled, outlined when the
 * player reports a differing pen colour, and then passed to the base render.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRectangleBasedRecord;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

public final class WmfEllipseRecord extends WmfRectangleBasedRecord {
    public WmfEllipseRecord(Rectangle rect) {
        super(rect);
    }

    public WmfEllipseRecord() {
    }

    public int getId() {
        return 1048;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        Ellipse2D.Float ellipse;

        // The float ellipse takes the rectangle's integer corner and size as they are.
        ellipse = new Ellipse2D.Float(rect.x, rect.y, rect.width, rect.height);

        target.fillShape(ellipse);
        if (target.isPenColorDiff())
            target.drawShape(ellipse);

        super.render(target, parent, recordIndex);
    }
}
