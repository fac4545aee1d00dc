/*
 * Maps standard Java 2D drawing objects onto metafile pen, brush and raster-operation
 * descriptions. Each argument is matched by its exact runtime class, and any class not handled
 * yields null. Fractional widths and coordinates are rounded to ints before they are passed on.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfPen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.Util;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.LineCapStyle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.LineDashStyle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.LineJoinStyle;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.Rop2;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushInfo;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenInfo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.TexturePaint;

// Тривиальный конвертер непосредственно отображает встроенные классы Java в структуры
// метафайлов. При этом там, где невозможно однозначное соответствие, выбирается
// минимально подходящее (без учета байтов).
public final class BuiltinGraphicObjectConverter implements GraphicObjectConverter {
    /**
     * Package-private, so outside code goes through the shared Instance below.
     */
    BuiltinGraphicObjectConverter() { }

    /**
     * Any exact AlphaComposite maps to COPY_PEN, whatever its rule or alpha. Subclasses and other
     * composites give null, and a null argument throws NullPointerException from getClass.
     */
    public Rop2 compositeToRop(Composite composite) {
        if (composite.getClass().equals(AlphaComposite.class))
            return Rop2.COPY_PEN;
        else
            return null;
    }

    /**
     * Only an exact BasicStroke is handled. Join and cap stay null when their switch finds no
     * matching constant. The width is rounded, so 2.5 becomes 3 and 0.4 becomes 0.
     */
    public PenInfo strokeToPen(Stroke stroke) {
        if (!stroke.getClass().equals(BasicStroke.class))
            return null;
        BasicStroke basic = (BasicStroke)stroke;

        LineJoinStyle joinStyle = null;
        switch (basic.getLineJoin()) {
            case BasicStroke.JOIN_BEVEL: joinStyle = LineJoinStyle.BEVEL; break;
            case BasicStroke.JOIN_MITER: joinStyle = LineJoinStyle.MITER; break;
            case BasicStroke.JOIN_ROUND: joinStyle = LineJoinStyle.ROUND; break;
        }
        LineCapStyle capStyle = null;
        switch (basic.getEndCap()) {
            case BasicStroke.CAP_BUTT: capStyle = LineCapStyle.FLAT; break;
            case BasicStroke.CAP_ROUND: capStyle = LineCapStyle.ROUND; break;
            case BasicStroke.CAP_SQUARE: capStyle = LineCapStyle.SQUARE; break;
        }
        float[] dashArray = basic.getDashArray();
        if (dashArray == null || dashArray.length == 0)
            return PenInfo.createSolidPen(Math.round(basic.getLineWidth()), capStyle, joinStyle);
        else {
            LineDashStyle dashStyle = null;
            // Only a pattern equal to one of the four EmfPen arrays, as judged by
            // Util.areFloatArraysEqual, becomes a preset style; anything else goes to the custom
            // dash list.
            if (Util.areFloatArraysEqual(dashArray, EmfPen.dash))
                dashStyle = LineDashStyle.DASH;
            else if (Util.areFloatArraysEqual(dashArray, EmfPen.dot))
                dashStyle = LineDashStyle.DOT;
            else if (Util.areFloatArraysEqual(dashArray, EmfPen.dashDot))
                dashStyle = LineDashStyle.DASH_DOT;
            else if (Util.areFloatArraysEqual(dashArray, EmfPen.dashDotDot))
                dashStyle = LineDashStyle.DASH_DOT_DOT;
            else {
                // Custom dashes are rounded one by one, so {4.4, 2.6} becomes {4, 3}. The lengths
                // are not multiplied by the line width.
                int[] dashes = new int[dashArray.length];
                float scale = basic.getLineWidth();
                for (int i = 0; i < dashArray.length; ++i)
                    dashes[i] = Math.round(dashArray[i]);
                return PenInfo.createCustomDashedPen(Math.round(basic.getLineWidth()), dashes, capStyle, joinStyle);
            }
            return PenInfo.createPresetDashedPen(Math.round(basic.getLineWidth()), dashStyle, capStyle, joinStyle);
        }
    }

    /**
     * Exact Color, TexturePaint and GradientPaint map to solid, bitmap and gradient brushes.
     * Subclasses such as SystemColor, and every other paint, give null.
     */
    public BrushInfo paintToBrush(Paint paint) {
        if (paint.getClass().equals(Color.class))
            return BrushInfo.createSolidBrush((Color)paint);
        else if (paint.getClass().equals(TexturePaint.class)) {
            TexturePaint tp = (TexturePaint)paint;
            // getBounds turns the anchor rectangle into the smallest integer Rectangle enclosing
            // it, which is passed along with the tile image.
            return BrushInfo.createBitmapBrush(tp.getImage(), tp.getAnchorRect().getBounds());
        }
        else if (paint.getClass().equals(GradientPaint.class)) {
            GradientPaint gp = (GradientPaint)paint;
            // Both gradient endpoints are rounded to ints, so (10.5, 3.2) becomes (11, 3).
            return BrushInfo.createGradientBrush(
                    (int)Math.round(gp.getPoint1().getX()),
                    (int)Math.round(gp.getPoint1().getY()),
                    gp.getColor1(),
                    (int)Math.round(gp.getPoint2().getX()),
                    (int)Math.round(gp.getPoint2().getY()),
                    gp.getColor2());
        }
        else
            return null;
    }

    /**
     * The converter has no fields, so this one object can serve every caller.
     */
    public static final BuiltinGraphicObjectConverter Instance = new BuiltinGraphicObjectConverter();
}
