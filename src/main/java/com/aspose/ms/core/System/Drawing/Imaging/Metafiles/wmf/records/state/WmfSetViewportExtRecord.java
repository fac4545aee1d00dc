/*
 * A WMF viewport-extent record built on the shared size record, which reads and writes the width
 * and height. Playing it hands that size to the player as the viewport size, then defers to the
 * base render with the same arguments.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Dimension;

public final class WmfSetViewportExtRecord extends WmfSizeBaseRecord {
    public WmfSetViewportExtRecord() {
    }

    public WmfSetViewportExtRecord(final int width, final int height) {
        // The no-argument constructor leaves size null until read sets it.
        this.size = new Dimension(width, height);
    }

    public int getId() {
        // META_SETVIEWPORTEXT
        return 526;
    }

    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        target.setViewportSize(this.size);
        super.render(target, parent, recIndex);
    }
}
