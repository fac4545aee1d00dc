/*
 * Builds a chord-closed arc from the inherited geometry and the current arc direction and fills it
 * with the current brush. Only when isPenColorDiff reports true does it also stroke the same shape
 * as an outline.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.geom.Arc2D;

/**
 * Chord Record.
 */
public final class EmfChordRecord extends EmfArcBaseRecord {

    @Override
    public int getId() {
        return 46;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Arc2D.CHORD closes the arc with a straight segment between its endpoints, so the fill
        // covers the area between the arc and that segment.
        Arc2D chord = getShape(target.getState().getArcDirection(), Arc2D.CHORD);
        target.fillShape(chord);
        if (target.isPenColorDiff()) {
            target.drawShape(chord);
        }
    }

}
