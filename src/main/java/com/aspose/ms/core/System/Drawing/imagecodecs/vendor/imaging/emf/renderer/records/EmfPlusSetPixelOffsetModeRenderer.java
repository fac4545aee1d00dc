/*
 * Copies the record's pixel offset mode onto the player's graphics, with only unsigned masking in
 * between.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetPixelOffsetMode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetPixelOffsetModeRenderer implements EmfPlusRenderer {
    public EmfPlusSetPixelOffsetModeRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        // The caller must pass this record subtype; any other fails the cast with
        // ClassCastException.
        EmfPlusSetPixelOffsetMode setPixelOffsetMode = (EmfPlusSetPixelOffsetMode) record;
        // The & 0xFF yields the low eight bits as 0..255, so the graphics never receives a
        // negative mode; a byte of -1 arrives as 255.
        int pixelOffsetMode = setPixelOffsetMode.getPixelOffsetMode() & 0xFF;
        target.getMsGraphics().setPixelOffsetMode(pixelOffsetMode);
    }
}
