package com.aspose.ms.core.System.Drawing.utils;

/**
 * Maps one x or y coordinate of a path point to its adjusted value.
 */
public interface CoordAdjuster {
    double adjustX(double coord);

    double adjustY(double coord);
}
