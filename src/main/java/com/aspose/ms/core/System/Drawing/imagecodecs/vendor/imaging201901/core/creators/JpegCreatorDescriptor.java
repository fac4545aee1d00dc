package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreatorDescriptor;
import com.aspose.ms.lang.Operators;

/**
 * The Jpeg creator descriptor class.
 */
public class JpegCreatorDescriptor implements IImageCreatorDescriptor {
    /**
     * Gets the supported image format.
     */
    public final long getSupportedFormat() {
        // Format flag value for JPEG; it must differ from the other descriptors' flags, such as 32
        // for TIFF, so formats can be told apart.
        return 8L;
    }

    /**
     * Checks the the specified image options is supported by the creator.
     *
     * @param imageOptions The image options.
     * @return True if the options is JpegOptions type.
     */
    public final boolean canCreate(ImageOptionsBase imageOptions) {
        // Should match JpegCreator.create, which returns null for exactly the options rejected
        // here.
        return Operators.is(imageOptions, JpegOptions.class);
    }

    /**
     * Creates the instance of the {@link IImageCreator} implementer class.
     *
     * @return The Image creator object.
     */
    public final IImageCreator createInstance() {
        // A new creator is returned on each call; it holds no state.
        return new JpegCreator();
    }
}
