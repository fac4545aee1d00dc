package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

/**
 * Implements rendering engine of the EmfPlusResetWorldTransform class.
 *
 */
public class EmfPlusResetWorldTransformRenderer implements EmfPlusRenderer {

    /**
     * Renders specified record by specified graphics object.
     *
     * @param record Record to render.
     * @param target Graphics object to render onto.
     * @param parent the metafile image for use by the EmfPlusRecord.playRecord
     *               method to resolve possible cross-references.
     * @throws MetafilesException throws if there is any error during record
     * rendering.
     */
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target,
                       MetafileImage parent) throws MetafilesException {
        // The reset goes through the player rather than the graphics object, so the player can
        // apply its own base transform.
        target.emfPlusResetWorldTransform();
    }
}
