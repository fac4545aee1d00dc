/*
 * Serializes a brush as one named element whose name and child values match what the reader above
 * looks for. write chooses a per-type writer from the brush's integer type code. Each writer opens
 * the element, emits its values and properties, and closes it, so every start call is paired with
 * an end call. Optional members are skipped when null, while constructor inputs are written
 * unconditionally, except the path of a path gradient brush. Texture image bytes are added to the
 * context's resource table, and only the returned key is written.
 */
package com.aspose.imaging.internal.brush;

import com.aspose.imaging.internal.graphics.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.internal.graphics.HatchBrush;
import com.aspose.imaging.internal.graphics.InterpolationColor;
import com.aspose.imaging.internal.graphics.LinearGradientBrush;
import com.aspose.imaging.internal.graphics.PathGradientBrush;
import com.aspose.imaging.internal.graphics.SolidBrush;
import com.aspose.imaging.internal.graphics.TextureBrush;

/**
 * Writes brushes to a stream.
 *
 */
class BrushWriter {

    private SerializationContext context;

    /**
     * Initializes a new instance of the {@link BrushWriter} class.
     *
     * @param context The context.
     */
    public BrushWriter(SerializationContext context) {
        this.context = context;
    }

    /**
     * Writes a brush to a stream.
     *
     * @param brush The brush.
     */
    public void write(Brush brush) {
        // Codes map 0 solid, 1 hatch, 2 texture, 3 linear gradient, 4 path gradient; each cast
        // needs the code to match the runtime class. A null brush throws NullPointerException
        // here.
        switch (brush.getBrushType()) {
            case 0:
                writeSolidBrush((SolidBrush) brush);
                break;
            case 1:
                writeHatchBrush((HatchBrush) brush);
                break;
            case 2:
                writeTextureBrush((TextureBrush) brush);
                break;
            case 3:
                writeLinearGradientBrush((LinearGradientBrush) brush);
                break;
            case 4:
                writePathGradientBrush((PathGradientBrush) brush);
                break;
            default:
                // Any other code is rejected before anything is written, so no half-open element
                // is left in the output.
                throw new UnsupportedOperationException("Unsupported brush type.");
        }
    }

    /**
     * Writes a solid brush to a stream.
     *
     * @param brush The brush.
     */
    private void writeSolidBrush(SolidBrush brush) {
        context.getWriter().writeStartElement("SolidBrush");
        context.getWriter().writeValue("Color", brush.getColor());
        context.getWriter().writeEndElement();

    }

    /**
     * Writes a texture brush to a stream.
     *
     * @param brush The brush.
     */
    private void writeTextureBrush(TextureBrush brush) {
        context.getWriter().writeStartElement("TextureBrush");
        // The image bytes are registered and the returned key is written as ResourceId, the only
        // value the reader requires to rebuild the brush.
        int cacheKey = context.getResources().addResource(brush.getImageData());
        context.getWriter().writeProperty("ResourceId", cacheKey);

        if (brush.getTransform() != null) {
            context.getWriter().writeProperty("Transform", brush.getTransform());
        }

        // WrapMode, Opacity and ImageArea are written every time; Transform and ColorMap only when
        // set.
        context.getWriter().writeProperty("WrapMode", brush.getWrapMode());
        context.getWriter().writeValue("Opacity", brush.getOpacity());
        context.getWriter().writeValue("ImageArea", brush.getImageArea().copy());

        if (brush.getColorMap() != null) {
            // Each map entry becomes a nested Color element with a Value child, in array order; an
            // empty map still yields an empty ColorMap element.
            context.getWriter().writeStartElement("ColorMap");

            for (Color current : brush.getColorMap()) {
                context.getWriter().writeStartElement("Color");
                context.getWriter().writeValue("Value", current);
                context.getWriter().writeEndElement();
            }

            context.getWriter().writeEndElement();
        }

        context.getWriter().writeEndElement();
    }

