package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.creators;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IImageCreator;
import com.aspose.ms.lang.Operators;

/**
 * Creator for Tiff files.
 */
public class TiffCreator implements IImageCreator {
    /**
     * Creates the file image with the given params.
     *
     * @param streamContainer The stream container.
     * @param imageOptions    The image options.
     * @param width           The width.
     * @param height          The height.
     * @return Created image if options  are instance of <see cref="TiffOptions"/>; otherwise <c>null</c>.
     */
    @Override
    public Image create(StreamContainer streamContainer, ImageOptionsBase imageOptions, int width, int height) {
        // Returns null instead of throwing when the options are not TiffOptions, so callers can
        // try other creators.
        Image image = null;
        TiffOptions tiffOptions = Operators.as(imageOptions, TiffOptions.class);
        if (tiffOptions != null) {
            image = new TiffImage(new TiffFrame(tiffOptions, width, height));
        }

        return image;
    }
}
