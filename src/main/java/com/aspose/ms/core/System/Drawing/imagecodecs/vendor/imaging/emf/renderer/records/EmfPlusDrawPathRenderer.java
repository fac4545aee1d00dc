/*
 * Strokes a stored path on the player's graphics. The record supplies two ids, and the pen and
 * path objects are looked up by those ids in the player's object table. Each object is converted
 * to its System.Drawing counterpart, and the results are drawn in one call. The renderer keeps no
 * state, so the pen and path must already be in the object table when this record plays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PathConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

public class EmfPlusDrawPathRenderer implements EmfPlusRenderer {
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusDrawPath drawPath = (EmfPlusDrawPath) record;

        // The pen id is read as a long and narrowed with intValue, which keeps its low 32 bits;
        // the id is not masked the way the path id is.
        EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(new Long(drawPath.getPenId()).intValue());
        // Masking with 0xFF keeps only the low byte of the object id, so an id field of 0x1234
        // selects slot 0x34 (52).
        EmfPlusPath emfPlusPath = (EmfPlusPath) target.emfPlusGetGraphicsObject(drawPath.getObjectId() & 0x000000FF);

        Pen msPen = PenConverter.convert(emfPlusPen);
        GraphicsPath msPath = PathConverter.convert(emfPlusPath);

        target.getMsGraphics().drawPath(msPen, msPath);
    }
}
