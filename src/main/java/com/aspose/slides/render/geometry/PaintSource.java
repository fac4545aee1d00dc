/*
 * Builds a filled geometry from a list of ColorStop items. render takes bounds from the context,
 * transformed by the matrix when one is set, and asks the Duplicable geometry factory for a
 * Geometry. It then attaches the segments made from the stops, and the fill mode. Segment building
 * allocates the array, writes optional start and end caps, fills in the stops between them, and
 * finally reverses the values when the geometry asks for it. A start cap is added when the first
 * stop's parameter is not 0, and an end cap when the last stop's parameter is not 1.
 */
package com.aspose.slides.render.geometry;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.compat.runtime.base.shared.common.collections.helpers.CollectionUtils;
import com.aspose.slides.graphics.drawing.Geometry;
import com.aspose.slides.graphics.drawing.PathSegment;
import com.aspose.slides.graphics.drawing.RenderCode;
import com.aspose.slides.graphics.drawing.RenderResult;
import com.aspose.slides.colortransform.ColorChoice;
import com.aspose.slides.imaging.bitmap.Rect;

import java.util.Iterator;

public class PaintSource extends TransformBase {
    private Duplicable geometry;
    private ArrayList items;
    private boolean closed;
    /**
     * Unless it is changed, render passes fill mode 3 to the geometry.
     */
    private int fillMode = 3;
    private AffineMatrix matrix;

    public RenderResult render(RenderContext context) {
        Rect bounds = getBoundsFor(context).getBounds();
        Geometry geometry = getGeometry().createGeometry(bounds.getBounds(), context, isClosed());
        geometry.setSegments(buildSegments(context));
        geometry.setFillMode(getFillMode());
        return geometry;
    }

    public void applyColor(ColorChoice color) {
        Iterator iterator = CollectionUtils.iterator(getItems());
        while (iterator.hasNext()) {
            ((ColorStop) iterator.next()).getPaint().applyColor(color);
        }
    }

    public TransformBase copy() {
        PaintSource source = new PaintSource();
        source.setClosed(isClosed());
        source.setFillMode(getFillMode());
        Iterator iterator = CollectionUtils.iterator(getItems());
        while (iterator.hasNext()) {
            ColorStop item = (ColorStop) iterator.next();
            // Stops are added by reference, so the copy and the original share the same ColorStop
            // objects.
            source.getItems().addItem(item);
        }
        source.setGeometry(getGeometry().copy());
        // getMatrix creates a default AffineMatrix on this instance when none was set; after that,
        // getBoundsFor on the original also takes the transformBounds branch.
        source.setMatrix(getMatrix().copy());
        return source;
    }

    public RenderCode getCode(RenderContext context) {
        return RenderCode.SUPPORTED;
    }

    private Rect getBoundsFor(RenderContext context) {
        Rect result = new Rect();
        // Testing the field instead of calling getMatrix means rendering without a matrix creates
        // none and simply copies the context bounds.
        if ((this.matrix != null)) {
            getMatrix().transformBounds(context.getBounds().getBounds()).copyTo(result);
        } else {
            context.getBounds().copyTo(result);
        }
        return result;
    }

    private PathSegment[] buildSegments(RenderContext context) {
        // With no stops, the geometry receives null segments.
        if (getItems().size() == 0)
            return null;
        PathSegment[] result = allocateSegments();
        applyEndpoints(result, context);
        fillSegments(result, context);
        reverseSegments(result);
        return result;
    }

    // Swaps the values end to end while keeping each slot's own flag
    private void reverseSegments(PathSegment[] result) {
        if (!getGeometry().isReversed())
            return;
        // Four slots run i = 0 and 1, swapping 0 with 3 and 1 with 2. Three slots also reach i = 1
        // since 1 < 1.5, which swaps the middle slot with itself.
        for (int i = 0; i < result.length / 2f; i++) {
            RenderCode temp = result[i].getPoint();
            int last = result.length - 1 - i;
            result[i] = new PathSegment(result[last].getPoint(), result[i].getFlag());
            result[last] = new PathSegment(temp, result[last].getFlag());
        }
    }

    private PathSegment[] allocateSegments() {
        // Stops at 0.2, 0.5 and 1.0 give a start cap only, so the array has 4 slots: index 0 for
        // the cap and 1 to 3 for the stops.
        int length = getItems().size();
        if (hasStartCap())
            length++;
        if (hasEndCap())
            length++;
        return new PathSegment[length];
    }

    private void fillSegments(PathSegment[] result, RenderContext context) {
        // Stops start at index 1 when a start cap occupies slot 0.
        int resultIndex = hasStartCap() ? 1 : 0;
        for (int i = 0; i < getItems().size(); i++)
            result[resultIndex + i] = ((ColorStop)getItems().get_Item(i)).toSegment(context.getGuides(), context.getColorTransform());
    }

    private void applyEndpoints(PathSegment[] result, RenderContext context) {
        // The caps reuse the first and last stop but are evaluated at the fixed positions 0 and 1.
        if (hasStartCap())
            result[0] = getFirstItem().toSegmentAt(0f, context.getGuides(), context.getColorTransform());
        if (hasEndCap())
            result[result.length - 1] = getLastItem().toSegmentAt(1f, context.getGuides(), context.getColorTransform());
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public ArrayList getItems() {
		if( items == null )
			items = new ArrayList();
		return items;
	}
    public void setItems(ArrayList items) {
        this.items = items;
    }

    public Duplicable getGeometry() {
		if( geometry == null )
			geometry = new AngleGeometry();
		return geometry;
	}
    public void setGeometry(Duplicable geometry) {
        this.geometry = geometry;
    }

    public AffineMatrix getMatrix() {
		if( matrix == null )
			matrix = new AffineMatrix();
		return matrix;
	}

    public void setMatrix(AffineMatrix matrix) {
        this.matrix = matrix;
    }

    private boolean hasStartCap() {
        return getFirstItem() != null && getFirstItem().getParameter().getValue() != 0f;
    }

    private boolean hasEndCap() {
        return getLastItem() != null && getLastItem().getParameter().getValue() != 1;
    }

    private ColorStop getFirstItem() {
        if (getItems().size() == 0)
            return null;
        return (ColorStop) getItems().get_Item(0);
    }

    private ColorStop getLastItem() {
        if (getItems().size() == 0)
            return null;
        return (ColorStop) getItems().get_Item(getItems().size() - 1);
    }
}
