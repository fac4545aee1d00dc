package com.aspose.ms.core.System.Drawing.stroke2.widener.state;

import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;

/**
 * After a moveTo: the next segment starts the outline of a new sub-path.
 */
public class MoveToState extends WidenerState {
    public MoveToState(Widener widener) {
        super(widener);
    }
}
