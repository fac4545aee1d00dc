/*
 * Base for positioned text labels. It holds the text, an owned position, visibility, a name and an
 * optional parent shape. Each subclass says how big it is through computeBounds.
 */
package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

public abstract class LabelBase extends Element {
    private String text;
    private PathPoint position = PathPoint.ORIGIN.copy();
    private boolean visible = true;
    private String name = "";
    private ShapeNode2 parentShape = null;
    private boolean hasParent = false;
    private static final boolean DEFAULT_FLAG = true;
    public static final float DEFAULT_SCALE = 1.75f;

    protected LabelBase(PathPoint position, String text) {
        // Copies into the field, so later changes to the caller's point don't move the label;
        // setPosition does the same, but getPosition hands out the live field.
        position.copyTo(this.position);
        this.text = text;
    }

    protected LabelBase() {
    }

    public PathPoint getPosition() {
        return this.position;
    }

    public void setPosition(PathPoint value) {
        value.copyTo(this.position);
    }

    public abstract Rect computeBounds();

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public boolean isHasParent() {
        return this.hasParent;
    }

    public void setHasParent(boolean value) {
        this.hasParent = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ShapeNode2 getParentShape() {
        return this.parentShape;
    }

    public void setParentShape(ShapeNode2 value) {
        this.parentShape = value;
        // Keeps hasParent in step with the reference; setHasParent can still change the flag on
        // its own.
        this.hasParent = this.parentShape != null;
    }
}
