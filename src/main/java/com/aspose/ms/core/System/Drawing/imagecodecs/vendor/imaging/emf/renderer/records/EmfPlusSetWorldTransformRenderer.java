/*
 * Replaces the world transform with the matrix carried in the record, converting its matrix data
 * through ObjectsConverters.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetWorldTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

public class EmfPlusSetWorldTransformRenderer implements EmfPlusRenderer {
    public EmfPlusSetWorldTransformRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetWorldTransform setWorldTransform = (EmfPlusSetWorldTransform) record;
        // The converted matrix goes to the player's own emfPlusSetWorldTransform rather than to a
        // setter on its graphics, unlike the other state records here, so this change passes
        // through the player.
        target.emfPlusSetWorldTransform(ObjectsConverters.convert(setWorldTransform.getMatrixData()));
    }
}
