/*
 * Builds a TransformedGeometry for the node in a GeometryContext. The kind chooses between the
 * parent's geometry, a circle around the node bounds, or the bounds rectangle itself, and for
 * every kind except 0 the result is rescaled from the node bounds onto the rectangle passed in.
 * The centre stored with the geometry is taken from the node bounds after the AffineMatrix insets.
 * When stroke is requested, a scale about that centre is added, taken from the context's scale.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

public class ShapeGeometryBuilder implements Duplicable {
    private AffineMatrix transform;
    /**
     * Selects the shape in buildGeometry as 0, 1 or 2; any other value makes createGeometry throw
     * ArgumentOutOfRangeException.
     */
    private int kind;

    public Duplicable copy() {
        ShapeGeometryBuilder result = new ShapeGeometryBuilder();
        result.setKind(this.getKind());
        result.setTransform(this.getTransform().copy());
        return result;
    }

    public com.aspose.slides.internal.common.Geometry createGeometry(Rect rect, GeometryContext ctx, boolean withStroke) {
        // Each callee gets its own copy of the rectangle and the centre point, so none of them
        // shares an instance with the caller or with each other.
        PathPoint center = getCenter(ctx.getNode().getBounds()).copy();
        GeometryList paths = buildGeometry(ctx, rect.copy());
        com.aspose.slides.internal.common.TransformedGeometry geometry = new com.aspose.slides.internal.common.TransformedGeometry(paths, center.copy());
        if (withStroke) {
            geometry.setTransform(StrokeGeometry.createScaleAbout(ctx, center.copy()));
        }

        return geometry;
    }

    // Maps the "from" rectangle onto the "to" rectangle.
    private static com.aspose.slides.internal.common.TextureMap buildNormalizedTransform(Rect from, Rect to) {
        com.aspose.slides.internal.common.TextureMap matrix = new com.aspose.slides.internal.common.TextureMap();
        matrix.translate(-from.getOriginX(), -from.getOriginY(), 1);
        // A zero width or height in from makes this float division give an infinite or NaN factor
        // rather than throw.
        matrix.scale(to.getWidth() / from.getWidth(), to.getHeight() / from.getHeight(), 1);
        matrix.translate(to.getOriginX(), to.getOriginY(), 1);
        return matrix;
    }

    private PathPoint getCenter(Rect rect) {
        Rect bounds = getTransform().transformBounds(rect.copy()).copy();
        // Example: bounds at left 10, top 20, width 100, height 40, with all four AffineMatrix
        // values 0, give the centre (60, 40).
        return new PathPoint(bounds.getLeft() + bounds.getWidth() / 2, bounds.getTop() + bounds.getHeight() / 2);
    }

    private GeometryList buildGeometry(GeometryContext ctx, Rect rect) {
        GeometryList list;
        switch (getKind()) {
            case 0:
                list = buildEmptyGeometry(ctx);
                break;
            case 1:
                list = buildEllipse(ctx);
                break;
            case 2:
                list = buildDefaultGeometry(ctx);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        applyTransform(ctx, list, rect.copy());
        return list;
    }

    private static GeometryList buildDefaultGeometry(GeometryContext ctx) {
        GeometryList list = new GeometryList();
        list.add(PathNode.fromBounds(ctx.getNode().getBounds()));
        return list;
    }

    private static GeometryList buildEmptyGeometry(GeometryContext ctx) {
        GeometryList list;
        // Without a parent this kind yields an empty list; with a parent it returns the parent's
        // getGeometry result, which applyTransform leaves untouched for kind 0.
        if (ctx.getParentNode() == null) {
            list = new GeometryList();
        } else {
            list = ctx.getParentNode().getGeometry();
        }

        return list;
    }

    // Circle centred on the bounds that passes through their corners.
    private static GeometryList buildEllipse(GeometryContext ctx) {
        PathNode node = new PathNode();
        Rect rect = ctx.getNode().getBounds();
        PathPoint center = new PathPoint(rect.getLeft() + rect.getWidth() / 2, rect.getTop() + rect.getHeight() / 2);
        // Example: bounds 0, 0, 6, 8 give centre (3, 4), radius 5, and a circle rectangle at -2,
        // -1 of size 10 by 10.
        float radius = (float) MathHelper.sqrt((rect.getLeft() - center.getX()) * (rect.getLeft() - center.getX()) + (rect.getTop() - center.getY()) * (rect.getTop() - center.getY()));
        Rect circle = new Rect(center.getX() - radius, center.getY() - radius, radius * 2, radius * 2);
        node.addSegments(new com.aspose.slides.internal.render.EllipseSegment(circle.copy()));
        GeometryList list = new GeometryList();
        list.add(node);
        return list;
    }

    private void applyTransform(GeometryContext ctx, GeometryList list, Rect rect) {
        // Kind 0 is skipped because its list comes from the parent node and is not built from this
        // node's bounds.
        if (getKind() != 0) {
            list.applyTransform(buildNormalizedTransform(ctx.getNode().getBounds(), rect.copy()));
        }
    }

    public boolean supportsTransform() {
        return true;
    }

    public AffineMatrix getTransform() {
        if (transform == null) {
            transform = new AffineMatrix();
        }

        return transform;
    }

    public void setTransform(AffineMatrix transform) {
        this.transform = transform;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
