package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

/**
 * Partial processing: the area is split into parts that fit in memory, and each part is handed to the processor
 * (the vendored core's PartialProcessor does the work).
 */
public final class V {
    private V() {
    }

    public static void a(Rectangle area, IPartialProcessor processor) {
        PartialProcessor.process(area.Clone(), processor);
    }
}
