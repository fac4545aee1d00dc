package com.aspose.ms.core.System.Drawing.stroke2;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Pen;

/**
 * Snapshot of a pen's custom caps, taken before stroking replaces them and restored afterwards.
 */
class PenState {

    CustomLineCap customStartCap;
    CustomLineCap customEndCap;

    //+-----------------------------------------------------------------------------
    // Constructor
    public PenState(Pen pen) {
        // 255 is the custom-cap code; custom caps are read only in that case.
        if (pen.getStartCap() == 255) {
            // Sometimes, there is no custom line cap,
            // in which case the call below will throw
            try {
                customStartCap = pen.getCustomStartCap();
            } catch (ArgumentException e) {

            }
        }

        if (pen.getEndCap() == 255) {
            // Sometimes, there is no custom line cap,
            // in which case the call below will throw
            try {
                customEndCap = pen.getCustomEndCap();
            } catch (ArgumentException e) {

            }
        }
    }

    //+-----------------------------------------------------------------------------
    // restore original pen state
    public void restore(Pen pen) {
        // A cap is restored only if one was captured and the pen still uses the custom-cap code.
        if ((customStartCap != null) && (pen.getStartCap() == 255))
            pen.setCustomStartCap(customStartCap);
        if ((customEndCap != null) && (pen.getEndCap() == 255))
            pen.setCustomEndCap(customEndCap);
    }

}
