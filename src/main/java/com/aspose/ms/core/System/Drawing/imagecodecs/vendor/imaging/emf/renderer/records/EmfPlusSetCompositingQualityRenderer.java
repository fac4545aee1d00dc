/*
 * Maps a compositing quality record onto the player's graphics, shifting the record's value down
 * by one before applying it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetCompositingQuality;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetCompositingQualityRenderer implements EmfPlusRenderer {
    public EmfPlusSetCompositingQualityRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetCompositingQuality setCompositingQuality = (EmfPlusSetCompositingQuality) record;
        // Masking first makes the value unsigned, 0..255, so the shift below works on that range.
        int emfPlusCompositinQuality = setCompositingQuality.getCompositingQuality() & 0xFF;
        // The value is shifted down by one: a record value of 3 becomes 3 - 1 = 2, and a record
        // value of 0 yields -1.
        int gdiCompositingQuality = emfPlusCompositinQuality - 1;
        target.getMsGraphics().setCompositingQuality(gdiCompositingQuality);
    }
}
