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
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillPolygon;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;

/**
 * Implements rendering engine of the EmfPlusFillPolygon class.
 *
 */
public class EmfPlusFillPolygonRenderer implements EmfPlusRenderer {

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
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage
        parent) throws MetafilesException {
        // Only EmfPlusFillPolygon records may reach this renderer; other types throw on the cast.
        EmfPlusFillPolygon fillPolygon = (EmfPlusFillPolygon) record;

        Brush msBrush;
        // With the color flag set, the brush id is itself an ARGB color, not a table index.
        if (fillPolygon.isColor()) {
            msBrush = new SolidBrush(
                Color.fromArgb(fillPolygon.getBrushId()));
        } else {
            // The brush must have been stored in this slot by an earlier object record, or the
            // cast fails.
            EmfPlusBrush emfPlusBrush = (EmfPlusBrush) target
                .emfPlusGetGraphicsObject(fillPolygon.getBrushId());
            msBrush = BrushConverter.convert(emfPlusBrush);
        }


        Array emfPlusPoints = fillPolygon.getPointData();
        // The relative flag tells the converter whether points are offsets from the previous
        // point; the third argument is always false here.
        PointF[] msPoints = PointExtensions
            .convert(emfPlusPoints, fillPolygon.isRelative(), false);

        // The whole point list is filled as one polygon.
        target.getMsGraphics().fillPolygon(msBrush, msPoints);
    }
}
