/*
 * Sets the background colour: the COLORREF read by the base class is handed to the player's
 * setBgColor during playback.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Color;

/**
 * META_SETBKCOLOR: the background colour.
 */
public final class WmfSetBkColorRecord extends WmfSetColorBaseRecord {
    public WmfSetBkColorRecord() {
    }

    public WmfSetBkColorRecord(Color color) {
        super(color);
    }

    /**
     * Only the record id and render differ from the shared colour base class.
     */
    public int getId() {
        return WMF_REC_SETBKCOLOR;
    }

    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // Without a prior read or a colour given to the constructor, this passes the base default,
        // black.
        target.setBgColor(color);
        super.render(target, parent, recIndex);
    }
}
