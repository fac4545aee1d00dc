/*
 * A run of text with a font, fill and outline paint, a position, a size and an outline width,
 * visited as an element of the tree. It also carries optional layout data, a style list, a matrix
 * that TransformBuilderVisitor uses as its layer, a shape link and opaque user data. Position and
 * size are owned copies, and appendText and clearText let a caller grow or reset the run in place.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.slides.util.drawing.Font;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.slides.util.drawing.TextureMap;

public class StyledTextRun extends Element implements Point2 {
    private Object userData;
    /**
     * The font, paints and outline width are fixed at construction; only the text, position, size
     * and attached data can change.
     */
    private final Font font;
    private final Color fillColor;
    private final Brush fillBrush;
    private final Color outlineColor;
    private final Pen outlineBrush;
    private PathPoint position = PathPoint.ORIGIN.copy();
    private SizeF size = SizeF.bounds.copy();
    private String text;
    private TextureMap layoutInfo;
    private GeometryList style;
    private TextToken layout;
    private final float outlineWidth;
    private PointPairHolder shapeRef;

    public StyledTextRun(Font font, Color color, Color outlineColor, PathPoint position, String text, SizeF size, float outlineWidth) {
        // Arguments are checked in the order font, color, outlineColor, text, and the first null
        // one is reported by name; position and size are not checked.
        if (font == null) {
            throw new ArgumentNullException("font");
        } else if (color == null) {
            throw new ArgumentNullException("color");
        } else if (outlineColor == null) {
            throw new ArgumentNullException("outlineColor");
        } else if (text != null) {
            this.font = font;
            this.fillColor = color;
            // Both paints are built here as solid fills from the given colors, so the colors and
            // the paints agree.
            SolidBrush brush = new SolidBrush(color);
            this.fillBrush = brush;
            this.outlineColor = outlineColor;
            this.outlineBrush = new Pen(new SolidBrush(outlineColor));
            position.copyTo(this.position);
            this.text = text;
            size.copyTo(this.size);
            this.outlineWidth = outlineWidth;
        } else {
            throw new ArgumentNullException("text");
        }
    }

    public StyledTextRun(Font font, Brush fillBrush, Pen outlineBrush, PathPoint position, String text, SizeF size, float outlineWidth) {
        if (font == null) {
            throw new ArgumentNullException("font");
        } else if (text != null) {
            this.font = font;
            // The brush and pen are taken as given, and both colors become Color.EMPTY, so code
            // using this form should read the paints rather than the colors.
            this.fillBrush = fillBrush;
            this.outlineBrush = outlineBrush;
            position.copyTo(this.position);
            this.text = text;
            size.copyTo(this.size);
            this.outlineWidth = outlineWidth;
            this.fillColor = Color.EMPTY;
            this.outlineColor = Color.EMPTY;
        } else {
            throw new ArgumentNullException("text");
        }
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitStyledRun(this);
    }

    public Font getFont() {
        return this.font;
    }

    public Color getFillColor() {
        return this.fillColor;
    }

    public Brush getFillBrush() {
        return this.fillBrush;
    }

    public Color getOutlineColor() {
        return this.outlineColor;
    }

    public Pen getOutlineBrush() {
        return this.outlineBrush;
    }

    public PathPoint getPosition() {
        return this.position;
    }

    public PathPoint getShapeRef() {
        return new PathPoint(getY(), getX());
    }

    public void setPosition(PathPoint value) {
        value.copyTo(this.position);
    }

    public String getText() {
        return this.text;
    }

    /**
     * Left edge of the glyphs: the position's x minus the font's left bearing. getRight adds the
     * right bearing instead.
     */
    public float getX() {
        return this.position.getX() - this.font.getLeftBearing();
    }

    public float getRight() {
        return this.position.getX() + this.font.getRightBearing();
    }

    public float getY() {
        return this.position.getY();
    }

    public TextureMap getContent() {
        return this.layoutInfo;
    }

    public void setContent(TextureMap value) {
        this.layoutInfo = value;
    }

    public GeometryList getStyle() {
        return this.style;
    }

    public void setStyle(GeometryList value) {
        this.style = value;
    }

    public void setSize(SizeF value) {
        value.copyTo(this.size);
    }

    public SizeF getSize() {
        return this.size;
    }

    public TextToken getLayoutData() {
        return this.layout;
    }

    public void setLayoutData(TextToken value) {
        this.layout = value;
    }

    /**
     * Writes the same field as setLayoutData.
     */
    public void setLink(TextToken value) {
        this.layout = value;
    }

    public float getOutlineWidth() {
        return this.outlineWidth;
    }

    public void appendText(String txt, float w) {
        this.text = StringHelper.concat(this.text, txt);
        // Replaces the size with a new object widened by w at the same height, so a SizeF taken
        // earlier from getSize keeps the old width.
        this.size = new SizeF(this.size.getWidth() + w, this.size.getHeight());
    }

    public void clearText() {
        this.text = "";
        // Unlike appendText, this resets the size by copying SizeF.bounds into the existing
        // object.
        SizeF.bounds.copyTo(this.size);
    }

    public Rect getBounds() {
        // Built from getX and getY, so the box includes the left-bearing shift;
        // TransformBuilderVisitor unites this box into its result.
        return new Rect(getY(), getX(), getSize().getWidth(), getSize().getHeight());
    }

    public Object getUserData() {
        return this.userData;
    }

    public void setUserData(Object value) {
        this.userData = value;
    }

    public PointPairHolder getShape() {
        return this.shapeRef;
    }

    public void setShape(PointPairHolder value) {
        this.shapeRef = value;
    }

    // The members under the names 002's SVG writer calls.
    public PathPoint case_() { return getPosition(); }
    public Font for_() { return getFont(); }
    public Color int_() { return getFillColor(); }
    public String char_() { return getText(); }
}
