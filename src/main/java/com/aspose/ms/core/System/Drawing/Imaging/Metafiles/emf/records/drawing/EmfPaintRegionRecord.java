/*
 * A paint-region record: reading the region is inherited, and rendering fills that region on the
 * player with a single fillShape call, drawing no separate outline.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRegionOpBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public final class EmfPaintRegionRecord extends EmfRegionOpBaseRecord // RecordNumber 74
{
    @Override
    public int getId()
    {
        return 74;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.fillShape(region);
    }
}
