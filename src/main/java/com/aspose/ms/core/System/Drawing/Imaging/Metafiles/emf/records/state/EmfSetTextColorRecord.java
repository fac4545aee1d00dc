/*
 * Holds the text colour of a SETTEXTCOLOR record and passes it to the player when played; reading
 * and writing the colour come from the inherited colour base record.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Color;

/**
 * EMR_SETTEXTCOLOR: the text colour.
 */
public final class EmfSetTextColorRecord extends EmfSetColorBaseRecord {
    public EmfSetTextColorRecord() {
    }

    public EmfSetTextColorRecord(Color color) {
        this.color = color;
    }

    @Override
    public int getId() {
        return EMF_REC_SETTEXTCOLOR;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Color objects can't be changed, so the record and the player may share one instance.
        target.setTextColor(color);
    }
}
