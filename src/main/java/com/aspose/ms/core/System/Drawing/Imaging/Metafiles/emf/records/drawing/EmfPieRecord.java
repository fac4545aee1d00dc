/*
 * A pie record. Rendering builds a pie-shaped Arc2D from the inherited arc geometry and the
 * player's current arc direction, fills it, and strokes its outline only when the player reports a
 * pen color difference.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.geom.Arc2D;

public final class EmfPieRecord extends EmfArcBaseRecord
{
    @Override
    public int getId()
    {
        return 47;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        Arc2D pie = getShape(target.getState().getArcDirection(), Arc2D.PIE);
        target.fillShape(pie);
        if (target.isPenColorDiff())
            target.drawShape(pie);
    }
}
