package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Source;

/**
 * File source.
 */
public abstract class FileSource extends Source {
    /**
     * Initializes a new instance of the {@link FileSource} class.
     */
    protected FileSource() {
        // Subclasses decide temporariness: the open source is never temporal, the create source
        // follows its constructor flag.
        super();
    }

    /**
     * Gets a value indicating whether stream should be used temporary.
     *
     * @return A value indicating whether stream should be used temporary.
     */
    public abstract boolean isTemporal();
}
