/*
 * Draws an EMF+ curve record as a cardinal spline on the player's graphics. The pen is looked up
 * in the player's object table by the record's object id and converted to a drawing pen. The
 * record's points are converted to PointF with neither the relative nor the closed flag set. The
 * record's offset, segment count and tension are then passed straight through to drawCurve.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

/**
 * Renderer for DrawCurve record
 */
public class EmfPlusDrawCurveRenderer implements EmfPlusRenderer {
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        final EmfPlusDrawCurve drawCurve = (EmfPlusDrawCurve) record;
        // Only the low 8 bits of the object id select the table slot, so an id of 0x0103 reads
        // slot 3; the cast assumes that slot holds a pen.
        final EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawCurve.getObjectId() & 0xFF);
        final Pen msPen = PenConverter.convert(emfPlusPen);
        final Array emfPlusPoints = drawCurve.getPointData();
        final PointF[] msPoints = PointExtensions.convert(emfPlusPoints, false, false);
        // With an offset and a segment count, drawCurve starts at point[offset] and draws that
        // many segments, while the neighbouring points still shape the tangents. For 5 points,
        // offset 1 and 2 segments, the curve runs through points 1, 2 and 3. Tension sets how far
        // the spline bends, and 0 gives straight lines.
        target.getMsGraphics().drawCurve(msPen, msPoints, drawCurve.getOffset(), drawCurve.getNumSegments(), drawCurve.getTension());
    }
}
