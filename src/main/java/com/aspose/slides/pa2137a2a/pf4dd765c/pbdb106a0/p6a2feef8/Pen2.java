/*
 * Turns a packed pen style and a width into a java.awt Stroke plus either a Paint or a
 * PaintSource, then apply installs them on a Canvas2's Graphics2D. The style int packs the line
 * style in STYLE_MASK, the cap in CAP_MASK, the join in JOIN_MASK and a geometric flag at 0x10000.
 * Geometric pens keep their width when applied. Cosmetic pens have their width and dashes rescaled
 * from the canvas transforms on every apply call.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.security.InvalidParameterException;

final class Pen2 {
    /**
     * Dash lengths for a width of 1. Callers clone them before scaling, so these shared arrays
     * stay unchanged; for example, DASH at width 3 becomes {54, 18}.
     */
    static final float[] DASH_PATTERN = { 18, 6 };
    static final float[] DASH_DOT_PATTERN = { 9, 6, 3, 6 };
    static final float[] DASH_DOT_DOT_PATTERN = { 9, 3, 3, 3, 3, 3 };
    static final float[] DOT_PATTERN = { 3, 3 };

    /**
     * Null pens pair this zero-width stroke with fully transparent paint.
     */
    static final Stroke NULL_STROKE = new BasicStroke(0);
    static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    static final float MITER_LIMIT = 10;
    static final int STYLE_SOLID = 0;
    static final int STYLE_DASH = 1;
    static final int STYLE_DOT = 2;
    static final int STYLE_DASH_DOT = 3;
    static final int STYLE_DASH_DOT_DOT = 4;
    static final int STYLE_NULL = 5;
    static final int STYLE_INSIDE_FRAME = 6;
    static final int STYLE_USER = 7;

    static final int STYLE_ALTERNATE = 8;
    /**
     * Cap and join codes sit in separate nibbles. For example, 0x2101 decodes as a dashed line
     * with square caps and miter joins.
     */
    static final int CAP_ROUND = 0;
    static final int CAP_SQUARE = 0x0100;
    static final int CAP_FLAT = 0x0200;
    static final int CAP_MASK = 0x0f00;
    static final int JOIN_ROUND = 0;
    static final int JOIN_BEVEL = 0x1000;
    static final int JOIN_MITER = 0x2000;
    static final int JOIN_MASK = 0xf000;
    /**
     * This bit lies outside all three masks, so it never alters the decoded style, cap or join.
     */
    static final int TYPE_COSMETIC = 0;
    static final int TYPE_GEOMETRIC = 0x10000;
    static final int TYPE_GEOMETRIC_FLAG = 0x10000;
    static final int STYLE_MASK = 0x000f;

    Stroke stroke;
    Paint paint;
    /**
     * When set, apply uses this instead of paint.
     */
    PaintSource paintSource = null;
    boolean geometric = false;

    /**
     * STYLE_NULL returns an EmptyStroke. Solid, inside-frame, user and alternate styles fall
     * through with no dash array, so they draw solid lines.
     */
    static Stroke createStroke(int penStyle, int penWidth) {
        float[] dPattern = null;

        switch(penStyle & STYLE_MASK) {
        case Pen2.STYLE_DASH:
            dPattern = DASH_PATTERN.clone();
            break;
        case Pen2.STYLE_DOT:
            dPattern = DOT_PATTERN.clone();
            break;
        case Pen2.STYLE_DASH_DOT:
            dPattern = DASH_DOT_PATTERN.clone();
            break;
        case Pen2.STYLE_DASH_DOT_DOT:
            dPattern = DASH_DOT_DOT_PATTERN.clone();
            break;
        case Pen2.STYLE_NULL:
            return new EmptyStroke();
        }

        int endStyle = CAP_ROUND;
        int joinStyle = JOIN_ROUND;
        switch(penStyle & CAP_MASK) {
        case CAP_SQUARE:
            endStyle = BasicStroke.CAP_SQUARE;
            break;
        case CAP_FLAT:
            endStyle = BasicStroke.CAP_BUTT;
            break;
        // Any other cap code, including unused ones such as 0x0300, becomes a round cap; the join
        // switch works the same way.
        default:
            endStyle = BasicStroke.CAP_ROUND;
            break;
        }
        switch(penStyle & JOIN_MASK) {
        case JOIN_MITER:
            joinStyle = BasicStroke.JOIN_MITER;
            break;
        case JOIN_BEVEL:
            joinStyle = BasicStroke.JOIN_BEVEL;
            break;
        default:
            joinStyle = BasicStroke.JOIN_ROUND;
            break;
        }
        // A width of 0 becomes 1 before scaling, so a zero-width DOT pen keeps {3, 3}.
        if (penWidth == 0)
            penWidth = 1;
        if (dPattern != null) {
            for(int i = 0; i < dPattern.length; i++)
                dPattern[i] *= penWidth;
        }
        return new BasicStroke(penWidth, endStyle, joinStyle, MITER_LIMIT, dPattern, 0);
    }

    /**
     * An EmptyStroke ignores the given color and uses TRANSPARENT. A BasicStroke wider than 1
     * becomes geometric, and any other stroke stays cosmetic.
     */
    public Pen2(Stroke stroke, Color paint) {
        if (stroke instanceof EmptyStroke) {
            paint = TRANSPARENT;
        } else {
            if (stroke instanceof BasicStroke && ((BasicStroke)stroke).getLineWidth() > 1)
                geometric = true;
        }
        this.stroke = stroke;
        this.paint = paint;
    }

    public Pen2(int penStyle, int penWidth, BrushSpec spec, int[] dashPattern, PointData patternBrush) throws ParseException {
        float[] dPattern = null;

        // This branch never reads spec or the patterns, so spec may be null for a null pen.
        if ((penStyle & STYLE_MASK) == Pen2.STYLE_NULL) {
            stroke = NULL_STROKE;
            paint = TRANSPARENT;
        } else {
            switch(penStyle & STYLE_MASK) {
            case Pen2.STYLE_DASH:
                dPattern = DASH_PATTERN.clone();
                break;
            case Pen2.STYLE_DOT:
                dPattern = DOT_PATTERN.clone();
                break;
            case Pen2.STYLE_DASH_DOT:
                dPattern = DASH_DOT_PATTERN.clone();
                break;
            case Pen2.STYLE_DASH_DOT_DOT:
                dPattern = DASH_DOT_DOT_PATTERN.clone();
                break;
            // Entries are divided by the width (at least 1), and geometric pens multiply them back
            // at 233. For example, {10, 5} at width 5 becomes {2, 1} and then {10, 5} again.
            // Cosmetic pens keep {2, 1}.
            case Pen2.STYLE_USER:
                if (dashPattern == null)
                    throw new InvalidParameterException("PS_USERSTYLE pen require not null styleEntries array.");
                dPattern = new float[dashPattern.length];
                float penSiz = penWidth > 0 ? (float)penWidth : 1.0f;
                for (int i = 0; i < dashPattern.length; ++i)
                    dPattern[i] = (float)dashPattern[i] / penSiz;
                break;
            }

            // A pen is cosmetic only when the flag is clear and the width is below 2. In that case
            // only spec.color is used, whatever the brush type, and the dashes are not scaled.
            if ((penStyle & TYPE_GEOMETRIC_FLAG) == 0 && penWidth < 2) {
                paint = spec.color;
            } else {
                geometric = true;
                switch (spec.type) {
                case BrushSpec.BRUSH_SOLID:
                    paint = spec.color;
                    break;
                case BrushSpec.BRUSH_NULL:
                    stroke = NULL_STROKE;
                    paint = TRANSPARENT;
                    break;
                // These brush types require patternBrush and throw if it is null. Its data becomes
                // a Brush paint source.
                case BrushSpec.BRUSH_TYPE_5:
                case BrushSpec.BRUSH_TYPE_6:
                case BrushSpec.BRUSH_TYPE_7:
                case BrushSpec.BRUSH_TYPE_8:
                case BrushSpec.BRUSH_TYPE_9:
                    if (patternBrush == null)
                        throw new InvalidParameterException("Pattern == null on creating pattern based pen.");
                    paintSource = new Brush(patternBrush.data);
                    break;
                default:
                    paintSource = spec.createSource();
                    break;
                }
                // At width 0 the unit pattern is kept unscaled, and the width then becomes 1 at
                // 260.
                if (dPattern != null && penWidth > 0)
                    for(int i = 0; i < dPattern.length; i++) {
                        dPattern[i] *= penWidth;
                    }
            }
            int endStyle = CAP_ROUND;
            int joinStyle = JOIN_ROUND;
            switch(penStyle & Pen2.CAP_MASK) {
            case CAP_SQUARE:
                endStyle = BasicStroke.CAP_SQUARE;
                break;
            case CAP_FLAT:
                endStyle = BasicStroke.CAP_BUTT;
                break;
            default:
                endStyle = BasicStroke.CAP_ROUND;
                break;
            }
            switch(penStyle & JOIN_MASK) {
            case JOIN_MITER:
                joinStyle = BasicStroke.JOIN_MITER;
                break;
            case JOIN_BEVEL:
                joinStyle = BasicStroke.JOIN_BEVEL;
                break;
            default:
                joinStyle = BasicStroke.JOIN_ROUND;
                break;
            }
            if (penWidth == 0)
                penWidth = 1;
            // MITER_LIMIT is stored here, but apply rebuilds the stroke with the canvas miter
            // limit.
            stroke = new BasicStroke(penWidth, endStyle, joinStyle, MITER_LIMIT, dPattern, 0);
        }
    }

    /**
     * Non-BasicStroke strokes are installed as they are. A BasicStroke is rebuilt on every call,
     * keeping its cap, join and dash phase.
     */
    public void apply(Canvas2 canvas) {
        Graphics2D g = canvas.getGraphics();
        if ( !(stroke instanceof BasicStroke) )
            g.setStroke(stroke);
        else {
            BasicStroke stroke = (BasicStroke)this.stroke;
            float[] dashes = stroke.getDashArray();
            float lineWidth = stroke.getLineWidth();
            // For a dashed cosmetic pen, the width becomes 1/sz, where sz is the square root of
            // the current transform's absolute determinant, and the dashes scale by the same
            // amount. Every cosmetic width is then multiplied by the base transform's scale. For
            // example, a current scale of 2 (determinant 4) gives sz 2 and width 0.5. With a base
            // scale of 1, the width stays 0.5.
            if (!geometric) {
                if (dashes != null) {
                    float sz = (float)Math.sqrt( Math.abs(g.getTransform().getDeterminant() ));
                    // The clamp avoids dividing by zero for a degenerate transform, which caps the
                    // width at 10000.
                    if (sz < 0.0001f)
                        sz = 0.0001f;
                    lineWidth = 1 / sz;
                    for(int k = 0; k < dashes.length; k++)
                        dashes[k] *= lineWidth;
                }
                lineWidth *= (float)Math.sqrt( Math.abs(canvas.state.baseTransform.getDeterminant() ));
            }
            stroke = new BasicStroke(lineWidth, stroke.getEndCap(), stroke.getLineJoin(), canvas.state.miterLimit,
                dashes, stroke.getDashPhase());

            g.setStroke(stroke);
        }

        // If both are null, the Graphics2D paint is left unchanged. A Color paint passes through
        // canvas.mapColor first.
        if (paintSource != null)
            paintSource.apply(canvas);
        else if (paint != null) {
            if ( paint instanceof Color)
                g.setPaint( canvas.mapColor((Color)paint) );
            else
                g.setPaint(paint);
        }
    }

    /**
     * True for pens whose width apply uses unchanged.
     */
    public boolean isGeometric() {
        return geometric;
    }
}
