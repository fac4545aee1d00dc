package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreatorDescriptor;
import com.aspose.ms.lang.Operators;

/**
 * The Tiff creator descriptor class.
 */
class TiffCreatorDescriptor implements IImageCreatorDescriptor {
    /**
     * Gets the supported image format.
     */
    public final long getSupportedFormat() {
        // Format flag value for TIFF; it must not clash with the other descriptors' flags, such as
        // 8 for JPEG.
        return 32L;
    }

    /**
     * Checks the the specified image options is supported by the creator.
     *
     * @param imageOptions The image options.
     * @return True if the options is TiffOptions type.
     */
    public final boolean canCreate(ImageOptionsBase imageOptions) {
        // Uses the same type test as TiffCreator.create, so a true result here means create
        // returns an image.
        return Operators.is(imageOptions, TiffOptions.class);
    }

    /**
     * Creates the instance of the {@link IImageCreator} implementer class.
     *
     * @return The Image creator object.
     */
    public final IImageCreator createInstance() {
        // A new stateless creator is made on each call.
        return new TiffCreator();
    }
}
