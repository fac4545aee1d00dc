package com.aspose.slides.format.records;

import com.aspose.slides.graphics.drawing.Color;
import com.aspose.slides.graphics.drawing.EmfArcRecord;
import com.aspose.slides.graphics.drawing.PaintSource;
import com.aspose.slides.graphics.drawing.PathGradientBrush;
import com.aspose.slides.graphics.drawing.PatternSource;
import com.aspose.slides.graphics.drawing.PointPairHolder;
import com.aspose.slides.graphics.drawing.ScaledPathContext;
import com.aspose.slides.graphics.drawing.SolidBrush;

/**
 * Writes a brush as one nested element. Unlike the node serializers, each method here closes its
 * own element.
 */
class BrushSerializer {
    private WriteContext context;

    public BrushSerializer(WriteContext context) {
        this.context = context;
    }

    /**
     * Each case casts to one brush class, so getBrushType must agree with the runtime class or the
     * cast throws. Codes outside 0–4 throw UnsupportedOperationException.
     */
    public void write(EmfArcRecord brush) {
        switch (brush.getBrushType()) {
            case 0: // solid
                writeSolidBrush((SolidBrush) brush);
                break;
            case 1: // hatch
                writeHatchBrush((PatternSource) brush);
                break;
            case 2: // texture
                writeTextureBrush((PointPairHolder) brush);
                break;
            case 3: // linear gradient
                writeLinearGradientBrush((ScaledPathContext) brush);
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

    private void writeTextureBrush(PointPairHolder texture) {
        context.getWriter().startElement("TextureBrush");
        // The image goes to the state tracker, and the element carries only the id that
        // addResource returns.
        int resourceId = context.getStateTracker().addResource(texture.getImage());
        context.getWriter().writeInt("ResourceId", resourceId);
        // Null optional fields are left out entirely, so a reader has to treat a missing field as
        // unset.
        if (texture.getTransform() != null) {
            context.getWriter().writeMatrix("Transform", texture.getTransform());
        }
        context.getWriter().writeInt("WrapMode", texture.getWrapMode());
        context.getWriter().writeFloat("Opacity", texture.getOpacity());
        context.getWriter().writeRect("ImageArea", texture.getImageArea().getRect());
        // ColorMap wraps one "Color" child per entry. An empty map still writes an empty ColorMap
        // element.
        if (texture.getColorMap() != null) {
            context.getWriter().startElement("ColorMap");
            for (Color chromaKey : texture.getColorMap()) {
                context.getWriter().startElement("Color");
                context.getWriter().writeColor("Value", chromaKey);
                context.getWriter().endElement();
            }
            context.getWriter().endElement();
        }
        context.getWriter().endElement();
    }

    private void writeHatchBrush(PatternSource hatch) {
        context.getWriter().startElement("HatchBrush");
        context.getWriter().writeColor("BackgroundColor", hatch.getBackgroundColor());
        context.getWriter().writeColor("ForegroundColor", hatch.getForegroundColor());
        context.getWriter().writeInt("HatchStyle", hatch.getHatchStyle());
        context.getWriter().endElement();
    }

    private void writeLinearGradientBrush(ScaledPathContext gradient) {
        context.getWriter().startElement("LinearGradientBrush");
        context.getWriter().writeAngle("Angle", gradient.getAngle());
        if (gradient.getBlendFactors() != null) {
            context.getWriter().writeFloatArray("BlendFactors", gradient.getBlendFactors());
        }
        if (gradient.getBlendPositions() != null) {
            context.getWriter().writeFloatArray("BlendPositions", gradient.getBlendPositions());
        }
        if (gradient.getEndColor() != null) {
            context.getWriter().writeColor("EndColor", gradient.getEndColor());
        }
        // IsScaled, WrapMode and Rectangle are always written, so getBounds must not be null.
        context.getWriter().writeBoolean("IsScaled", gradient.isScaled());
        if (gradient.getStartColor() != null) {
            context.getWriter().writeColor("StartColor", gradient.getStartColor());
        }
        if (gradient.getTransform() != null) {
            context.getWriter().writeMatrix("Transform", gradient.getTransform());
        }
        context.getWriter().writeInt("WrapMode", gradient.getWrapMode());
        context.getWriter().writeRect("Rectangle", gradient.getBounds().getRect());
        // Each stop is a "Color" element with both a color and a position, inside an
        // InterpolationColors wrapper.
        if (gradient.getInterpolationColors() != null) {
            context.getWriter().startElement("InterpolationColors");
            for (PaintSource interpolationColor : gradient.getInterpolationColors()) {
                context.getWriter().startElement("Color");
                context.getWriter().writeColor("Color", interpolationColor.getColor());
                context.getWriter().writeFloat("Position", interpolationColor.getPosition());
                context.getWriter().endElement();
            }
            context.getWriter().endElement();
        }
        context.getWriter().endElement();
    }

    private void writePathGradientBrush(PathGradientBrush gradient) {
        context.getWriter().startElement("PathGradientBrush");
        if (gradient.getBlendFactors() != null) {
            context.getWriter().writeFloatArray("BlendFactors", gradient.getBlendFactors());
        }
        if (gradient.getBlendPositions() != null) {
            context.getWriter().writeFloatArray("BlendPositions", gradient.getBlendPositions());
        }
        if (gradient.getTransform() != null) {
            context.getWriter().writeMatrix("Transform", gradient.getTransform());
        }
        context.getWriter().writeInt("WrapMode", gradient.getWrapMode());
        // CenterPoint and FocusScales are always written, so neither getter may return null. Blend
        // arrays, Transform, InterpolationColors and Path are written only when set.
        context.getWriter().writePoint("CenterPoint", gradient.getCenterPoint().toPoint());
        context.getWriter().writePoint("FocusScales", gradient.getFocusScales().toPoint());
        if (gradient.getInterpolationColors() != null) {
            context.getWriter().startElement("InterpolationColors");
            for (PaintSource interpolationColor : gradient.getInterpolationColors()) {
                context.getWriter().startElement("Color");
                context.getWriter().writeColor("Color", interpolationColor.getColor());
                context.getWriter().writeFloat("Position", interpolationColor.getPosition());
                context.getWriter().endElement();
            }
            context.getWriter().endElement();
        }
        if (gradient.getPath() != null) {
            context.getWriter().writeGeometry("Path", gradient.getPath());
        }
        context.getWriter().endElement();
    }
}
