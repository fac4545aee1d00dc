/*
 * Copies the record's compositing mode onto the player's graphics with no translation other than
 * unsigned masking.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetCompositingMode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetCompositingModeRenderer implements EmfPlusRenderer {
    public EmfPlusSetCompositingModeRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetCompositingMode setCompositingMode = (EmfPlusSetCompositingMode) record;
        // The & 0xFF turns the mode into an unsigned value 0..255, so a byte read as -1 reaches
        // setCompositingMode as 255, not -1.
        target.getMsGraphics().setCompositingMode(setCompositingMode.getCompositingMode() & 0xFF);
    }
}
