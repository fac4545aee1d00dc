/*
 * Record that, when played, hands its mode field, inherited from the set-mode base record, to the
 * player's selectClipPath. It can be built empty for reading or with a given mode for writing.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * An EMF record that represents a SELECTCLIPPATH.
 */
public final class EmfSelectClipPathRecord extends EmfSetModeBaseRecord
{
    public EmfSelectClipPathRecord()
    {
    }

    /**
     * Sets the inherited mode directly for records built in code rather than read.
     */
    public EmfSelectClipPathRecord(int mode)
    {
        this.mode = mode;
    }

    /**
     * {@inheritDoc}
     */
    public int getId()
    {
        return 67;
    }

    /**
     * {@inheritDoc}
     */
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.selectClipPath(this.mode);
    }
}
