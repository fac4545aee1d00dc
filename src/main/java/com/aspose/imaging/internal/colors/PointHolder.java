package com.aspose.imaging.internal.colors;

/**
 * A point held by value: copy gives a new holder, copyTo fills another.
 */
public class PointHolder {
    private float x;
    private float y;

    public PointHolder() {
    }

    public PointHolder(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public PointHolder copy() {
        return new PointHolder(this.x, this.y);
    }

    public void copyTo(PointHolder target) {
        target.x = this.x;
        target.y = this.y;
    }
}
