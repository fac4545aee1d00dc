/*
 * A payload-free record with type code 61 whose playback asks the player to close the current
 * figure. Reading, writing and sizing are inherited from EmfParameterlessRecord.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public final class EmfCloseFigureRecord extends EmfParameterlessRecord {
    @Override
    public int getId()
    {
        return 61;

    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.closeFigure();
    }
}
