package com.aspose.imaging;

/**
 * The base of the imaging brushes (hatch, transform and gradient brushes).
 */
public abstract class Brush {
    protected Brush() {
    }
}
