package com.aspose.slides.graphics.callout;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.LabelBase;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A push button form field: its caption and its size at the label position.
 */
public class Button extends LabelBase {
    private String caption = "";
    private final SizeF size = new SizeF();

    /**
     * The page visitors have no button hook: a button takes no part in a visit.
     */
    public void accept(ElementVisitor visitor) {
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    public SizeF getSizeRecord() {
        return this.size;
    }

    public void setSize(SizeF value) {
        value.copyTo(this.size);
    }

    public Rect computeBounds() {
        return new Rect(getPosition().getX(), getPosition().getY(), this.size.getWidth(), this.size.getHeight());
    }
}
