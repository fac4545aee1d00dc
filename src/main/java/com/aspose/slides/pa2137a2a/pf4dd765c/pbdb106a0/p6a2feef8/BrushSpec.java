/*
 * Holds a brush description (type code, color and hatch style) that subclasses fill in, and
 * createSource turns it into a PaintSource for drawing.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Color;

abstract class BrushSpec {
    static final int BRUSH_SOLID = 0;
    static final int BRUSH_NULL = 1;
    static final int BRUSH_TYPE_1 = 1;
    static final int BRUSH_HATCHED = 2;
    static final int BRUSH_TYPE_3 = 3;
    static final int BRUSH_TYPE_4 = 4;
    static final int BRUSH_TYPE_5 = 5;
    static final int BRUSH_TYPE_6 = 6;
    static final int BRUSH_TYPE_7 = 7;
    static final int BRUSH_TYPE_8 = 8;
    static final int BRUSH_TYPE_9 = 9;

    static final int KIND_SOLID = 0;
    static final int KIND_NULL = 1;
    static final int KIND_HATCHED = 2;
    static final int KIND_PATTERN = 3;
    static final int KIND_DIB_PATTERN = 4;
    static final int KIND_DIB_PATTERN_PT = 5;

    int type;
    Color color;
    int hatchStyle;

    protected BrushSpec() {
    }

    /**
     * Copies all three fields; the Color reference is shared, which is harmless because
     * java.awt.Color is immutable.
     */
    protected BrushSpec(BrushSpec src) {
        type = src.type;
        color = src.color;
        hatchStyle = src.hatchStyle;
    }

    /**
     * Type 0 gives a solid paint in color, type 1 a solid paint with a null color, and every other
     * code, including unknown ones, falls through to a hatch paint built from hatchStyle and
     * color.
     */
    PaintSource createSource() {
        if (type == BRUSH_SOLID) {
            return new SolidPaint(color);
        } else if (type == BRUSH_NULL) {
            return new SolidPaint(null);
        }
        return new HatchPaint(hatchStyle, color);
    }
}
