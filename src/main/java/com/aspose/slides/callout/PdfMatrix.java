package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A check box form field: a square of side size at the label position, checked or not.
 */
public class PdfMatrix extends LabelBase {
    private boolean checked;
    private float size = DEFAULT_SIZE;
    /**
     * Side of the box in points when the record gives none.
     */
    public static final float DEFAULT_SIZE = 10.0f;

    public void accept(ElementVisitor visitor) {
        visitor.visitPdfMatrix(this);
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }

    public float getSize() {
        return this.size;
    }

    public void setSize(float value) {
        this.size = value;
    }

    public Rect computeBounds() {
        return new Rect(getPosition().getX(), getPosition().getY(), this.size, this.size);
    }

    public Rect getBounds() {
        return computeBounds();
    }
}
