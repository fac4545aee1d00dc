/*
 * Fills one ellipse. The brush is a solid color when the record's color flag is set; otherwise it
 * is a stored brush looked up by id and converted. The record's rectangle is cast to the
 * System.Drawing type and passed to fillEllipse as the ellipse's bounds. The renderer is
 * stateless, and a stored brush must already be in the player's object table when the record
 * plays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillEllipse;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;

public class EmfPlusFillEllipseRenderer implements EmfPlusRenderer {
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusFillEllipse fillEllipse=(EmfPlusFillEllipse)record;

        Brush msBrush; 
        // With the color flag set, the brush id carries ARGB bits directly, so 0xFF00FF00 gives an
        // opaque green brush and no object lookup happens.
        if (fillEllipse.isColor()) {
            msBrush = new SolidBrush(Color.fromArgb(fillEllipse.getBrushId()));
        }
        else {
            EmfPlusBrush emfPlusBrush = (EmfPlusBrush) target.emfPlusGetGraphicsObject(fillEllipse.getBrushId());
            msBrush = BrushConverter.convert(emfPlusBrush);
        }

        RectangleF emfPlusRect = fillEllipse.getRectData();
        com.aspose.ms.System.Drawing.RectangleF msRect = RectangleExtensions.cast(emfPlusRect);

        target.getMsGraphics().fillEllipse(msBrush, msRect);
    }
}
