/*
 * Computes the bounding rectangle of an element tree by walking it as a visitor. Each leaf element
 * contributes a rectangle or a point. Container visits push a matrix onto a layer stack, and sized
 * items push half their width onto a size stack. Each contribution is inflated and transformed by
 * the top entries before it is united into currentTransform. buildTransform resets this state,
 * runs the walk and returns the result.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.TextureMap;

import java.util.Iterator;

public class TransformBuilderVisitor extends ElementVisitor {
    private PathBuilder pathBuilder;
    private Rect currentTransform = new Rect();
    private Stack sizeStack = new Stack();
    /**
     * Stays false until the first rectangle arrives, so that rectangle replaces the starting one
     * instead of being united with it.
     */
    private boolean dirty;
    private Stack layerStack = new Stack();

    public void visitShape(ShapeNode shape) {
    }

    public void leaveShape(ShapeNode shape) {
    }

    public void visitShapeNode(ShapeNode2 node) {
        pushLayer(node);
    }

    // Pushes the element's matrix, combined with the enclosing one when there is any.
    private void pushLayer(Point2 point) {
        TextureMap layer = point.getContent();
        if (layer == null) {
            layer = new TextureMap();
        }
        if (this.layerStack.size() > 0) {
            // The combine works on layer.copy(), so the element's own matrix is left alone. The
            // pushed entry already includes the enclosing matrices, so applyTransform only needs
            // the top.
            TextureMap last = (TextureMap) this.layerStack.peek();
            TextureMap hint = layer.copy();
            hint.combine(last, 1);
            this.layerStack.push(hint);
            return;
        }
        // At the outermost level the element's own matrix object is pushed as it is.
        this.layerStack.push(layer);
    }

    public void leaveShapeNode(ShapeNode2 node) {
        popLayer();
    }

    private void popLayer() {
        this.layerStack.pop();
    }

    public void visitStyledRun(StyledTextRun run) {
        // The run's layer is pushed and popped here, around its own box, rather than in a separate
        // leave method.
        pushLayer(run);
        applyTransform(run.getBounds().copy());
        popLayer();
    }

    public void visitSizedItem(GeometryList list) {
        pushLayer(list);
        // Example: a size of width 6 pushes 3, so every rectangle below it grows by 3 on each side
        // before it is transformed. Items without a size push 0, which keeps the pop in
        // leaveSizedItem balanced.
        if (list.getSize() != null) {
            this.sizeStack.push(Float.valueOf(list.getSize().getWidth() / 2.0f));
        } else {
            this.sizeStack.push(Float.valueOf(0.0f));
        }
    }

    public void leaveSizedItem(GeometryList list) {
        this.sizeStack.pop();
        popLayer();
    }

    public void visitPath(PathNode path) {
    }

    public void leavePath(PathNode path) {
    }

    public void visitPathSegments(PathSegments segments) {
        Iterator it = segments.getPoints().iterator();
        while (it.hasNext()) {
            applyPoint(((PathPoint) it.next()).copy());
        }
    }

    public void visitPathGeometry(PathGeometry geometry) {
        applyTransform(getPathBuilder().build(geometry).copy().copy());
    }

    public void visitAdjustment(ArcAngles adjustment) {
        applyTransform(adjustment.getBounds().copy());
    }

    public void visitElementInfo(ElementInfo info) {
        applyPoint(info.getPosition().copy());
    }

    public void visitLabelNode(LabelNode label) {
        applyPoint(label.getAnchor().copy());
    }

    public void visitTextShape(TextShape shape) {
        applyTransform(shape.computeBounds().copy());
    }

    public void visitPdfMatrix(PdfMatrix matrix) {
        applyTransform(matrix.computeBounds().copy());
    }

    public void visitMultiLineLabel(MultiLineLabel label) {
        applyTransform(label.computeBounds().copy());
    }

    public boolean isVisible(Element layer) {
        return true;
    }

    public Rect buildTransform(Element element) {
        // Copies the empty rectangle into the result and clears dirty, so each call starts fresh.
        // The returned rectangle is the field itself, which the next call overwrites.
        Rect.EMPTY.set(this.currentTransform);
        this.dirty = false;
        if (element == null) {
            return Rect.EMPTY;
        }
        element.accept(this);
        return this.currentTransform;
    }

    // Inflates and transforms the rectangle by the current stacks, then unites it into the accumulated bounds.
    private void applyTransform(Rect rect) {
        if (this.sizeStack.size() > 0) {
            float halfSize = ((Float) this.sizeStack.peek()).floatValue();
            Rect.inflate(rect.copy(), halfSize, halfSize).set(rect);
        }
        if (this.layerStack.size() > 0) {
            ((TextureMap) this.layerStack.peek()).transform(rect.copy()).set(rect);
        }
        if (this.dirty) {
            Rect.union(this.currentTransform.copy(), rect.copy()).set(this.currentTransform);
            return;
        }
        rect.set(this.currentTransform);
        this.dirty = true;
    }

    private void applyPoint(PathPoint point) {
        // A point becomes a rectangle at that point with SizeF.bounds as its size, so it goes
        // through the same inflate and transform steps.
        applyTransform(new Rect(point.copy(), SizeF.bounds.copy()));
    }

    private PathBuilder getPathBuilder() {
        if (this.pathBuilder == null) {
            this.pathBuilder = new PathBuilder();
        }
        return this.pathBuilder;
    }
}
