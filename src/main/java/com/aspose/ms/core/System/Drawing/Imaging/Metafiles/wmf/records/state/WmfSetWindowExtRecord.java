/*
 * A WMF window-extent record built on the shared size record. Playing it sets the player's window
 * size from the stored width and height, then runs the base render, and getWindowSize exposes that
 * same Dimension to callers.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Dimension;

public final class WmfSetWindowExtRecord extends WmfSizeBaseRecord {
    public WmfSetWindowExtRecord() {
    }

    public WmfSetWindowExtRecord(final int width, final int height) {
        this.size = new Dimension(width, height);
    }

    public int getId() {
        // META_SETWINDOWEXT
        return 524;
    }

    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        target.setWindowSize(this.size);
        super.render(target, parent, recIndex);
    }

    public Dimension getWindowSize() {
        // Returns the stored Dimension itself, so a caller that changes it also changes what write
        // and render use.
        return this.size;
    }
}
