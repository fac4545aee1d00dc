/*
 * Abstract font byte source: opens a stream, reports size and existence.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.IO.Stream;

public abstract class FontData {
    public abstract Stream openStream();

    public abstract int getSize();

    public abstract boolean doesDataExist();
}
