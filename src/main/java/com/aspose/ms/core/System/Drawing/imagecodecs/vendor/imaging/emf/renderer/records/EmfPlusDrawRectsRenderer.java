/*
 * Draws the outlines of every rectangle in one record with a single pen. The pen is fetched from
 * the player's object table by the low byte of the object id and converted. The record's rectangle
 * array is converted to a System.Drawing RectangleF array, and both go to drawRectangles in one
 * call. Nothing is held between records.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawRects;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

public class EmfPlusDrawRectsRenderer implements EmfPlusRenderer {
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusDrawRects drawRects = (EmfPlusDrawRects) record;

        // As in the other records, only the low byte of the object id selects the pen, so an id of
        // 0x0103 yields slot 3.
        EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawRects.getObjectId() & 0x000000FF);

        Pen msPen = PenConverter.convert(emfPlusPen);
        Array emfPlusRects = drawRects.getRectData();
        RectangleF[] msRects = RectangleExtensions.convert(emfPlusRects);

        target.getMsGraphics().drawRectangles(msPen, msRects);
    }
}
