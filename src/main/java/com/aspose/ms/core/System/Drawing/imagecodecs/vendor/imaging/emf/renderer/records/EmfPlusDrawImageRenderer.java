/*
 * Draws an image from an EMF+ draw-image record into an axis-aligned destination rectangle. The
 * image and the optional image attributes come from the player's object table, and the source and
 * destination rectangles are converted to drawing RectangleF. Without attributes the rectangle
 * overload is used. With attributes, the destination is written as three corner points so that the
 * points overload taking attributes can cover the same area.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImageAttributes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ImageConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

/**
 * Renders EmfPlusDrawImage record
 */
public class EmfPlusDrawImageRenderer implements EmfPlusRenderer {
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        final EmfPlusDrawImage drawImage = (EmfPlusDrawImage) record;
        // Only the low 8 bits of the object id select the image slot.
        final EmfPlusImage emfPlusImage = (EmfPlusImage) target.emfPlusGetGraphicsObject(drawImage.getObjectId() & 0xFF);
        final Image bmp = ImageConverter.convert(emfPlusImage);
        // A null result means no attributes object was found, and drawing then proceeds without
        // attributes.
        final EmfPlusImageAttributes emfPlusImageAttributes =
                (EmfPlusImageAttributes)target.emfPlusGetGraphicsObject(drawImage.getImageAttributesId());
        final ImageAttributes msImageAttributes =
                emfPlusImageAttributes != null ? ObjectsConverters.convert(emfPlusImageAttributes) : null;
        // srcRectF selects the part of the image to draw, in the unit given by srcUnit; destRectF
        // is where that part lands.
        final int srcUnit = drawImage.getSrcUnit();
        final RectangleF srcRectF = RectangleExtensions.cast(drawImage.getSrcRect());
        final RectangleF destRectF = RectangleExtensions.cast(drawImage.getRectData());
        if (msImageAttributes == null) {
            target.getMsGraphics().drawImage(bmp, destRectF, srcRectF, srcUnit);
        } else {
            // upper-left, upper-right and lower-left corners
            PointF [] destParallelogram = new PointF[] {
                    new PointF(destRectF.getLeft(), destRectF.getTop()),
                    new PointF(destRectF.getRight(), destRectF.getTop()),
                    new PointF(destRectF.getLeft(), destRectF.getBottom())
            };
            // For a destination at x 10 and y 20, 100 wide and 50 high, the corners are (10,20),
            // (110,20) and (10,70). They span exactly the rectangle that the other branch uses.
            target.getMsGraphics().drawImage(bmp, destParallelogram, srcRectF, srcUnit, msImageAttributes);
        }
    }
}
