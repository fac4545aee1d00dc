/*
 * Registers a loader for format code 8. canLoad accepts a stream only when JpegLoader both reads
 * its file header and finds a first SOS. createInstance returns a new MsJpegLoader to do the
 * actual load.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.loaders.MsJpegLoader;

public class JpegLoaderDescriptor implements IImageLoaderDescriptor {
    public final long getSupportedFormat() {
        return 8L;
    }

    /**
     * The && short-circuits, so findFirstSOS runs only after readJpegFileHeader returned true on
     * the same container; either false marks the stream as unsupported.
     */
    public final boolean canLoad(StreamContainer streamContainer, LoadOptions loadOptions) {
        return JpegLoader.readJpegFileHeader(streamContainer) && JpegLoader.findFirstSOS(streamContainer);
    }

    public final IImageLoader createInstance() {
        return new MsJpegLoader();
    }
}
