package com.aspose.ms.core.System.Drawing.stroke2.margin;

/**
 * Contains margin type enumeration.
 */
public enum MarginType {

    /**
     * Line margin.
     */
    LINE,
    /**
     * Quad margin.
     */
    QUAD,
    /**
     * Curve margin.
     */
    CURVE
}
