/*
 * Serializes a brush as one element named after its kind, dispatching on the numeric brush type to
 * a writer for each kind. Each writer opens its element, writes named fields through the context's
 * writer and closes the element itself. Texture images go to the context's state tracker, and only
 * the returned resource id is stored. Transforms, blends, colours and paths are written only when
 * present or set, so a reader has to treat them as optional.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

class BrushSerializer {
    private WriteContext context;

    public BrushSerializer(WriteContext context) {
        this.context = context;
    }

    public void write(Brush brush) {
        // A type code outside 0 to 4 throws. Each cast relies on the code matching the brush's
        // actual class.
        switch (brush.getBrushType()) {
            case 0: // solid
                writeSolidBrush((SolidBrush) brush);
                break;
            case 1: // hatch
                writeHatchBrush((HatchBrush) brush);
                break;
            case 2: // texture
                writeTextureBrush((TextureBrush) brush);
                break;
            case 3: // linear gradient
                writeLinearGradientBrush((LinearGradientBrush) brush);
                break;
            case 4: // path gradient
                writePathGradientBrush((PathGradientBrush) brush);
                break;
            default:
                throw new UnsupportedOperationException("Unsupported brush type.");
        }
    }

    private void writeSolidBrush(SolidBrush solid) {
        context.getWriter().startElement("SolidBrush");
        context.getWriter().writeColor("Color", solid.getColor());
        context.getWriter().endElement();
    }

    private void writeTextureBrush(TextureBrush texture) {
        context.getWriter().startElement("TextureBrush");
        // The id links this record to image bytes held by the state tracker, the same mechanism
        // that image nodes use.
        int resourceId = context.getStateTracker().addResource(texture.getImage());
        context.getWriter().writeInt("ResourceId", resourceId);
        if (texture.getTransform() != null) {
            context.getWriter().writeMatrix("Transform", texture.getTransform());
        }
        context.getWriter().writeInt("WrapMode", texture.getWrapMode());
        context.getWriter().endElement();
    }

    private void writeHatchBrush(HatchBrush hatch) {
        context.getWriter().startElement("HatchBrush");
        context.getWriter().writeColor("BackgroundColor", hatch.getBackgroundColor());
        context.getWriter().writeColor("ForegroundColor", hatch.getForegroundColor());
        context.getWriter().writeInt("HatchStyle", hatch.getHatchStyle());
        context.getWriter().endElement();
    }

    private void writeLinearGradientBrush(LinearGradientBrush gradient) {
        context.getWriter().startElement("LinearGradientBrush");
        // Only the direction between the two gradient points is kept; the points themselves are
        // not written.
        context.getWriter().writeAngle("Angle", getAngle(gradient));
        if (gradient.getBlendWasSet()) {
            context.getWriter().writeFloatArray("BlendFactors", gradient.getBlend().getFactors());
            context.getWriter().writeFloatArray("BlendPositions", gradient.getBlend().getPositions());
        }
        // Index 0 of the linear colours is the start colour and index 1 the end colour; each is
        // written only when non-null.
        if (gradient.getLinearColors()[1] != null) {
            context.getWriter().writeColor("EndColor", gradient.getLinearColors()[1]);
        }
        // IsScaled is written as a constant false, not taken from the brush.
        context.getWriter().writeBoolean("IsScaled", false);
        if (gradient.getLinearColors()[0] != null) {
            context.getWriter().writeColor("StartColor", gradient.getLinearColors()[0]);
        }
        if (gradient.getTransform() != null) {
            context.getWriter().writeMatrix("Transform", gradient.getTransform());
        }
        context.getWriter().writeInt("WrapMode", gradient.getWrapMode());
        context.getWriter().writeRect("Rectangle", toRect(gradient.getRectangle()));
        if (gradient.getInterpolationColorsWasSet()) {
            writeInterpolationColors(gradient.getInterpolationColors());
        }
        context.getWriter().endElement();
    }

    private void writePathGradientBrush(PathGradientBrush gradient) {
        context.getWriter().startElement("PathGradientBrush");
        // The linear brush decides with a was-set flag, but here the blend is tested for null.
        if (gradient.getBlend() != null) {
            context.getWriter().writeFloatArray("BlendFactors", gradient.getBlend().getFactors());
            context.getWriter().writeFloatArray("BlendPositions", gradient.getBlend().getPositions());
        }
        if (gradient.getTransform() != null) {
            context.getWriter().writeMatrix("Transform", gradient.getTransform());
        }
        context.getWriter().writeInt("WrapMode", gradient.getWrapMode());
        context.getWriter().writeColor("CenterColor", gradient.getCenterColor());
        context.getWriter().writePoint("CenterPoint", toPoint(gradient.getCenterPoint()));
        context.getWriter().writePoint("FocusScales", toPoint(gradient.getFocusScales()));
        // A blend of one colour is the runtime's unset default: it is left out.
        if (gradient.getInterpolationColors() != null && gradient.getInterpolationColors().getColors() != null
                && gradient.getInterpolationColors().getColors().length > 1) {
            writeInterpolationColors(gradient.getInterpolationColors());
        }
        // The path is written as its points, x and y after each other.
        if (gradient.getPath() != null) {
            // For path points (1, 2) and (3, 4) the array becomes [1, 2, 3, 4], twice the point
            // count in length.
            PointF[] points = gradient.getPath().getPathPoints();
            float[] values = new float[points.length * 2];
            for (int i = 0; i < points.length; i++) {
                values[2 * i] = points[i].getX();
                values[2 * i + 1] = points[i].getY();
            }
            context.getWriter().writeFloatArray("Path", values);
        }
        context.getWriter().endElement();
    }

    /**
     * Writes one Color child per stop and pairs colours with positions by index, so positions must
     * have at least as many entries as colours.
     */
    private void writeInterpolationColors(ColorBlend blend) {
        context.getWriter().startElement("InterpolationColors");
        for (int i = 0; i < blend.getColors().length; i++) {
            context.getWriter().startElement("Color");
            context.getWriter().writeColor("Color", blend.getColors()[i]);
            context.getWriter().writeFloat("Position", blend.getPositions()[i]);
            context.getWriter().endElement();
        }
        context.getWriter().endElement();
    }

    // The direction of the gradient line, in degrees clockwise from the x axis.
    private static float getAngle(LinearGradientBrush gradient) {
        PointF p1 = gradient.getPoint1();
        PointF p2 = gradient.getPoint2();
        // For Point1 (0, 0) and Point2 (0, 5), atan2(5, 0) is pi/2, which gives 90. For a Point2
        // of (-1, 0) it gives 180. Results lie between -180 and 180.
        return (float) Math.toDegrees(Math.atan2(p2.getY() - p1.getY(), p2.getX() - p1.getX()));
    }

    private static Rect toRect(RectangleF rect) {
        return new Rect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    private static PathPoint toPoint(PointF point) {
        return new PathPoint(point.getX(), point.getY());
    }
}
