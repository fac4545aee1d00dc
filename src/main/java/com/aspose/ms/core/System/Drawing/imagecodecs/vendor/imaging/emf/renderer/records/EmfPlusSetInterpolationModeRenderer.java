/*
 * Applies an interpolation mode record to the player's graphics, passing the mode through
 * unchanged apart from masking.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetInterpolationMode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetInterpolationModeRenderer implements EmfPlusRenderer {
    public EmfPlusSetInterpolationModeRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        // Only records of this subtype may be passed; others fail the cast with
        // ClassCastException.
        EmfPlusSetInterpolationMode setInterpolationMode = (EmfPlusSetInterpolationMode) record;
        // The & 0xFF keeps only the low eight bits, giving 0..255; for example a byte of -2
        // becomes 254 instead of staying negative.
        int interpolationMode = setInterpolationMode.getInterpolationMode() & 0xFF;
        target.getMsGraphics().setInterpolationMode(interpolationMode);
    }
}
