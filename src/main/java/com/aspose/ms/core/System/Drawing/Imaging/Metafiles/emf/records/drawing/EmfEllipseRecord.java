/*
 * Draws an ellipse inscribed in the rectangle held by the rectangle base record: first a fill,
 * then an outline stroke only when isPenColorDiff is true, so the outline lies over the fill.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRectangleBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.geom.Ellipse2D;

/**
 * Implements Ellipse Record.
 */
public final class EmfEllipseRecord extends EmfRectangleBaseRecord {

    @Override
    public int getId() {
        return 42;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // x=0, y=0, width=10, height=4 gives an ellipse centered at (5,2) with radii 5 and 2.
        Ellipse2D.Float ellipse = new Ellipse2D.Float(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

        target.fillShape(ellipse);
        if (target.isPenColorDiff()) {
            target.drawShape(ellipse);
        }
    }

}
