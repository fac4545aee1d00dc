/*
 * Turns a segment's fill into drawable elements. fillShapes hands the segment to the fill's holder
 * and collects the shapes it returns. strokeShapes builds a single rectangle over the segment's
 * position and size, with a pen made from the fill's paint, but only when that paint is of the
 * gradient kind. Both methods return an empty array when there is no fill.
 */
package com.aspose.slides.pbdb106a0.p7cce53cf.pbdb106a0.gradient;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.drawing.PenWrapper;
import com.aspose.slides.internal.layout.core.GradientBrushBase;
import com.aspose.slides.internal.layout.core.SegmentContext;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.internal.render.GeometryShape;
import com.aspose.slides.imaging.bitmap.Rect;

public class GradientFiller {
    protected GradientBrushBase gradient;

    public GradientFiller(GradientBrushBase gradientBrushBase) {
        this.gradient = gradientBrushBase;
    }

    public Element[] fillShapes(SegmentContext segmentContext) {
        ArrayList arrayList = new ArrayList();
        FillInfo fill = segmentContext.getFill();
        // A missing fill or a missing holder yields an empty array rather than null.
        if (fill != null && fill.holder != null) {
            Element.addShapes(arrayList, fill.holder.toShapes(segmentContext));
        }
        return (Element[]) arrayList.toArray();
    }

    public Element[] strokeShapes(SegmentContext segmentContext) {
        FillInfo fill = segmentContext.getFill();
        ArrayList arrayList = new ArrayList();
        if (fill != null && Paint.sameKind(fill.paint, Paint.GRADIENT) && fill.paint != null) {
            // The rectangle starts at the segment's position and spans its size, so it covers the
            // segment's whole bounding box.
            GeometryList geometry = GeometryList.createRect(new Rect(segmentContext.getPosition().getPoint(), segmentContext.getSize().getExtent()));
            geometry.setPen(new PenWrapper(fill.paint));
            GeometryShape geometryShape = new GeometryShape();
            geometryShape.setGeometry(geometry);
            arrayList.addItem(geometryShape);
        }
        return (Element[]) arrayList.toArray();
    }
}
