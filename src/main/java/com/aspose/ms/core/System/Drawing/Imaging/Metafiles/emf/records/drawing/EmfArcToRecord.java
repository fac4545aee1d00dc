/*
 * Builds the same open arc as the plain arc record through getShape and the current arc direction,
 * but renders it with drawShapeTo instead of drawShape, which is the only difference in rendering.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.geom.Arc2D;

/**
 * ArcTo Record.
 */
public final class EmfArcToRecord extends EmfArcBaseRecord {

    @Override
    public int getId() {
        return 55;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        Arc2D arc = getShape(target.getState().getArcDirection(), Arc2D.OPEN);
        target.drawShapeTo(arc);
    }

}
