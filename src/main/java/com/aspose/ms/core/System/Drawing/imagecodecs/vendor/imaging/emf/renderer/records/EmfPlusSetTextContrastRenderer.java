/*
 * Passes the record's text contrast value to the player's graphics as is.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetTextContrast;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetTextContrastRenderer implements EmfPlusRenderer {
    public EmfPlusSetTextContrastRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        // Any record other than a text-contrast record fails this cast with ClassCastException.
        EmfPlusSetTextContrast setTextContrast = (EmfPlusSetTextContrast) record;
        // No masking is applied here, in contrast to the mode records, so the getter's value
        // reaches setTextContrast unchanged.
        target.getMsGraphics().setTextContrast(setTextContrast.getTextContrast());
    }
}
