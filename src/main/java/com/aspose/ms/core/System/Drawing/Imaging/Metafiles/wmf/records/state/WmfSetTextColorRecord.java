/*
 * A WMF record that holds one color: playing it sets that color as the player's text color, then
 * passes the same target, image and index to the base color record's render.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Color;

public final class WmfSetTextColorRecord extends WmfSetColorBaseRecord {
    public WmfSetTextColorRecord() {
    }

    public WmfSetTextColorRecord(Color color) {
        super(color);
    }

    public int getId() {
        // META_SETTEXTCOLOR
        return 521;
    }

    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The text color is set before delegating, so the base render runs with the new color
        // already in place.
        target.setTextColor(color);
        super.render(target, parent, recIndex);
    }
}
