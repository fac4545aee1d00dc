/*
 * Draws the outline of an EMF+ ellipse record. The pen from the player's object table is
 * converted, the record's rectangle is converted to a drawing RectangleF, and drawEllipse traces
 * the ellipse inscribed in that rectangle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawEllipse;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

/**
 * EmfPlusDrawEllipse render
 */
public class EmfPlusDrawEllipseRenderer implements EmfPlusRenderer {
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        final EmfPlusDrawEllipse drawEllipse = (EmfPlusDrawEllipse) record;
        // The low 8 bits of the object id pick the table slot; the cast requires that slot to hold
        // a pen.
        final EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawEllipse.getObjectId() & 0xFF);
        final Pen msPen = PenConverter.convert(emfPlusPen);
        RectangleF emfPlusRect = drawEllipse.getRectData();
        // The record's rectangle type differs from the one Graphics takes, so it goes through
        // RectangleExtensions first. A rectangle 40 wide and 40 high gives a circle of diameter
        // 40.
        com.aspose.ms.System.Drawing.RectangleF msRect = RectangleExtensions.cast(emfPlusRect);
        target.getMsGraphics().drawEllipse(msPen, msRect);
    }
}
