/*
 * Holds a text form field's start text, fixed extent and rich-mode flag. Its bounds start at the
 * position inherited from LabelBase and take their size from the extent.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A text form field of a fixed extent at the label position; rich mode keeps formatted text.
 */
public class TextShape extends LabelBase {
    private final SizeF extent = new SizeF();
    private final boolean richMode;

    public TextShape(PathPoint position, String text, SizeF extent, boolean richMode) {
        super(position, text);
        extent.copyTo(this.extent);
        this.richMode = richMode;
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitTextShape(this);
    }

    public SizeF getExtent() {
        return this.extent;
    }

    public boolean isRichMode() {
        return this.richMode;
    }

    /**
     * For example, position (10, 20) with extent 100 × 30 passes 10, 20, 100 and 30 to Rect, in
     * the same argument pattern that PdfMatrix uses.
     */
    public Rect computeBounds() {
        return new Rect(getPosition().getX(), getPosition().getY(), this.extent.getWidth(), this.extent.getHeight());
    }
}
