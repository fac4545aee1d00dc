/*
 * Offers TiffLoader for format code 32. canLoad reports true when TiffLoaderUtils.readFileHeader,
 * called with false, returns a reader. createInstance hands out a new TiffLoader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoaderDescriptor;

class TiffLoaderDescriptor implements IImageLoaderDescriptor {
    public final long getSupportedFormat() {
        return 32L;
    }

    /**
     * The stream position is saved first and set back once the header read returns, so probing
     * leaves the position where it was. An ImageLoadException from the header read yields false
     * instead of propagating.
     */
    public final boolean canLoad(StreamContainer streamContainer, LoadOptions loadOptions) {
        boolean res = false;
        try {
            long pos = streamContainer.getStream().getPosition();
            if (TiffLoaderUtils.readFileHeader(streamContainer, false) != null)
                res = true;

            streamContainer.getStream().setPosition(pos);
        } catch (ImageLoadException canLoadEx) {
            res = false;
        }

        return res;
    }

    public final IImageLoader createInstance() {
        return new TiffLoader();
    }
}
