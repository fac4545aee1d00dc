/*
 * Declares callbacks that receive path segments: moves, lines, quadratic and cubic curves, subpath
 * closes and a final end signal.
 */
package com.aspose.ms.core.System.Drawing.stroke;

public interface StrokePathConsumer {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float xm, float ym, float x, float y);

    void curveTo(float xm, float ym, float xn, float yn, float x, float y);

    void close();

    void pathEnd();
}
