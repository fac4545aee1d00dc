/*
 * Draws an image from an EMF+ draw-image-points record. The image is taken from the player's
 * object table and converted, and optional image attributes are looked up and converted. The
 * source rectangle and destination points are converted to drawing types. The source rectangle,
 * measured in the record's source unit, is then mapped onto the parallelogram that the destination
 * points describe, and the attributes overload is used only when attributes exist.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImageAttributes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawImagePoints;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ImageConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

/**
 * Renders EmfPlusDrawImagePoints record
 */
public class EmfPlusDrawImagePointsRenderer implements EmfPlusRenderer {
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        final EmfPlusDrawImagePoints drawImagePoints = (EmfPlusDrawImagePoints) record;
        // Only the low 8 bits of the object id select the image slot in the object table.
        final EmfPlusImage emfPlusImage = (EmfPlusImage) target.emfPlusGetGraphicsObject(drawImagePoints.getObjectId() & 0xFF);
        final Image msImage = ImageConverter.convert(emfPlusImage);
        if (drawImagePoints.getApplyingAnEffect()) {
            // TODO: implement
        }
        // When this lookup yields null, the image is drawn without attributes.
        final EmfPlusImageAttributes emfPlusImageAttributes =
                (EmfPlusImageAttributes)target.emfPlusGetGraphicsObject(drawImagePoints.getImageAttributesId());
        final ImageAttributes msImageAttributes =
                emfPlusImageAttributes != null ? ObjectsConverters.convert(emfPlusImageAttributes) : null;

        // srcUnit gives the unit of the source rectangle's coordinates, and drawImage reads
        // srcRectF in that unit.
        int srcUnit = drawImagePoints.getSrcUnit();
        RectangleF srcRectF = RectangleExtensions.cast(drawImagePoints.getSrcRect());

        Array emfPlusPointData = drawImagePoints.getPointData();
        // The record's relative flag is handed to the converter. The resulting points are the
        // upper-left, upper-right and lower-left corners of the destination, so a rotated or
        // skewed target needs no extra transform.
        PointF[] msDestPoints = PointExtensions.convert(emfPlusPointData, drawImagePoints.getRelative(), false);
        // A null attributes object is never passed to drawImage; this case uses the overload
        // without attributes.
        if (msImageAttributes == null) {
            target.getMsGraphics().drawImage(msImage, msDestPoints, srcRectF, srcUnit);
        } else {
            target.getMsGraphics().drawImage(msImage, msDestPoints, srcRectF, srcUnit, msImageAttributes);
        }
    }
}
