/*
 * Applies an anti-alias mode record to the player's graphics, picking the smoothing mode from the
 * record's anti-aliasing flag and its stored smoothing mode.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetAntiAliasMode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetAntiAliasModeRenderer implements EmfPlusRenderer {
    public EmfPlusSetAntiAliasModeRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        // The cast assumes the caller dispatched only this record type here; any other record
        // subtype throws ClassCastException.
        EmfPlusSetAntiAliasMode setAntiAliasMode = (EmfPlusSetAntiAliasMode) record;
        // The anti-aliasing flag wins over the stored mode: when it is set, mode 4 is used
        // whatever getSmoothingMode returns.
        if (setAntiAliasMode.getAntiAliasing()) {
            target.getMsGraphics().setSmoothingMode(4);
        } else if (setAntiAliasMode.getSmoothingMode() == 5) {
            // smoothing mode 5 is rendered as mode 4
            target.getMsGraphics().setSmoothingMode(4);
        } else {
            // Any other stored mode, for example 2, is passed through to the graphics unchanged.
            target.getMsGraphics().setSmoothingMode(setAntiAliasMode.getSmoothingMode());
        }
    }
}
