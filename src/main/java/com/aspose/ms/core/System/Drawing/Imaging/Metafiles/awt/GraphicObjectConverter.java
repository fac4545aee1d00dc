/*
 * Contract for turning Java 2D composite, stroke and paint objects into metafile raster
 * operations, pens and brushes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.Rop2;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushInfo;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenInfo;

import java.awt.Composite;
import java.awt.Paint;
import java.awt.Stroke;

public interface GraphicObjectConverter {
    Rop2 compositeToRop(Composite composite);
    PenInfo strokeToPen(Stroke pen);
    BrushInfo paintToBrush(Paint brush);
}
