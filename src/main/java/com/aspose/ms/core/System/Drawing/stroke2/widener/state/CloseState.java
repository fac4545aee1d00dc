package com.aspose.ms.core.System.Drawing.stroke2.widener.state;

import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;

/**
 * After a close (and at the start): nothing is pending to write out.
 */
public class CloseState extends WidenerState {
    public CloseState(Widener widener) {
        super(widener);
    }
}
