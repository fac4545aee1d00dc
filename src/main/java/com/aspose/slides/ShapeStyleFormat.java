/*
 * Holds the fill and line settings for one styled shape and turns them into paints that draw
 * lines, rectangles and paths on the context's p() target. A style index and a threshold from
 * context.transient_() pick a default fill color from named theme colors. applyStyle sets that
 * color lazily, once, on the first draw, paint or clone made while the style is visible. The fill
 * type decides what is painted: none hides the shape, solid paints fillColor, and the details type
 * builds a shader from an afo object. Dash, compound and line-end settings come from the apg line
 * format and are added to every paint.
 */
package com.aspose.slides;

class ShapeStyleFormat implements ajd, com.aspose.slides.pa2137a2a.pbdb106a0.cf {

    /**
     * These are the only named fill codes; do__4 stores any int, so other values pass every check
     * that does not name them.
     */
    private static final int FILL_NONE = 0;
    private static final int FILL_SOLID = 1;
    private static final int FILL_DETAILS = 3;

    /**
     * Supplies the transient_() threshold and the f() theme lookups used by applyStyle, and the
     * p() target used by drawGeometry.
     */
    private iw context;
    /**
     * Chooses the branch of applyStyle that sets the default fill color.
     */
    private int styleIndex;

    /**
     * Never replaced after construction: do__3 and applyStyle write new values into this same
     * object through do__12.
     */
    private com.aspose.ms.System.Drawing.Color fillColor
            = new com.aspose.ms.System.Drawing.Color();
    private apg lineFormat;
    /**
     * A new style starts with a solid fill.
     */
    private int fillType = FILL_SOLID;
    private afo details;
    private boolean visible = true;
    /**
     * Cleared at the end of a completed applyStyle, and copied by deepClone. While it is true, the next draw, paint or
     * clone overwrites fillColor with the theme default.
     */
    private boolean needsStyle = true;
    /**
     * Not read by any method here, and deepClone does not copy it.
     */
    private boolean visited;

    ShapeStyleFormat(iw context, int styleIndex) {
        this.context = context;
        this.styleIndex = styleIndex;
        // Starts fillColor as Color.int_, so a style index with no case in applyStyle keeps that
        // color.
        com.aspose.ms.System.Drawing.Color.int_.do__12(fillColor);
        lineFormat = new apg();
        this.visited = false;
    }

    iw getContext() {
        return context;
    }

    public com.aspose.ms.System.Drawing.Color do__2() {
        // A none fill reports Color.int_ but leaves fillColor as it is, so switching back to a
        // visible fill brings the stored color back.
        if (fillType == FILL_NONE) return com.aspose.ms.System.Drawing.Color.int_;
        return fillColor;
    }

    public void do__3(com.aspose.ms.System.Drawing.Color value) {
        // Copies value into the existing fillColor rather than keeping a reference to value.
        value.do__12(fillColor);
    }

    public apg byte_() {
        return lineFormat;
    }

    public void do__6(apg value) {
        this.lineFormat = value;
    }

    public ajc if__2() {
        return lineFormat;
    }

    /**
     * Reports whether a fill is shown; it is false only for FILL_NONE.
     */
    public boolean case_() {
        if (fillType == FILL_NONE)
            return false;
        return true;
    }

    /**
     * Converts the line width through cga.if__2 and raises it to at least 1, so a converted 0
     * still draws at width 1; only a none fill returns 0.
     */
    int getStrokeWidth() {
        if (for_() == FILL_NONE) return 0;
        int result = cga.if__2(lineFormat.do__2());
        if (result < 1) result = 1;
        return result;
    }

    public int for_() {
        return fillType;
    }

    /**
     * Any type other than FILL_DETAILS drops the details object, so going from details to solid
     * and back leaves none until int_() makes a new one.
     */
    public void do__4(int value) {
        if (value != FILL_DETAILS) details = null;
        this.fillType = value;
    }

    afo getDetails() {
        return details;
    }

    void setDetails(afo value) {
        details = value;
    }

    /**
     * Creates details on first use and switches the fill to FILL_DETAILS, so calling it on a solid
     * style changes its fill type; do__4 keeps the new object because the value is FILL_DETAILS.
     */
    public aiv int_() {
        if (details == null) {
            details = new afo();
            do__4(FILL_DETAILS);
        }
        return details;
    }

