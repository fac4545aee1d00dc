/*
 * Applies a text rendering hint record to the player's graphics.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetTextRenderingHint;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetTextRenderingHintRenderer implements EmfPlusRenderer {
    public EmfPlusSetTextRenderingHintRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        // The cast requires a text-rendering-hint record; any other subtype throws
        // ClassCastException.
        EmfPlusSetTextRenderingHint setTextRenderingHint = (EmfPlusSetTextRenderingHint) record;
        // The hint is masked to its low eight bits before use, so it always reaches
        // setTextRenderingHint in 0..255; a byte of -3 becomes 253.
        target.getMsGraphics().setTextRenderingHint(setTextRenderingHint.getTextRenderingHint() & 0xFF);
    }
}
