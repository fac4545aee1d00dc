/*
 * A payload-free record with type code 60 whose playback tells the player to end the current path.
 * Its doRender is protected rather than public, and the rest comes from EmfParameterlessRecord.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public final class EmfEndPathRecord extends EmfParameterlessRecord {
    @Override
    public int getId()
    {
        return 60;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.endPath();
    }
}
