package com.aspose.imaging.fileformats.psd.layers.layerresources;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Reads one kind of OSType structure from a descriptor.
 */
public interface IOSTypeStructureLoader {
    boolean canLoad(StreamContainer container);

    OSTypeStructure load(StreamContainer container);
}
