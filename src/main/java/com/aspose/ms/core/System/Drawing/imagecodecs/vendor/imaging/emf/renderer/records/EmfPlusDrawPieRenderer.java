/*
 * Draws a pie outline for one record. The pen is fetched from the player's object table using the
 * low byte of the record's object id, then converted to a System.Drawing pen. The record's
 * rectangle is cast to the System.Drawing rectangle type, and drawPie is called with the record's
 * start and sweep angles. No state is kept between records.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawPie;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

public class EmfPlusDrawPieRenderer implements EmfPlusRenderer {
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusDrawPie drawPie = (EmfPlusDrawPie) record;

        // Only the low byte selects the pen, so an object id of 0x0205 looks up slot 5.
        EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawPie.getObjectId() & 0x000000FF);

        Pen msPen = PenConverter.convert(emfPlusPen);
        RectangleF emfPlusRect = drawPie.getRectData();
        com.aspose.ms.System.Drawing.RectangleF msRect = RectangleExtensions.cast(emfPlusRect);

        // The angles are passed on unchanged, so the pie runs from the start angle through the
        // sweep on the ellipse bounded by msRect.
        target.getMsGraphics().drawPie(msPen, msRect, drawPie.getStartAngle(), drawPie.getSweepAngle());
    }
}
