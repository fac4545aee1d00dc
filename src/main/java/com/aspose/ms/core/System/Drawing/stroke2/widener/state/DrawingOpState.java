package com.aspose.ms.core.System.Drawing.stroke2.widener.state;

import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;

/**
 * While drawing: a moveTo first writes out the open sub-path drawn so far.
 */
public class DrawingOpState extends WidenerState {
    public DrawingOpState(Widener widener) {
        super(widener);
    }
}
