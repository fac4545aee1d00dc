/*
 * Hook that Widener calls before writing out its buffered outline items.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener;

public interface WidenFlushEventListener {
    void onBeforeWidenFlush(final WidenShapeEmitter shapeEmitter, boolean isPathDone);
}
