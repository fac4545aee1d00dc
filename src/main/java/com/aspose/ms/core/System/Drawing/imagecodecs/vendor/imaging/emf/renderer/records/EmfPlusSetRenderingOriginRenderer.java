/*
 * Sets the player's rendering origin from the record's x and y coordinates, wrapped in a new
 * Point.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetRenderingOrigin;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetRenderingOriginRenderer implements EmfPlusRenderer {
    public EmfPlusSetRenderingOriginRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetRenderingOrigin setRenderingOrigin = (EmfPlusSetRenderingOrigin) record;
        // The coordinates go into the Point unchanged, with no masking or scaling: a record with x
        // 10 and y -5 sets the origin to (10, -5). A fresh Point is built on each call, so none is
        // shared between records.
        target.getMsGraphics().setRenderingOrigin(new Point(setRenderingOrigin.getX(), setRenderingOrigin.getY()));
    }
}
