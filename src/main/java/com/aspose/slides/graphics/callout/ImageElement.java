package com.aspose.slides.graphics.callout;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.TextureMap;
import com.aspose.slides.pbdb106a0.brushes.ImageSource;

import java.awt.geom.Point2D;

/**
 * A picture of the page scene: its encoded bytes placed at an origin with a size, optionally
 * cropped, keyed out by a colour range, and linked.
 */
public class ImageElement extends Element {
    private final PathPoint origin;
    private final SizeF size;
    private final byte[] imageData;
    private final RelativeRect crop;
    private final ColorRange chromaKey;
    private TextToken hyperlink;

    public ImageElement(Point2D.Float origin, SizeF size, byte[] imageData, RelativeRect crop, ColorRange chromaKey) {
        this.origin = PathPoint.fromPoint(origin);
        this.size = size.copy();
        this.imageData = imageData;
        this.crop = crop;
        this.chromaKey = chromaKey;
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitImage(this);
    }

    public PathPoint getOrigin() {
        return this.origin;
    }

    public SizeF getSizeRecord() {
        return this.size;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    public RelativeRect getCrop() {
        return this.crop;
    }

    public ColorRange getChromaKey() {
        return this.chromaKey;
    }

    public TextToken getHyperlink() {
        return this.hyperlink;
    }

    public void setHyperlink(TextToken value) {
        this.hyperlink = value;
    }

    /** The slides' image type code of the bytes (4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF, 1 EMF, 2 WMF, 0 other). */
    public int getImageType() {
        ImageSource source = new ImageSource(this.imageData);
        try {
            return source.getFormat();
        } finally {
            source.dispose();
        }
    }

    // The members under the names the PDF page writer calls: the picture's rectangle, its
    // transform (a picture carries none: its rectangle is in the space of its parent), the
    // picture itself, whether it stands in a line of text (never) and its hyperlink.
    public Rect getBounds() { return new Rect(getOrigin(), getSizeRecord()); }
    public TextureMap getTransform() { return null; }
    public ImageElement getImage() { return this; }
    public boolean isInline() { return false; }
    public TextToken getAltText() { return getHyperlink(); }

    // The members under the names 002's SVG writer calls.
    public int new_() { return getImageType(); }
    public PathPoint do__10() { return getOrigin(); }
    public SizeF if__5() { return getSizeRecord(); }
    public byte[] int_() { return getImageData(); }
    public TextToken byte_() { return getHyperlink(); }
    public RelativeRect try_() { return getCrop(); }
}
