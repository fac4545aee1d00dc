/*
 * Background color record: the color base class reads and writes the color, and playback passes it
 * to the player's setBgColor.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SETBKCOLOR Record The EMR_SETBKCOLOR record defines the current background color.
 */
public final class EmfSetBkColorRecord extends EmfSetColorBaseRecord {
    @Override
    public int getId() {
        return 25;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // color is null until read runs, since this class adds no constructor that sets it.
        target.setBgColor(color);
    }
}
