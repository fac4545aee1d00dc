package com.aspose.imaging;

/**
 * A segment of a multi-part shape.
 */
public class ShapeSegment {
}
