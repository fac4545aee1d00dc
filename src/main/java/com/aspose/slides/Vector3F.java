package com.aspose.slides;

/**
 * A point or direction in 3-D space, with float components.
 */
class Vector3F {
    float x;
    float y;
    float z;

    Vector3F(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Scales the vector to length 1.
     */
    void normalize() {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        x /= length;
        y /= length;
        z /= length;
    }
}
