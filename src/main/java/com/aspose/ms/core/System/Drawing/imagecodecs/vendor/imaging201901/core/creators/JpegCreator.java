package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreator;
import com.aspose.ms.lang.Operators;

/**
 * Represents the Jpeg image creator class.
 */
class JpegCreator implements IImageCreator {
    /**
     * Creates the image with the specified options.
     *
     * @param streamContainer Represents stream container.
     * @param imageOptions    The JPEG options.
     * @return The Image object, or null if the options are not JPEG options.
     */
    public final Image create(StreamContainer streamContainer, ImageOptionsBase imageOptions, int width, int height) {
        Image image = null;
        // Operators.as gives null instead of throwing when the options are not JpegOptions, so
        // null input and other option types both fall through.
        JpegOptions options = Operators.as(imageOptions, JpegOptions.class);
        if (options != null) {
            // The streamContainer argument is not used; the image is built from the options and
            // size only.
            image = new JpegImage(options, width, height);
        }

        // Null means this creator cannot handle the options; the caller has to check for it.
        return image;
    }
}
