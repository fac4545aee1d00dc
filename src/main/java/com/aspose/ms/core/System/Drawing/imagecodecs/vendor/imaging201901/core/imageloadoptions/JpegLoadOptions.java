/*
 * Carries JPEG decoding inputs: entropy and quantization tables, a color mode integer and an ICC
 * profile source, each kept as a plain field with no validation. The getters return the stored
 * array references themselves, so a change made through a returned array is seen by this object.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;

public class JpegLoadOptions extends LoadOptions {
    /**
     * Null until setEntropyTables is called; no length or content check is made on the array.
     */
    private EntropyTable[] entropyTables;

    private StreamSource iccProfile;

    private QTable[] quantTables;

    /**
     * Defaults to 0 until setColorMode is called, and the setter accepts any integer.
     */
    private int colorMode;

    public final EntropyTable[] getEntropyTables() {
        return this.entropyTables;
    }

    public final void setEntropyTables(EntropyTable[] value) {
        this.entropyTables = value;
    }

    public final QTable[] getQuantTables() {
        return this.quantTables;
    }

    public final void setQuantTables(QTable[] value) {
        this.quantTables = value;
    }

    public final int getColorMode() {
        return this.colorMode;
    }

    public final void setColorMode(int value) {
        this.colorMode = value;
    }

}
