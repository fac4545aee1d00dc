/*
 * Maps a paper-format and resolution pair to a fixed page size; only format 0 with resolution 0, 1
 * or 2 is defined.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Drawing.SizeF;

public class PageSize {
    private int resolution;
    private int paperFormat;

    public PageSize(int paperFormat, int resolution) {
        super();
        this.paperFormat = paperFormat;
        this.resolution = resolution;
    }

    public SizeF getSize() {
        switch (paperFormat) {
            case 0:
                switch (resolution) {
                    case 0:
                        return new SizeF(595f, 842f);
                    case 1:
                        return new SizeF(2480f, 3508f);
                    case 2:
                        return new SizeF(4960f, 7016f);
                }
            // A format-0 request with any other resolution falls through to here, so every
            // undefined pair throws NotSupportedException.
            default:
                throw new NotSupportedException();
        }
    }
}
