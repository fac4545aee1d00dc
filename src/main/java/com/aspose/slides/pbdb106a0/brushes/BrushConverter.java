/*
 * Converts a brush definition into a runtime Brush by dispatching on its integer kind to one of
 * five builders: a solid color brush, a HatchBrush built from a pattern image with foreground and
 * background colors, a TextureBrush decoded from image bytes, a linear gradient, and a path
 * gradient. The two gradient builders share convertStops, which turns a definition's stops into a
 * ColorBlend of parallel stop and position arrays. The texture builder first collects color
 * mappings and an offset matrix into ImageAdjustments, then decodes the image. The texture and
 * gradient builders copy the definition's matrix through TransformFormatter and its wrap mode onto
 * the result.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.internal.drawing.BrushDefinition;
import com.aspose.slides.internal.drawing.LinearDef;
import com.aspose.slides.internal.drawing.PathContext;
import com.aspose.slides.internal.drawing.PatternSource;
import com.aspose.slides.internal.drawing.PenWrapper;
import com.aspose.slides.internal.drawing.PointPairHolder;
import com.aspose.slides.internal.drawing.StopsDef;
import com.aspose.slides.internal.render.path.PathBuilder;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.imaging.bitmap.Brush;
import com.aspose.slides.runtime.system.drawing.RasterImage;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.imaging.bitmap.SolidBrush;
import com.aspose.slides.runtime.system.drawing.Stop;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.TextureBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Blend;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.slides.runtime.system.drawing.drawing2d.HatchBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.LinearGradientBrush;
import com.aspose.slides.runtime.system.drawing.drawing2d.PathGradientBrush;
import com.aspose.slides.runtime.system.drawing.imaging.ColorMapping;
import com.aspose.slides.runtime.system.drawing.imaging.ImageAdjustments;
import com.aspose.slides.runtime.system.drawing.imaging.TransformMatrix;
import com.aspose.ms.System.IO.MemoryStream;

public class BrushConverter {
    /**
     * Component type of a Stop array, looked up on the first convertStops call and reused after
     * that.
     */
    static Class stopClass;

    /**
     * Every member is static, so no instance is ever created.
     */
    private BrushConverter() {
    }

    /**
     * Kinds 0 to 4 each cast the definition to the matching subtype, so a definition whose kind
     * and class disagree fails with a ClassCastException; any other kind throws
     * InvalidOperationException.
     */
    public static Brush convert(BrushDefinition brushDefinition) {
        int kind = brushDefinition.getKind();
        if (kind == 0) {
            return convertSolid((PenWrapper) brushDefinition);
        }
        if (kind == 1) {
            return convertTiling((PatternSource) brushDefinition);
        }
        if (kind == 2) {
            return convertSweep((PointPairHolder) brushDefinition);
        }
        if (kind == 3) {
            return convertLinear((LinearDef) brushDefinition);
        }
        if (kind == 4) {
            return convertRadial((PathContext) brushDefinition);
        }
        throw new InvalidOperationException("Unknown brush type.");
    }

    private static Brush convertRadial(PathContext pathContext) {
        PathBuilder pathBuilder = new PathBuilder();
        // The path is copied into a fresh PathBuilder, and the brush is built from that builder's
        // path data.
        pathContext.getPath().copyTo(pathBuilder);
        PathGradientBrush brush = new PathGradientBrush(pathBuilder.getPathData());
        brush.setOpacity(pathContext.getOpacity().getValue());
        brush.setMatrix(TransformFormatter.toNativeMatrix(pathContext.getMatrix()));
        brush.setWrap(pathContext.getWrap());
        if (pathContext.getStops() != null) {
            // The boolean passed here is true, while convertLinear passes false.
            brush.setStops(convertStops(pathContext, true));
        }
        return brush;
    }

    private static Brush convertLinear(LinearDef linearDef) {
        LinearGradientBrush brush;
        // If either endpoint is empty, the brush is built from the bounding box, the angle and the
        // spread; otherwise only the two points and the end colors are used, so box, angle and
        // spread play no part.
        if (linearDef.getStart().isEmpty() || linearDef.getEnd().isEmpty()) {
            brush = new LinearGradientBrush(linearDef.getBox().getRect(), linearDef.getFrom().getColor().getValue(), linearDef.getTo().getColor().getValue(), (float) linearDef.getAngle(), linearDef.getSpread());
        } else {
            brush = new LinearGradientBrush(linearDef.getStart().getValue(), linearDef.getEnd().getValue(), linearDef.getFrom().getColor().getValue(), linearDef.getTo().getColor().getValue());
        }
        brush.setMatrix(TransformFormatter.toNativeMatrix(linearDef.getMatrix()));
        brush.setWrap(linearDef.getWrap());
        // Blend and stops are each optional, and they are applied in this order: blend first, then
        // stops.
        if (linearDef.getBlend() != null) {
            brush.setBlend(convertGradientWrap(linearDef));
        }
        if (linearDef.getStops() != null) {
            brush.setStops(convertStops(linearDef, false));
        }
        return brush;
    }

    /**
     * Builds two arrays of the same length n as the definition's stops: slot i of the Stop array
     * receives stop i's color through toBrushHolder, and positions[i] receives its offset. For
     * example, offsets 0, 0.5 and 1 give positions [0, 0.5, 1]. Callers check getStops for null
     * before calling.
     */
    private static ColorBlend convertStops(StopsDef stopsDef, boolean z) {
        Class stopType = stopClass;
        if (stopType == null) {
            stopType = new Stop[0].getClass().getComponentType();
            stopClass = stopType;
        }
        // The Stop array is sized to the stop count and is then filled in place by the loop below.
        Stop[] stops = (Stop[]) Array.copyOf(Array.newArray(Operators.create(stopType), stopsDef.getStops().length));
        float[] positions = new float[Array.length(stopsDef.getStops()).getSize()];
        for (int i = 0; i < Array.length(stopsDef.getStops()).getSize(); i++) {
            stopsDef.getStops()[i].getColor().getBrush().toBrushHolder(stops[i]);
            positions[i] = stopsDef.getStops()[i].getOffset();
        }
        ColorBlend colorBlend = new ColorBlend();
        colorBlend.setHolders(stops);
        colorBlend.setFloats(positions);
        return colorBlend;
    }

    /**
     * The blend's wrap comes from getBlend and its scale from getScaleValue.
     */
    private static Blend convertGradientWrap(StopsDef stopsDef) {
        Blend blend = new Blend();
        blend.setWrap(stopsDef.getBlend());
        blend.setScale(stopsDef.getScaleValue());
        return blend;
    }

    /**
     * Color mappings and the offset matrix are placed in the adjustments before the image is
     * decoded, and the TextureBrush receives those adjustments together with the image and the
     * source rectangle.
     */
    private static Brush convertSweep(PointPairHolder pointPairHolder) {
        ImageAdjustments adjustments = new ImageAdjustments();
        applyStops(pointPairHolder, adjustments);
        applyOffset(pointPairHolder, adjustments);
        // The image is decoded from the definition's raw bytes through an in-memory stream.
        RasterImage image = RasterImage.create(new MemoryStream(pointPairHolder.getSource()));
        Rect rect = resolveBounds(pointPairHolder, image).getRect();
        TextureBrush brush = new TextureBrush(image, rect.getRect(), adjustments);
        brush.setMatrix(TransformFormatter.toNativeMatrix(pointPairHolder.getMatrix()));
        brush.setWrap(pointPairHolder.getWrap());
        return brush;
    }

    // Points come in pairs: each pair maps its first color to its second.
    private static void applyStops(PointPairHolder pointPairHolder, ImageAdjustments adjustments) {
        // With no points, no color mappings are set.
        if (pointPairHolder.getPoints() == null) {
            return;
        }
        // The integer division drops an unpaired last point: 5 points give 2 mappings, and the
        // fifth point is ignored.
        ColorMapping[] mappings = new ColorMapping[pointPairHolder.getPoints().length / 2];
        for (int i = 0; i < mappings.length; i++) {
            ColorMapping mapping = new ColorMapping();
            mapping.setStart(pointPairHolder.getPoints()[i * 2].getColor().getValue());
            mapping.setEnd(pointPairHolder.getPoints()[(i * 2) + 1].getColor().getValue());
            mappings[i] = mapping;
        }
        adjustments.setStops(mappings);
    }

    private static void applyOffset(PointPairHolder pointPairHolder, ImageAdjustments adjustments) {
        // An offset equal to -Float.MAX_VALUE skips the matrix entirely.
        if (pointPairHolder.getOffset() == -3.4028235E38f) {
            return;
        }
        TransformMatrix transformMatrix = new TransformMatrix();
        // Only element (3,3) is set to the offset, and the matrix is then passed to setScale with
        // the arguments 0 and 1.
        transformMatrix.setElements(3, 3, pointPairHolder.getOffset());
        adjustments.setScale(transformMatrix, 0, 1);
    }

    private static Rect resolveBounds(PointPairHolder pointPairHolder, RasterImage image) {
        // A default box means the whole image is used: a 200 by 100 image gives the rectangle (0,
        // 0, 200, 100). Otherwise the stored box is returned as is.
        return Rect.isDefault(pointPairHolder.getBox(), Rect.DEFAULT) ? new Rect(0.0f, 0.0f, image.getWidth(), image.getHeight()) : pointPairHolder.getBox();
    }

    private static Brush convertTiling(PatternSource patternSource) {
        return new HatchBrush(patternSource.getImage(), patternSource.getForeground().getColor().getValue(), patternSource.getBackground().getColor().getValue());
    }

    private static Brush convertSolid(PenWrapper penWrapper) {
        return new SolidBrush(penWrapper.getColor().getColor().getValue());
    }
}
