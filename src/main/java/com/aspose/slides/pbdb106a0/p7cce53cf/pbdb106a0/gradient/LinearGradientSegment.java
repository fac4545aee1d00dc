/*
 * One side's paint and opacity, turned into a single block geometry between two points.
 * buildShapes wraps the paint in a PaintWrapper, applies the opacity to the block's stops, and
 * returns a one-element array holding that block as a GeometryShape.
 */
package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.gradient;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.drawing.PaintWrapper;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.internal.render.GeometryShape;
import com.aspose.slides.imaging.bitmap.PathPoint;

public class LinearGradientSegment {
    public Paint color;
    /**
     * Set from the constructor's float argument; GradientStops passes its scale here.
     */
    public float opacity;

    public LinearGradientSegment(Paint paint, float f) {
        this.color = paint;
        this.opacity = f;
    }

    public Element[] buildShapes(PathPoint pathPoint, PathPoint pathPoint2) {
        ArrayList arrayList = new ArrayList();
        GeometryList block = GeometryList.createBlock(pathPoint.getPoint(), pathPoint2.getPoint());
        block.setPaint(new PaintWrapper(this.color));
        block.getStops().setOpacity(this.opacity);
        GeometryShape geometryShape = new GeometryShape();
        geometryShape.setGeometry(block);
        arrayList.addItem(geometryShape);
        return (Element[]) arrayList.toArray();
    }
}
