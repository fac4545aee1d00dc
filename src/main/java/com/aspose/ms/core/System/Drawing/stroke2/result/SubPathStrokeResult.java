/*
 * Plain holder for one sub-path's widened outline and its two cap shapes.
 */
package com.aspose.ms.core.System.Drawing.stroke2.result;

import java.awt.Shape;

public class SubPathStrokeResult {
    public Shape widenedPath;
    public Shape startCap;
    public Shape endCap;
}