    /**
     * Writes a hatch brush to a stream.
     *
     * @param brush The brush.
     */
    private void writeHatchBrush(HatchBrush brush) {
        context.getWriter().writeStartElement("HatchBrush");
        context.getWriter().writeValue("BackgroundColor", brush.getBackgroundColor());
        context.getWriter().writeValue("ForegroundColor", brush.getForegroundColor());
        context.getWriter().writeProperty("HatchStyle", brush.getHatchStyle());
        context.getWriter().writeEndElement();
    }

    /**
     * Writes a linear gradient brush to a stream.
     *
     * @param brush The brush.
     */
    private void writeLinearGradientBrush(LinearGradientBrush brush) {
        context.getWriter().writeStartElement("LinearGradientBrush");
        // Angle, IsScaled, WrapMode and Rectangle are always written, covering the three values
        // the reader needs to construct the brush.
        context.getWriter().writeValue("Angle", brush.getAngle());
        if (brush.getBlendFactors() != null) {
            context.getWriter().writeProperty("BlendFactors", brush.getBlendFactors());
        }

        if (brush.getBlendPositions() != null) {
            context.getWriter().writeProperty("BlendPositions", brush.getBlendPositions());
        }

        if (brush.getEndColor() != null) {
            context.getWriter().writeValue("EndColor", brush.getEndColor());
        }

        context.getWriter().writeValue("IsScaled", brush.isScaled());
        if (brush.getStartColor() != null) {
            context.getWriter().writeValue("StartColor", brush.getStartColor());
        }

        if (brush.getTransform() != null) {
            context.getWriter().writeProperty("Transform", brush.getTransform());
        }

        context.getWriter().writeProperty("WrapMode", brush.getWrapMode());
        context.getWriter().writeValue("Rectangle", brush.getRectangle().copy());
        if (brush.getInterpolationColors() != null) {
            context.getWriter().writeStartElement("InterpolationColors");
            // Each stop is written as a Color element holding its color and position, in array
            // order.
            for (InterpolationColor current : brush.getInterpolationColors()) {
                context.getWriter().writeStartElement("Color");
                context.getWriter().writeValue("Color", current.getColor());
                context.getWriter().writeValue("Position", current.getPosition());
                context.getWriter().writeEndElement();
            }

            context.getWriter().writeEndElement();
        }

        context.getWriter().writeEndElement();
    }

    /**
     * Writes a path gradient brush to a stream.
     *
     * @param brush The brush.
     */
    private void writePathGradientBrush(PathGradientBrush brush) {
        context.getWriter().writeStartElement("PathGradientBrush");
        if (brush.getBlendFactors() != null) {
            context.getWriter().writeProperty("BlendFactors", brush.getBlendFactors());
        }

        if (brush.getBlendPositions() != null) {
            context.getWriter().writeProperty("BlendPositions", brush.getBlendPositions());
        }

        if (brush.getTransform() != null) {
            context.getWriter().writeProperty("Transform", brush.getTransform());
        }

        context.getWriter().writeProperty("WrapMode", brush.getWrapMode());
        // CenterPoint and FocusScales are always written, as copies of the brush's points.
        context.getWriter().writeValue("CenterPoint", brush.getCenterPoint().copy());
        context.getWriter().writeValue("FocusScales", brush.getFocusScales().copy());
        if (brush.getInterpolationColors() != null) {
            context.getWriter().writeStartElement("InterpolationColors");

            for (InterpolationColor current : brush.getInterpolationColors()) {
                context.getWriter().writeStartElement("Color");
                context.getWriter().writeValue("Color", current.getColor());
                context.getWriter().writeValue("Position", current.getPosition());
                context.getWriter().writeEndElement();
            }

            context.getWriter().writeEndElement();
        }

        // Path is emitted last and only when it is non-null.
        if (brush.getPath() != null) {
            context.getWriter().writeValue("Path", brush.getPath());
        }

        context.getWriter().writeEndElement();
    }
}
