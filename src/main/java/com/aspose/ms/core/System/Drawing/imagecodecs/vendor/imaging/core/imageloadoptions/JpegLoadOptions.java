/*
 * Carries JPEG-specific decoding inputs on top of the shared load options: entropy tables, quant
 * tables and a color mode. Each is exposed through a plain getter and setter that does no
 * validation.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageloadoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.sources.StreamSource;

public class JpegLoadOptions extends LoadOptions {
    private EntropyTable[] entropyTables;
    private StreamSource iccProfile;
    private QTable[] quantTables;
    private int colorMode;

    public EntropyTable[] getEntropyTables() {
        return entropyTables;
    }

    public void setEntropyTables(EntropyTable[] value) {
        // The array reference is stored as given, so later changes to the caller's array are seen
        // here, and null is accepted.
        entropyTables = value;
    }

    public QTable[] getQuantTables() {
        return quantTables;
    }

    public void setQuantTables(QTable[] value) {
        quantTables = value;
    }

	public int getColorMode() {
		return colorMode;
	}

	public void setColorMode(int value) {
		colorMode = value;
	}
}
