/*
 * Strategy for putting a brush-filled shape onto the target described by a FillContext.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill;

public interface FillPaint {
    void fill(FillContext ctx);
}
