package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillPie;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;

/**
 * Implements rendering engine of the EmfPlusFillPie class.
 *
 */
public class EmfPlusFillPieRenderer implements EmfPlusRenderer {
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
        Brush msBrush;
        // The cast assumes the dispatcher only routes EmfPlusFillPie records here; any other
        // record type throws ClassCastException.
        EmfPlusFillPie fillPie = (EmfPlusFillPie) record;

        // When the color flag is set, the brush id field holds a packed ARGB value rather than an
        // object slot, so it is turned straight into a solid brush.
        if (fillPie.isColor()) {
            msBrush = new SolidBrush(Color.fromArgb(fillPie.getBrushId()));
        } else {
            // Otherwise the id names a slot filled earlier by an object record; the cast fails if
            // that slot holds something other than a brush.
            EmfPlusBrush emfPlusBrush = (EmfPlusBrush) target
                .emfPlusGetGraphicsObject(fillPie.getBrushId());
            msBrush = BrushConverter.convert(emfPlusBrush);
        }

        RectangleF emfPlusRect = fillPie.getRectData();
        // The record's rectangle type differs from the drawing library's, so it is cast before its
        // bounds are passed on.
        com.aspose.ms.System.Drawing.RectangleF msRect =
            RectangleExtensions.cast(emfPlusRect);
        // Angles go through unchanged, so their units and sign follow the record as stored.
        target.getMsGraphics().fillPie(msBrush, msRect.getX(), msRect.getY(),
            msRect.getWidth(), msRect.getHeight(), fillPie.getStartAngle(),
            fillPie.getSweepAngle());
    }
}
