/*
 * Sets the player's clip from a rectangle carried directly in the record, converting it to a
 * RectangleF and combining it with the current clip by the record's combine mode; unlike the path
 * and region clips, no object lookup is needed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetClipRect;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetClipRectRenderer implements EmfPlusRenderer {
    public EmfPlusSetClipRectRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetClipRect setClipRect = (EmfPlusSetClipRect) record;
        RectangleF msClipRectF = RectangleExtensions.cast(setClipRect.getClipRect());
        // Masking keeps the low eight bits, so the combine mode is always in 0..255 even if the
        // getter returns a negative byte.
        int combineMode = setClipRect.getCm() & 0xFF;
        target.getMsGraphics().setClip(msClipRectF, combineMode);
    }
}
