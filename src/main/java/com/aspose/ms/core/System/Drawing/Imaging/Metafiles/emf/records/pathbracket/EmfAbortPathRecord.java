/*
 * A record with no payload whose playback tells the player to abort the current path. getId
 * returns 68 as its type code, and everything else comes from EmfParameterlessRecord.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public final class EmfAbortPathRecord extends EmfParameterlessRecord {
    @Override
    public int getId()
    {
        return 68;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.abortPath();
    }
}
