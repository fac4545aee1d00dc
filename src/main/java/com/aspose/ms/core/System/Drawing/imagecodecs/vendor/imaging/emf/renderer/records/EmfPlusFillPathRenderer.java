/*
 * Fills a stored path. A brush is built from an inline color or fetched from the object table and
 * converted. The path is fetched by the low byte of the object id and converted, its fill mode is
 * forced to winding, and fillPath draws it. A missing path ends the record without drawing.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PathConverter;

public class EmfPlusFillPathRenderer implements EmfPlusRenderer {
        public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
            EmfPlusFillPath fillPath=(EmfPlusFillPath)record;

            // emfPlusBrush stays null on the color branch; only the converted brush is used later
            // on.
            Brush brush = null;
            EmfPlusBrush emfPlusBrush = null;
            // With the color flag set, the brush id holds ARGB bits, so 0xFF000000 gives an opaque
            // black brush.
            if (fillPath.isColor()) {
                brush = new SolidBrush(Color.fromArgb(fillPath.getBrushId()));
            } else {
                emfPlusBrush = (EmfPlusBrush) target.emfPlusGetGraphicsObject(fillPath.getBrushId());
                brush = BrushConverter.convert(emfPlusBrush);
            }

            EmfPlusPath emfPlusPath = (EmfPlusPath) target.emfPlusGetGraphicsObject(fillPath.getObjectId() & 0x000000FF);
            // When no path is stored at the slot, the record is skipped; the brush has already
            // been built by then.
            if (emfPlusPath == null) {
                return;
            }
            // The converted path's fill mode is then set to winding, so the path is always filled
            // with the winding rule whatever mode the conversion produced.
            GraphicsPath msPath = PathConverter.convert(emfPlusPath);
            // fill mode 1: winding
            msPath.setFillMode(1);

            target.getMsGraphics().fillPath(brush, msPath);
        }
}
