package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreator;
import com.aspose.ms.lang.Operators;

/**
 * Represents the Tiff image creator class.
 */
class TiffCreator implements IImageCreator {
    /**
     * Creates the image with the specified options.
     *
     * @param streamContainer Represents stream container.
     * @param imageOptions    The Tiff options.
     * @return The Image object, or null if the options are not Tiff options.
     */
    public final Image create(StreamContainer streamContainer, ImageOptionsBase imageOptions, int width, int height) {
        Image image = null;
        // A failed cast gives null, so non-TIFF or null options lead to a null result and not an
        // exception.
        TiffOptions options = Operators.as(imageOptions, TiffOptions.class);
        if (options != null) {
            // The image is wrapped around one new frame of the requested size; the stream
            // container is ignored.
            image = new TiffImage(new TiffFrame(options, width, height));
        }

        // Null when the options were not TiffOptions.
        return image;
    }
}
