package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusScaleWorldTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

/**
 * Implements rendering engine of the EmfPlusScaleWorldTransform class.
 *
 */
public class EmfPlusScaleWorldTransformRenderer implements EmfPlusRenderer {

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
        // Only EmfPlusScaleWorldTransform records may reach here, or the cast throws.
        EmfPlusScaleWorldTransform scaleWorldTransform =
            (EmfPlusScaleWorldTransform) record;
        // 1 appends the scaling after the current transform and 0 prepends it.
        int matrixOrder =
            scaleWorldTransform.getPostMultipledMatrix() ? 1 :
                0;
        // A zero factor collapses drawing along that axis; negative factors mirror it.
        target.getMsGraphics()
            .scaleTransform(scaleWorldTransform.getSx(), scaleWorldTransform.getSy(),
                matrixOrder);
    }
}
