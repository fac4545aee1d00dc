/*
 * Draws a connected polyline from an EMF+ draw-lines record. The pen is looked up in the player's
 * object table and converted, and the record's points are converted together with its relative and
 * closed-shape flags. The result is passed to drawLines, which joins each point to the next.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawLines;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

/**
 * Renderer for DrawLines Record
 */
public class EmfPlusDrawLinesRenderer implements EmfPlusRenderer {
    @Override
    public void render(final EmfPlusRecord record, final EmfPlayer target, final MetafileImage parent) throws MetafilesException {
        final EmfPlusDrawLines drawLines = (EmfPlusDrawLines) record;
        // The low 8 bits of the object id select the pen's table slot; the cast assumes a pen is
        // stored there.
        final EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawLines.getObjectId() & 0xFF);
        final Pen msPen = PenConverter.convert(emfPlusPen);
        Array emfPlusPoints = drawLines.getPointData();
        // The relative and closed-shape flags are handled inside PointExtensions.convert and not
        // by drawLines, so any closing segment has to come from the returned points.
        PointF[] msPoints = PointExtensions.convert(emfPlusPoints, drawLines.getRelative(), drawLines.getClosedShape());
        target.getMsGraphics().drawLines(msPen, msPoints);
    }
}
