/*
 * Defines the callbacks an element calls on itself while a scene is walked. For example,
 * GeometryList.accept calls visitSizedItem, then its children, then leaveSizedItem. Each entry
 * method only calls the hook methods that stand for the same step, in a fixed order, so a subclass
 * gets its call whichever hook name it overrides. A subclass that overrides an entry method
 * replaces that whole chain, and its hooks then run only if it calls super. No state is kept, and
 * every method returns nothing except isVisible, which answers true.
 */
package com.aspose.slides.callout;

import com.aspose.slides.graphics.callout.ImageElement;

/**
 * Visitor over the scene model. Containers call visit before and leave after their children.
 * Each visit method hands on to the other names its subclasses use for the same step (each
 * subclass overrides one name per step); all of them do nothing here.
 */
public abstract class ElementVisitor {
    /**
     * Runs drawPath before do__3; a subclass that overrides both gets both calls, in that order.
     */
    public void visitShape(ShapeNode shape) {
        drawPath(shape);
        do__3(shape);
    }

    public void do__3(ShapeNode shape) {
    }

    public void drawPath(ShapeNode shape) {
    }

    public void leaveShape(ShapeNode shape) {
        drawShape(shape);
        if__3(shape);
    }

    public void if__3(ShapeNode shape) {
    }

    public void drawShape(ShapeNode shape) {
    }

    public void visitShapeNode(ShapeNode2 node) {
        drawHyperlink(node);
        beginField(node);
        do__5(node);
    }

    public void do__5(ShapeNode2 node) {
    }

    public void drawHyperlink(ShapeNode2 node) {
    }

    public void beginField(ShapeNode2 node) {
    }

    /**
     * Ends the hyperlink before the field, the same order visitShapeNode began them in, not the
     * reverse.
     */
    public void leaveShapeNode(ShapeNode2 node) {
        endHyperlink(node);
        endField(node);
        if__4(node);
    }

    public void if__4(ShapeNode2 node) {
    }

    public void endHyperlink(ShapeNode2 node) {
    }

    public void endField(ShapeNode2 node) {
    }

    /**
     * visitPicture is a hook of this step despite its name; it gets the run after drawTextRun.
     */
    public void visitStyledRun(StyledTextRun run) {
        drawTextRun(run);
        visitPicture(run);
        do__6(run);
    }

    public void do__6(StyledTextRun run) {
    }

    public void visitImage(ImageElement image) {
        do__10(image);
    }

    public void do__10(ImageElement image) {
    }

    public void drawTextRun(StyledTextRun run) {
    }

    public void visitPicture(StyledTextRun run) {
    }

    /**
     * GeometryList.accept calls this before visiting its child figures and calls leaveSizedItem
     * after them.
     */
    public void visitSizedItem(GeometryList list) {
        drawClip(list);
        onEnter(list);
        beginGroup(list);
    }

    public void drawClip(GeometryList list) {
    }

    public void onEnter(GeometryList list) {
    }

    public void beginGroup(GeometryList list) {
    }

    public void leaveSizedItem(GeometryList list) {
        onExit(list);
        endGroup(list);
    }

    public void onExit(GeometryList list) {
    }

    public void endGroup(GeometryList list) {
    }

    public void visitPath(PathNode path) {
        visitStart(path);
        onNewPath(path);
    }

    public void visitStart(PathNode path) {
    }

    public void onNewPath(PathNode path) {
    }

    public void leavePath(PathNode path) {
        visitClose(path);
        onEndPath(path);
    }

    public void visitClose(PathNode path) {
    }

    public void onEndPath(PathNode path) {
    }

    public void visitPathSegments(PathSegments segments) {
        writeSegments(segments);
        processSegments(segments);
        visitText(segments);
    }

    public void writeSegments(PathSegments segments) {
    }

    public void processSegments(PathSegments segments) {
    }

    public void visitText(PathSegments segments) {
    }

    public void visitPathGeometry(PathGeometry geometry) {
        writeGeometry(geometry);
        processShape(geometry);
        visitGroupShape(geometry);
    }

    public void writeGeometry(PathGeometry geometry) {
    }

    public void processShape(PathGeometry geometry) {
    }

    public void visitGroupShape(PathGeometry geometry) {
    }

    /**
     * ArcAngles.accept calls this, and it has no hook names, so a subclass must override it
     * directly.
     */
    public void visitAdjustment(ArcAngles arc) {
    }

    public void visitElementInfo(ElementInfo info) {
        applyEffect(info);
        visitLine(info);
    }

    public void applyEffect(ElementInfo info) {
    }

    public void visitLine(ElementInfo info) {
    }

    public void visitLabelNode(LabelNode label) {
        applyState(label);
        visitRectangle(label);
    }

    public void applyState(LabelNode label) {
    }

    public void visitRectangle(LabelNode label) {
    }

    public void visitTextShape(TextShape shape) {
        visitTable(shape);
    }

    public void visitTable(TextShape shape) {
    }

    /**
     * visitTextRun here is the hook for PdfMatrix, not for StyledTextRun runs.
     */
    public void visitPdfMatrix(PdfMatrix checkBox) {
        visitTextRun(checkBox);
    }

    public void visitTextRun(PdfMatrix checkBox) {
    }

    public void visitMultiLineLabel(MultiLineLabel label) {
        visitTextBox(label);
    }

    public void visitTextBox(MultiLineLabel label) {
    }

    /**
     * The base answer is true for any element, whatever its kind or state.
     */
    public boolean isVisible(Element element) {
        return true;
    }
}
