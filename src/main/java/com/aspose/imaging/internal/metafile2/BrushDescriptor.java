/*
 * Holds the type, color and hatch style of a metafile brush and turns them into a paint source for
 * drawing.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Color;

abstract class BrushDescriptor {

    final static int BRUSH_SOLID = 0;
    final static int BRUSH_NULL = 1;
    final static int BRUSH_HOLLOW = 1;
    final static int BRUSH_HATCHED = 2;
    final static int BRUSH_PATTERN = 3;
    final static int BRUSH_INDEXED = 4;
    final static int BRUSH_DIBPATTERN = 5;
    final static int BRUSH_DIBPATTERNPT = 6;
    final static int BRUSH_PATTERN8X8 = 7;
    final static int BRUSH_DIBPATTERN8X8 = 8;
    final static int BRUSH_MONOPATTERN = 9;
    final static int HATCH_HORIZONTAL = 0;
    final static int HATCH_VERTICAL = 1;
    final static int HATCH_FDIAGONAL = 2;
    final static int HATCH_BDIAGONAL = 3;
    final static int HATCH_CROSS = 4;
    final static int HATCH_DIAGCROSS = 5;
    int brushType;
    Color brushColor;
    int hatchStyle;

    protected BrushDescriptor() {
    }

    /**
     * Copies the three fields; the Color reference is shared, which is harmless because
     * java.awt.Color is immutable.
     */
    protected BrushDescriptor(BrushDescriptor brush) {
        this.brushType = brush.brushType;
        this.brushColor = brush.brushColor;
        this.hatchStyle = brush.hatchStyle;
    }

    /**
     * Type 0 gives a solid paint and type 1 (both BRUSH_NULL and BRUSH_HOLLOW) gives a solid paint
     * with a null color. Every other type, including the pattern types, falls through to a hatch
     * paint built from hatchStyle and brushColor.
     */
    PaintSource createBrush() {
        if (this.brushType == BRUSH_SOLID) {
            return new SolidPaint(this.brushColor);
        } else if (this.brushType == BRUSH_NULL) {
            return new SolidPaint(null);
        } else {
            return new HatchStylePaint(this.hatchStyle, this.brushColor);
        }
    }
}