    /**
     * Two styles that both hide their fill are equal whatever their lines are. When both show a
     * fill, the types must match; details fills compare their afo objects, and other fills compare
     * the shown color and the line format.
     */
    public boolean do__8(ShapeStyleFormat other) {
        if (case_() != other.case_()) return false;
        if (case_() && other.case_()) {
            if (for_() != other.for_()) return false;
            if (for_() == FILL_DETAILS) {
                // If exactly one side has null details they differ; if both are null they count as
                // equal.
                if (getDetails() == null || other.getDetails() == null) {
                    if (getDetails() != other.getDetails()) return false;
                } else if (!getDetails().do__7(other.getDetails())) return false;
            } else {
                if (!do__2().equals(other.do__2().bf())) return false;
                if (!lineFormat.do__5(other.byte_())) return false;
            }
        }
        return true;
    }

    boolean isVisited() {
        return visited;
    }

    void setVisited(boolean value) {
        this.visited = value;
    }

    public boolean new_() {
        return visible;
    }

    public void do__5(boolean value) {
        this.visible = value;
    }


    /**
     * Since && binds tighter than ||, a solid fill takes the source color even while hidden, but
     * any other shown fill needs the style to be visible. For example, with visible false, a solid
     * style copies the color and a details style does not.
     */
    void fillInto(com.aspose.ms.System.Drawing.Color source) {
        if (visible && fillType != FILL_NONE || fillType == FILL_SOLID)
            do__3(source.bf());
    }

