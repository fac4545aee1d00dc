/*
 * A payload-free record with type code 59 whose playback tells the player to begin a path. It is
 * the only path record here that is not final, so it can be subclassed.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public class EmfBeginPathRecord extends EmfParameterlessRecord {
    @Override
    public int getId()
    {
        return 59;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.beginPath();
    }
}
