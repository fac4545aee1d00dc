/*
 * Holds a color stop as a Vector2 position plus a float offset, with value-style copying, cloning
 * and equality. Copying runs from this instance into the argument, and duplicate, clone, Clone and
 * CloneTo all build on that.
 */
package com.aspose.slides;

class ColorStop extends com.aspose.ms.lang.Struct {
    public Vector2 position = new Vector2();
    public float offset;
    static final boolean assertionsDisabled = !ParagraphLayoutEngine.class.desiredAssertionStatus();

    public ColorStop() {
    }

    public ColorStop(Vector2 position, float offset) {
        position.copyTo(this.position);
        this.offset = offset;
    }

    /**
     * Writes this stop's position and offset into other, not the reverse, so CloneTo(x) overwrites
     * x with this stop's values.
     */
    public void copyFrom(ColorStop other) {
        this.position.copyTo(other.position);
        other.offset = this.offset;
    }

    public ColorStop duplicate() {
        ColorStop clone = new ColorStop();
        this.copyFrom(clone);
        return clone;
    }

    public Object clone() {
        return this.duplicate();
    }

    private boolean isEqualTo(ColorStop other) {
        // Offsets are compared with float ==, so two distinct stops with NaN offsets never compare
        // equal, while 0.0 and -0.0 do.
        return com.aspose.ms.System.ObjectExtensions.areEqual(other.position, this.position) && other.offset == this.offset;
    }

    public boolean equals(Object obj) {
        // A null argument throws AssertionError when assertions are enabled for
        // ParagraphLayoutEngine, and returns false otherwise.
        if(!assertionsDisabled && obj == null) {
            throw new AssertionError();
        } else if(com.aspose.ms.System.ObjectExtensions.referenceEquals((Object)null, obj)) {
            return false;
        } else if(com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        } else {
            return !(obj instanceof ColorStop)?false:this.isEqualTo((ColorStop)obj);
        }
    }

    /**
     * x must not be null, since equals is called on it.
     */
    public static boolean areEqual(ColorStop x, ColorStop y) {
        return x.equals(y);
    }

    public Object Clone() {
        return this.duplicate();
    }

    public void CloneTo(Object obj) {
        this.copyFrom((ColorStop)obj);
    }
}
