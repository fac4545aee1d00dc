/*
 * Fills a closed cardinal spline. The brush is either a solid color built from the record or a
 * stored brush fetched by id and converted. The winding flag becomes a fill mode, and the record's
 * points are converted before fillClosedCurve is called with the record's tension. No state is
 * held between records.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillClosedCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;

public class EmfPlusFillClosedCurveRenderer implements EmfPlusRenderer {
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusFillClosedCurve fillClosedCurve = (EmfPlusFillClosedCurve) record;

        Brush msBrush;
        // When the color flag is set, the brush id is an ARGB value, so 0x80FF0000 yields a
        // half-transparent red brush. Otherwise the id names a stored brush.
        if (fillClosedCurve.isColor()) {
            msBrush = new SolidBrush(Color.fromArgb(fillClosedCurve.getBrushId()));
        } else {
            EmfPlusBrush emfPlusBrush = (EmfPlusBrush) target.emfPlusGetGraphicsObject(fillClosedCurve.getBrushId());
            msBrush = BrushConverter.convert(emfPlusBrush);
        }

        // 1 selects the winding rule and 0 the alternate rule, so a record without the winding
        // flag is filled with alternate.
        int msFillMode = (fillClosedCurve.getWinding()) ? 1 : 0;

        Array emfPlusPoints = fillClosedCurve.getPointData();
        // The record's relative flag goes to the point conversion together with the point data.
        PointF[] msPoints = PointExtensions.convert(emfPlusPoints, fillClosedCurve.getRelative(), true);

        target.getMsGraphics().fillClosedCurve(msBrush, msPoints, msFillMode, fillClosedCurve.getTension());
    }
}
