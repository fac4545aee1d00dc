/*
 * Renders an arc record by asking the inherited getShape for an open arc, oriented by the arc
 * direction in the player state, and stroking it with drawShape; the geometry itself comes from
 * the arc base class.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.geom.Arc2D;

/**
 * Arc Record.
 */
public final class EmfArcRecord extends EmfArcBaseRecord {

    @Override
    public int getId() {
        return 45;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        Arc2D arc = getShape(target.getState().getArcDirection(), Arc2D.OPEN);
        target.drawShape(arc);
    }

}
