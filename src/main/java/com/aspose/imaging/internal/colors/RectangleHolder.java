/*
 * Keeps a rectangle's position and size; after construction the fields change only when another
 * holder's copyTo overwrites them, while copy returns an independent instance with the same four
 * values.
 */
package com.aspose.imaging.internal.colors;

/**
 * A rectangle held by value: copy gives a new holder, copyTo fills another.
 */
public class RectangleHolder {
    private float x;
    private float y;
    private float width;
    private float height;

    public RectangleHolder() {
    }

    public RectangleHolder(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public RectangleHolder copy() {
        return new RectangleHolder(this.x, this.y, this.width, this.height);
    }

    /**
     * Writes into target in place, so every reference to target sees the new values; a null target
     * throws NullPointerException.
     */
    public void copyTo(RectangleHolder target) {
        target.x = this.x;
        target.y = this.y;
        target.width = this.width;
        target.height = this.height;
    }
}
