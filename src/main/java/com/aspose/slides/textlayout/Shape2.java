/*
 * Abstract drawable base holding a position, size and margins, from which getBounds derives the
 * content rectangle. Subclasses supply getSegments, and drawAt stores the position before
 * collecting segments so they see the new location. Setters write into the existing position
 * object, and getters return the stored objects themselves, so mutating a returned value changes
 * the shape.
 */
package com.aspose.slides.textlayout;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.rendering.layout.core.Drawable;

public abstract class Shape2 implements Drawable  {
    private PathPoint position;
    private SizeF size;
    private Margins margins;

    public PathPoint getPosition() {
        return position;
    }

    public void copyPositionTo(PathPoint position) {
        // Copies the argument into this shape's position; it behaves identically to
        // copyPositionInto.
        position.copyTo(this.position);
    }

    public SizeF getSize() {
        return size;
    }

    public Margins getMargins() {
        return margins;
    }

    public void copyMarginsTo(Margins margins) {
        margins.copyTo(this.margins);
    }

    {
        position = PathPoint.ORIGIN.clone();
        size = SizeF.EMPTY.copy();
        margins = new Margins();
    }

    public Rect getBounds() {
        // Insets by the margins: position (10,20), size 100×50 and 5 on every side give Rect(15,
        // 25, 90, 40). getSize may be overridden, as TextPortion does.
        return (new Rect(getPosition().getX() + getMargins().left, getPosition().getY() + getMargins().top,
                getSize().getWidth() - getMargins().left - getMargins().right, getSize().getHeight() - getMargins().top - getMargins().bottom));
    }


    public void copyPositionInto(PathPoint position) {
        position.copyTo(this.position);
    }

    public void setPosition(float x, float y) {
        copyPositionInto(new PathPoint(x, y));
    }

    public void offsetY(float yOffset) {
        setPosition(getPosition().getX(), getPosition().getY() + yOffset);
    }

    public void offsetX(float xOffset) {
        setPosition(getPosition().getX() + xOffset, getPosition().getY());
    }

    public abstract Element[] getSegments();

    public void drawAt(ShapeNode rootShape, PathPoint position) {
        copyPositionInto(position.clone());
        rootShape.appendElements(getSegments());
    }

    public void drawAtCoords(ShapeNode rootShape, float x, float y) {
        drawAt(rootShape, new PathPoint(x, y));
    }
}
