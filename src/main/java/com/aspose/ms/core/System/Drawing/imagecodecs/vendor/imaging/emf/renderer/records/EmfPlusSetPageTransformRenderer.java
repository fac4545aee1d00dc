/*
 * Applies a page transform record by setting the graphics' page unit and then its page scale, both
 * read from the record.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetPageTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusSetPageTransformRenderer implements EmfPlusRenderer {
    public EmfPlusSetPageTransformRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetPageTransform setPageTransform = (EmfPlusSetPageTransform) record;
        // Unlike the mode records, the unit is passed as returned, with no & 0xFF masking, so its
        // value reaches setPageUnit unchanged.
        int pageUnitType = setPageTransform.getPageUnit();
        // The scale is read before either setter runs, so both values come from the same record
        // and are applied as given.
        float pageScale = setPageTransform.getPageScale();
        target.getMsGraphics().setPageUnit(pageUnitType);
        target.getMsGraphics().setPageScale(pageScale);
    }
}
