/*
 * Holds four edge entries, each a paint and a float, and turns them into one block shape per side
 * of a shape's bounding rectangle. Both constructors fill every slot with the same paint and
 * scale, and setStop later replaces a single slot. toShapes collects the results in slot order, so
 * the returned array lists the left side, then the top, the right and the bottom.
 */
package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.gradient;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.textlayout.Shape2;
import com.aspose.slides.callout.Element;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

public class GradientStops {
    private Paint color;
    private float scale;
    /**
     * Slot 0 is the left edge, running bottom to top; slot 1 is the top, left to right; slot 2 is
     * the right, top to bottom; slot 3 is the bottom, right to left.
     */
    private LinearGradientSegment[] stops = new LinearGradientSegment[4];

    public Paint getColor() {
        return this.color;
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * The defaults are Paint.NONE and a scale of 1.
     */
    public GradientStops() {
        this.color = Paint.NONE;
        this.scale = 1.0f;
        for (int i = 0; i < 4; i++) {
            this.stops[i] = new LinearGradientSegment(getColor(), getScale());
        }
    }

    public GradientStops(Paint paint, float f) {
        this.color = paint;
        this.scale = f;
        for (int i = 0; i < 4; i++) {
            this.stops[i] = new LinearGradientSegment(getColor(), getScale());
        }
    }

    /**
     * i must be between 0 and 3, or the array store throws. The float becomes the new segment's
     * opacity.
     */
    public void setStop(int i, Paint paint, float f) {
        LinearGradientSegment linearGradientSegment = new LinearGradientSegment(paint, f);
        this.stops[i] = linearGradientSegment;
    }

    // Builds one segment per side of the shape's bounds, walking around the rectangle.
    public Element[] toShapes(Shape2 shape) {
        ArrayList arrayList = new ArrayList();
        // The bounds come from the shape's position and size, and all four sides are derived from
        // them.
        Rect rect = new Rect(shape.getPosition().getPoint(), shape.getSize().getExtent());
        if (this.stops[0] != null) {
            Element.addShapes(arrayList, this.stops[0].buildShapes(new PathPoint(rect.getLeft(), rect.getBottom()), new PathPoint(rect.getLeft(), rect.getTop())));
        }
        if (this.stops[1] != null) {
            Element.addShapes(arrayList, this.stops[1].buildShapes(new PathPoint(rect.getLeft(), rect.getTop()), new PathPoint(rect.getRight(), rect.getTop())));
        }
        if (this.stops[2] != null) {
            Element.addShapes(arrayList, this.stops[2].buildShapes(new PathPoint(rect.getRight(), rect.getTop()), new PathPoint(rect.getRight(), rect.getBottom())));
        }
        if (this.stops[3] != null) {
            Element.addShapes(arrayList, this.stops[3].buildShapes(new PathPoint(rect.getRight(), rect.getBottom()), new PathPoint(rect.getLeft(), rect.getBottom())));
        }
        return (Element[]) arrayList.toArray();
    }
}
