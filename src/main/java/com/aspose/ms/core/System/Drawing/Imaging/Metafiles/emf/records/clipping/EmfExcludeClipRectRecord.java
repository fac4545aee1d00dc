/*
 * Clip record that, when played, passes the rectangle held by its rectangle base record to the
 * player's modifyClipUser together with the mode value 4. Reading and writing of that rectangle
 * are inherited unchanged.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRectangleBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * An EMF record that represents an EXCLUDECLIPRECT.
 */
public final class EmfExcludeClipRectRecord extends EmfRectangleBaseRecord
{
    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        // Record type identifier this record reports about itself.
        return 29;
    }

    /**
     * {@inheritDoc}
     */
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.modifyClipUser(this.rectangle, 4);
    }
}
