/*
 * Applies a translation record to the current transform of the player's graphics, by dx and dy, in
 * the order the record asks for.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusTranslateWorldTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusTranslateWorldTransformRenderer implements EmfPlusRenderer {
    public EmfPlusTranslateWorldTransformRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusTranslateWorldTransform translate = (EmfPlusTranslateWorldTransform) record;
        // The post-multiplied flag becomes the order argument: true gives 1 and false gives 0, so
        // a record with the flag true, dx 5 and dy 0 calls translateTransform(5, 0, 1).
        int matrixOrder = translate.getPostMultipledMatrix() ? 1 : 0;
        target.getMsGraphics().translateTransform(translate.getDx(), translate.getDy(), matrixOrder);
    }
}
