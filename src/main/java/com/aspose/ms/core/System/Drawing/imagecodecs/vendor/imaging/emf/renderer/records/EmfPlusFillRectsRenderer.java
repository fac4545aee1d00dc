/*
 * Fills every rectangle of an EMF+ fill-rects record onto the player's graphics with one brush.
 * The brush is chosen first: when the record's color flag is set, the brush id field is read as a
 * packed ARGB value for a new solid brush; otherwise it is a slot in the player's object table,
 * filled by earlier object records, and the stored brush is converted. The rectangle data is then
 * converted and filled in a single call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillRects;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;

/**
 * Implements rendering engine of the EmfPlusFillRects class.
 *
 */
public class EmfPlusFillRectsRenderer implements EmfPlusRenderer {

    /**
     * Renders specified record by specified graphics object.
     *
     * @param record Record to render.
     * @param target Graphics object to render onto.
     * @param parent the metafile image for use by the EmfPlusRecord.playRecord
     *               method to resolve possible cross-references.
     */
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage
        parent) throws MetafilesException {

        // Declared before the branch so both paths assign it and the fill call below uses
        // whichever brush was built.
        Brush brush;
        // The cast throws ClassCastException if a record of another type is passed in.
        EmfPlusFillRects fillRects = (EmfPlusFillRects) record;

        // The color flag decides how getBrushId is read: as a color value or as an object table
        // index.
        if (fillRects.isColor()) {
            // Here the id field holds the packed ARGB value itself, e.g. 0xFF0000FF gives opaque
            // blue with no table lookup.
            brush = new SolidBrush(
                Color.fromArgb(fillRects.getBrushId()));
        } else {
            // The brush must already be stored in this slot; the cast fails if the slot holds
            // another object type.
            EmfPlusBrush emfPlusBrush = (EmfPlusBrush) target
                .emfPlusGetGraphicsObject(fillRects.getBrushId());
            brush = BrushConverter.convert(emfPlusBrush);
        }

        Array emfPlusRects = fillRects.getRectData();
        // Turns the record's rectangle array into drawing rectangles, one per entry.
        RectangleF[] msRects = RectangleExtensions.convert(emfPlusRects);
        // All rectangles are filled with the same brush in one call.
        target.getMsGraphics().fillRectangles(brush, msRects);
    }
}
