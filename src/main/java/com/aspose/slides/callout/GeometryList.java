package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.slides.util.drawing.TextureMap;

/**
 * A painted path: its children are PathNode figures, painted with the fill and the stroke after
 * the transform and inside the clip. Fill mode 0 is alternate (even-odd), 1 is winding.
 */
public class GeometryList extends Node implements Point2 {
    private Brush fill;
    private Pen stroke;
    private GeometryList clip;
    private TextureMap transform;
    private TextToken hyperlink;
    private int fillMode;

    public static GeometryList fromRect(Rect rect) {
        GeometryList list = new GeometryList();
        list.add(PathNode.fromBounds(rect.copy()));
        return list;
    }

    public static GeometryList createRect(Rect rect) {
        return fromRect(rect);
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitSizedItem(this);
        super.accept(visitor);
        visitor.leaveSizedItem(this);
    }

    public void addPath(PathNode path) {
        add(path);
    }

    public Brush getFill() {
        return this.fill;
    }

    public void setFill(Brush value) {
        this.fill = value;
    }

    public Pen getStroke() {
        return this.stroke;
    }

    public void setStroke(Pen value) {
        this.stroke = value;
    }

    /**
     * The pen decides how far the painted path reaches past its outline; null when not stroked.
     */
    public Pen getSize() {
        return this.stroke;
    }

    public GeometryList getClip() {
        return this.clip;
    }

    public void setClip(GeometryList value) {
        this.clip = value;
    }

    public GeometryList getStyle() {
        return this.clip;
    }

    public void setStyle(GeometryList value) {
        this.clip = value;
    }

    public TextureMap getTransform() {
        return this.transform;
    }

    public void setTransform(TextureMap value) {
        this.transform = value;
    }

    public TextureMap getContent() {
        return this.transform;
    }

    public void setContent(TextureMap value) {
        this.transform = value;
    }

    public TextToken getHyperlink() {
        return this.hyperlink;
    }

    public void setHyperlink(TextToken value) {
        this.hyperlink = value;
    }

    public void setLink(TextToken value) {
        this.hyperlink = value;
    }

    public int getFillMode() {
        return this.fillMode;
    }

    public void setFillMode(int value) {
        this.fillMode = value;
    }

    public int getFillRule() {
        return this.fillMode;
    }

    public boolean isEmpty() {
        return getChildCount() == 0;
    }

    /**
     * True when the list has figures and every figure in it is closed.
     */
    public boolean isClosed() {
        if (isEmpty()) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            Element child = getChild(i);
            if (child instanceof PathNode && !((PathNode) child).isClosed()) {
                return false;
            }
        }
        return true;
    }
}
