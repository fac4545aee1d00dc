/*
 * Bundles the fill, line, effect and 3D formatting of one chart element. The constructor fills
 * them from a ShapeProperties2 node, writeFormat puts them back into such a node, and
 * hasFormatting reports whether any part holds a set value. The getters return the live parts, so
 * edits made through them are what writeFormat later writes.
 */
package com.aspose.slides;

public class FormatEx {
    /**
     * These initializers use a null parent. The two-argument constructor replaces only the fill
     * with one bound to the chart, and the no-argument constructor keeps all four as they are.
     */
    private FillFormatEx fill = new FillFormatEx(null);
    private LineFormatEx line = new LineFormatEx(null);
    private EffectFormatEx effect = new EffectFormatEx(null);
    private ThreeDFormatEx effect3D = new ThreeDFormatEx(null);

    FormatEx(ShapeProperties2 shapeProperties, ChartEx parent) {
        fill = new FillFormatEx(parent);
        if (shapeProperties != null) {
            fill.readFormat(shapeProperties);
            // The line is read from the "ln" child, while the other three parts read the shape
            // properties node directly.
            line.readFormat(shapeProperties.getChild("ln", "http://schemas.openxmlformats.org/drawingml/2006/main"));
            effect.readFormat(shapeProperties);
            effect3D.readFormat(shapeProperties);
        } else {
            // This runs only when no shape properties were given.
            line.getFillFormat().getSolidFillColor().setColorType(0);
        }
    }

    FormatEx() {
    }

    boolean hasFormatting() {
        // A value of -1 counts as unset. For example, a fill type of 1 makes the result true even
        // when the line and the effects are unset.
        return fill.getFillType() != -1 ||
                line.getStyle() != -1 ||
                line.getFillFormat().getFillType() != -1 ||
                effect.hasFormatting() ||
                effect3D.hasFormatting(true);
    }

    /** The chart series' and data labels' names for hasFormatting and writeFormat. */
    boolean do__2() { return hasFormatting(); }
    void do__3(ShapeProperties2 shapeProperties) { writeFormat(shapeProperties); }

    void writeFormat(ShapeProperties2 shapeProperties) {
        // The order of the parts matches the order used when reading. Passing true to the 3D part
        // mirrors hasFormatting(true).
        fill.writeFormat(shapeProperties);
        line.writeFormat(shapeProperties, "ln");
        effect.writeFormat(shapeProperties);
        effect3D.writeFormat(shapeProperties, true);
    }

    /**
     Represents the fill formatting.
    */
    public FillFormatEx getFill() {
        return fill;
    }

    /**
     Represents the line formatting.
    */
    public LineFormatEx getLine() {
        return line;
    }

    /**
     Represents the effect formatting.
    */
    public EffectFormatEx getEffect() {
        return effect;
    }

    /**
     Represents the 3D effect formatting.
    */
    public ThreeDFormatEx getEffect3D() {
        return effect3D;
    }
}
