/*
 * Holds one drawing state made of element data, a two-component vector and a clip region, and
 * produces separate copies of it. copy builds a new state from deepClone results and a rebuilt
 * vector, and copyFrom overwrites this state the same way from another one. Getters hand out the
 * live objects.
 */
package com.aspose.slides;

import com.aspose.slides.compat.system.drawing.ClipRegion;
import com.aspose.slides.compat.system.drawing.Vector2;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.ElementData;

class DrawingState {
    private ElementData elementData;
    private Vector2 rect = new Vector2();
    private ClipRegion clip;

    DrawingState() {
        elementData = new ElementData();
        rect = new Vector2(0, 0);
        clip = new ClipRegion();
    }

    DrawingState copy() {
        DrawingState drawingstate = new DrawingState();
        // The copy gets a new vector built from the coordinates rather than the same vector
        // object.
        drawingstate.elementData = elementData.deepClone();
        drawingstate.rect = new Vector2(rect.getX(), rect.getY());
        if (clip != null)
            drawingstate.clip = clip.deepClone();
        return drawingstate;
    }

    /**
     * Unlike copy, a null source clip leaves this state's current clip in place instead of taking
     * a fresh one.
     */
    void copyFrom(DrawingState drawingstate) {
        elementData = drawingstate.elementData.deepClone();
        rect = new Vector2(drawingstate.rect.getX(), drawingstate.rect.getY());
        if (drawingstate.clip != null)
            clip = drawingstate.clip.deepClone();
    }

    ElementData getElementData() {
        return elementData;
    }

    /**
     * Stores the given reference as is, with no clone and no null check.
     */
    void setElementData(ElementData graphics) {
        elementData = graphics;
    }

    /**
     * Returns the live vector, so a caller's changes alter this state. applyRectTo writes the
     * values into the caller's vector instead.
     */
    public Vector2 getRect() {
        return rect;
    }

    public void applyRectTo(Vector2 value) {
        value.copyValues(rect);
    }

    public ClipRegion getClip() {
        return clip;
    }

    // A null clip is replaced by a new empty one.
    public void setClip(ClipRegion matrix) {
        if (matrix == null)
            clip = new ClipRegion();
        else
            clip = matrix;
    }
}
