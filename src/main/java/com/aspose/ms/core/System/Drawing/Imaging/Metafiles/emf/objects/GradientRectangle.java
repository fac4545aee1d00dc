package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects;

/**
 * A structure that specifies a gradient color for a rectangle primitive
 */
public class GradientRectangle {
    /**
     * Holds vertex indices, not coordinates; the indices are not checked against any vertex array.
     */
    private int upperLeft;
    private int lowerRight;

    /**
     * Initializes a new instance of the {@link GradientRectangle} class.
     *
     * @param upperLeft  Index of the upper left
     * @param lowerRight Index of the lower right
     */
    public GradientRectangle(int upperLeft, int lowerRight) {
        this.upperLeft = upperLeft;
        this.lowerRight = lowerRight;
    }

    /**
     * Gets the index of the upper left
     * @return index of the upper left{@link GradientRectangle}
     */
    public int getUpperLeft() {
        return upperLeft;
    }

    /**
     * Sets the index of the upper left
     * @param upperLeft index of the upper left{@link GradientRectangle}
     */
    public void setUpperLeft(int upperLeft) {
        this.upperLeft = upperLeft;
    }

    /**
     * Gets the index of the lower right
     * @return index of the lower right{@link GradientRectangle}
     */
    public int getLowerRight() {
        return lowerRight;
    }

    /**
     * Sets the index of the lower right
     * @param lowerRight  Index of the lower right
     */
    public void setLowerRight(int lowerRight) {
        this.lowerRight = lowerRight;
    }
}
