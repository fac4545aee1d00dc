/*
 * Clip record that, when played, shifts the current clip by the point read through its point base
 * record, using the player's offsetClip.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfPointBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * An EMF record that represents a OFFSETCLIPRGN.
 */
public final class EmfOffsetClipRgnRecord extends EmfPointBaseRecord
{
    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        return 26;
    }

    /**
     * {@inheritDoc}
     */
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        // The point's x and y are used directly as the horizontal and vertical shift.
        target.offsetClip(this.point.x, this.point.y);
    }
}
