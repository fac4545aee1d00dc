package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRotateWorldTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

/**
 * Implements rendering engine of the EmfPlusRotateWorldTransform class.
 *
 */
public class EmfPlusRotateWorldTransformRenderer implements EmfPlusRenderer {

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
        // Only EmfPlusRotateWorldTransform records may reach here, or the cast throws.
        EmfPlusRotateWorldTransform rotateWorldTransform =
            (EmfPlusRotateWorldTransform) record;
        // 1 appends the rotation after the current transform and 0 prepends it, as in the multiply
        // renderer.
        int matrixOrder = rotateWorldTransform.getPostMultipledMatrix()
            ? 1 : 0;
        // The angle is passed through as stored in the record.
        target.getMsGraphics()
            .rotateTransform(rotateWorldTransform.getAngle(), matrixOrder);
    }
}