    // Sets the default color for the style index from the theme, only once.
    void applyStyle() {
        // A hidden style keeps needsStyle set, so the default is still applied at its first draw
        // after it becomes visible.
        if (!needsStyle || !visible) return;
        switch (styleIndex) {
            case 1:
                com.aspose.ms.System.Drawing.Color.int_.do__12(fillColor);
                break;
            case 2:
            case 4:
            case 5:
            case 13:
                // For example, a transient_() of 32 starts from tx1 and 33 starts from dk1; both
                // are passed through do__8 with 0.75 and then through Color.do__7 with 255.
                if (context.transient_() <= 32) {
                    context.f().do__2().do__5("tx1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.75d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.75d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                }
                break;
            // Takes the same steps as indices 2, 4, 5 and 13.
            case 0:
                if (context.transient_() <= 32) {
                    context.f().do__2().do__5("tx1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.75d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.75d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                }
                break;
            // Uses the factor 0.5 up to a threshold of 40, and dk1 with 0.9 above 40.
            case 3:
                if (context.transient_() <= 32) {
                    context.f().do__2().do__5("tx1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.5d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else if (context.transient_() <= 40) {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.5d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    context.f().do__2().do__8(fillColor.bf(), 0.9d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                }
                break;
            case 6:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
                com.aspose.ms.System.Drawing.Color.int_.do__12(fillColor);
                break;
            // The ranges are: up to 16 tx1, 17 to 32 Color.int_, 33 to 34 dk1, 35 to 40 an accent
            // color, and above 40 Color.int_.
            case 16:
            case 17:
                if (context.transient_() <= 16) {
                    context.f().do__2().do__5("tx1").do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else if (context.transient_() <= 32) {
                    com.aspose.ms.System.Drawing.Color.int_.do__12(fillColor);
                } else if (context.transient_() <= 34) {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else if (context.transient_() <= 40) {
                    // Gives an accent index from 1 to 6; a transient_() of 37 gives 3, the name is
                    // built from "accent" and 3, and that color is adjusted with if__3 and 0.25
                    // rather than do__8.
                    int accent = context.transient_() - 34;
                    context.f().do__2().do__5(com.aspose.ms.System.StringExtensions.do__54(
                            new Object[]{"accent",
                            Integer.valueOf(accent)}))
                            .do__12(fillColor);
                    context.f().do__2().if__3(fillColor.bf(), 0.25d).do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else {
                    com.aspose.ms.System.Drawing.Color.int_.do__12(fillColor);
                }
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                // Has no factor step; 33 to 40 take dk1 in both branches, and above 40 takes lt1.
                if (context.transient_() <= 32) {
                    context.f().do__2().do__5("tx1").do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else if (context.transient_() <= 34) {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else if (context.transient_() <= 40) {
                    context.f().do__2().do__5("dk1").do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                } else {
                    context.f().do__2().do__5("lt1").do__12(fillColor);
                    com.aspose.ms.System.Drawing.Color.do__7(255, fillColor.bf()).do__12(fillColor);
                }
                break;
            default:
                break;
        }
        // Reached for every styleIndex, including indices with no case, which keep their current
        // color and are not styled again.
        needsStyle = false;
    }

    public Object deepClone() {
        // The clone takes this style's needsStyle, so its own first draw runs applyStyle only if
        // this style has not yet applied it. visited is not copied and starts false.
        ShapeStyleFormat clone = new ShapeStyleFormat(context, styleIndex);
        // Applying first means the copied color already holds the theme default whenever this
        // style is visible.
        applyStyle();
        clone.do__3(do__2().bf());
        clone.needsStyle = needsStyle;
        clone.do__5(new_());
        clone.do__6((apg) byte_().deepClone());
        // The type is set before the details because do__4 clears details for any type except
        // FILL_DETAILS; in the other order a copied object could be dropped.
        clone.do__4(for_());
        clone.setDetails(details);
        return clone;
    }

    void drawLine(float x1, float y1, float x2, float y2) {
        drawLine(new com.aspose.ms.System.Drawing.PointF(x1, y1),
                new com.aspose.ms.System.Drawing.PointF(x2, y2));
    }

    void drawLine(com.aspose.ms.System.Drawing.Point p1,
                  com.aspose.ms.System.Drawing.Point p2) {
        drawLine(new com.aspose.ms.System.Drawing.PointF(p1.if__6(), p1.for__2()),
                new com.aspose.ms.System.Drawing.PointF(p2.if__6(), p2.for__2()));
    }

    void drawLine(com.aspose.ms.System.Drawing.PointF p1,
                  com.aspose.ms.System.Drawing.PointF p2) {

        // Builds a path with a single segment between the two points' int__2 values.
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path
                = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x();
        path.do__22(p1.int__2(), p2.int__2());
        drawGeometry(path);
    }

    void drawRectangle(com.aspose.ms.System.Drawing.Rectangle rect) {
        // Copies the rectangle's four values into a RectangleF before building the path.
        drawPath(new com.aspose.ms.System.Drawing.RectangleF(
                rect.goto_(), rect.long_(),
                rect.else_(), rect.for__3()).this_());
    }

    void drawPath(com.aspose.ms.System.Drawing.RectangleF bezierPath) {
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path
                = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x();

        path.if__11(bezierPath.this_());
        drawGeometry(path);
    }

    void drawGeometry(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x geometry) {
        // Draws a deep copy of the geometry while the paint is built from the original, then
        // disposes the paint, so each call releases the paint it made.
        applyStyle();
        if (!isRenderable()) return;
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path =
                (com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x) geometry.deepClone();
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap paint = createPaint(geometry);
        context.p().do__40(paint, path);
        paint.dispose();
    }


    com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap createPaint(
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path) {
        applyStyle();
        // A style that cannot be drawn gets a paint built from Color.int_ alone, with no width or
        // line style.
        if (!isRenderable()) return new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap(com.aspose.ms.System.Drawing.Color.int_.bf());
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap paint = createDefaultPaint();
        switch (for_()) {
            case FILL_DETAILS:
                // int_() creates details when they are missing, so this branch runs for every
                // details fill. The shader is built from the path and the default paint, then that
                // paint is disposed and replaced by one made from the shader and the stroke width.
                if (int_() != null) {
                    com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.e shader =
                            getDetails().do__5(path, paint, false, 1f);
                    paint.dispose();
                    paint = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap(shader, getStrokeWidth());
                    applyLineStyle(paint);
                    return paint;
                }
                break;
        }
        return paint;
    }


    private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap createDefaultPaint() {
        if (!isRenderable()) return new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap(com.aspose.ms.System.Drawing.Color.int_.bf());
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap paint =
                new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap(do__2().bf(), getStrokeWidth());
        applyLineStyle(paint);
        return paint;
    }

    private void applyLineStyle(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap paint) {
        apg lineFormat = byte_();
        // if__5(2) is set before the dash switch; case 5 sets it again.
        paint.if__5(2);
        // The dash code picks the for__3 mode and the pattern array; code 6 sets mode 0 with no
        // pattern, and codes not listed leave the paint as built.
        switch (lineFormat.for_()) {
            case 0:
                paint.for__3(5);
                paint.if__6(new float[]{4f, 3.0f});
                break;
            case 1:
                paint.for__3(5);
                paint.if__6(new float[]{4f, 3.0f, 1.0f, 3.0f});
                break;
            case 2:
                paint.for__3(5);
                paint.if__6(new float[]{8f, 3.0f});
                break;
            case 3:
                paint.for__3(5);
                paint.if__6(new float[]{8f, 3.0f, 1.0f, 3.0f});
                break;
            case 4:
                paint.for__3(5);
                paint.if__6(new float[]{8f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 5:
                paint.for__3(2);
                paint.if__5(2);
                break;
            case 6:
                paint.for__3(0);
                break;
            case 7:
                paint.for__3(5);
                paint.if__6(new float[]{3.0f, 1.0f});
                break;
        }
        // The compound code sets positions from 0 to 1 across the line width; code 4, for example,
        // splits it at one third and two thirds, and other codes change nothing.
        switch (lineFormat.if__2()) {
            case 1:
                paint.do__6(
                        new float[]{0f, 1f / 6f, 2f / 6f, 4f / 6f, 5f / 6f, 1f});
                break;
            case 2:
                paint.do__6(new float[]{0f, 1f / 5f, 2f / 5f, 1f});
                break;
            case 3:
                paint.do__6(new float[]{0f, 3f / 5f, 4f / 5f, 1f});
                break;
            case 4:
                paint.do__6(new float[]{0f, 1f / 3f, 2f / 3f, 1f});
                break;
        }
        applyLineEnds(paint, lineFormat);
    }

    private void applyLineEnds(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap paint, apg lineFormat) {
        // The start end reads try_, byte_ and case_, and the far end reads char_, else_ and goto_;
        // a code of 0 adds no decoration.
        if (lineFormat.try_() != 0) {
            applyLineEnd(paint, lineFormat.try_(), lineFormat.byte_(), lineFormat.case_(), true);
        }
        if (lineFormat.char_() != 0) {
            applyLineEnd(paint, lineFormat.char_(), lineFormat.else_(), lineFormat.goto_(), false);
        }
    }

    private void applyLineEnd(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap paint,
                              int lineEnd, int endWidth, int endLength, boolean start) {
        // Width and length codes map 0 to 2, 1 to 3 and any other value to 5; width 1 with length
        // 2 gives a 3 by 5 end.
        float endWidthSize, endLengthSize;
        if (endWidth == 0) endWidthSize = 2.0f;
        else if (endWidth == 1) endWidthSize = 3.0f;
        else endWidthSize = 5.0f;

        if (endLength == 0) endLengthSize = 2.0f;
        else if (endLength == 1) endLengthSize = 3.0f;
        else endLengthSize = 5.0f;

        // start true sets the end through if__4 or int__2, false through do__7 or new__2; codes
        // outside 1 to 5 add nothing.
        switch (lineEnd) {
            case 1:
                com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.a_2 openArrow
                        = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.a_2(endWidthSize, endLengthSize);
                if (start) {
                    paint.if__4(openArrow);
                } else {
                    paint.do__7(openArrow);
                }
                break;
            case 2:
                com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.a_2 shortArrow
                        = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.a_2(endWidthSize, endLengthSize);
                // Same as the open arrow but with if__5(0.9f) applied.
                shortArrow.if__5(0.9f);
                if (start) {
                    paint.if__4(shortArrow);
                } else {
                    paint.do__7(shortArrow);
                }
                break;
            case 3:
                if (start) {
                    paint.int__2(19);
                } else {
                    paint.new__2(19);
                }
                break;
            case 4:
                if (start) {
                    paint.int__2(18);
                } else {
                    paint.new__2(18);
                }
                break;
            case 5:
                com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path =
                        new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x();
                // Two segments run from (w/2, -len) and (-w/2, -len) to the origin, forming a V
                // whose tip is at the origin; w 3 and len 5 give (1.5, -5) and (-1.5, -5).
                path.do__22(new com.aspose.ms.System.Drawing.PointF(endWidthSize / 2, -endLengthSize),
                        new com.aspose.ms.System.Drawing.PointF(0.0f, 0.0f));
                path.do__22(new com.aspose.ms.System.Drawing.PointF(-endWidthSize / 2, -endLengthSize),
                        new com.aspose.ms.System.Drawing.PointF(0.0f, 0.0f));
                com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.l
                        arrowHead = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.l(
                        null, path);
                arrowHead.do__2(0);
                arrowHead.if__2(2);
                arrowHead.do__4(2, 2);
                if (start) {
                    paint.if__4(arrowHead);
                } else {
                    paint.do__7(arrowHead);
                }
                break;
        }
    }

    /**
     * Gates every draw and paint. getStrokeWidth returns 0 only for a none fill, so the width
     * check agrees with case_; the last check rejects a color whose long_() is true or whose
     * this_() is 0.
     */
    boolean isRenderable() {
        if (!case_())
            return false;
        if (getStrokeWidth() <= 0)
            return false;
        if (do__2().long_() || do__2().this_() == 0)
            return false;
        return true;
    }
}
