/*
 * Picks the TIFF tag builder that will write tags for an image, given the output options, the
 * source raster image and the destination bounds. A basic/extended builder is built first as the
 * fallback. It is replaced by a Baseline 6 builder only when the file standard is Baseline 6 and
 * the helper reports one of the four known image types. The same image, options and a clone of the
 * bounds go to whichever builder is chosen.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.factories;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffBaseline6BilevelImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffBaseline6GrayscaleImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffBaseline6PaletteColorImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffBaseline6RgbFullColorImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffBasicExtendedImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.helpers.TiffBaseline6FormatHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 Builder factory for every tiff image type.
*/
public class TiffImageTagsBuilderFactory {
    /**
     Creates the builder.
     
     @param options The options.
     @param image The image.
     @param destImageBounds The destination image bounds.
     @return The builder.
    */
    public static TiffImageTagsBuilder createBuilder(TiffOptions options, RasterImage image, Rectangle destImageBounds)
    {
        // Options is checked first because both the file standard and the image type are read from
        // it; image and destImageBounds are passed on unchecked.
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        TiffImageTagsBuilder tagsBuilder;

        // The fallback builder is always constructed, even when it is later replaced. It is the
        // result for any file standard other than 0, and for a Baseline 6 image type outside 1 to
        // 4.
        tagsBuilder = new TiffBasicExtendedImageTagsBuilder(
        image, options, destImageBounds.Clone());

        switch (options.getFileStandard())
        {
            // Baseline 6
            case 0:

                // The image type comes from the options through the helper, not from the raster
                // image itself.
                int imageFormat = TiffBaseline6FormatHelper.getImageType(options);
                // With no default branch, an unmatched type such as 0 or 5 leaves the
                // basic/extended builder in place rather than failing.
                switch (imageFormat)
                {
                    // bilevel
                    case 1:
                        // Each builder gets the value returned by Clone() rather than the caller's
                        // rectangle itself.
                        tagsBuilder = new TiffBaseline6BilevelImageTagsBuilder(
                        image, options, destImageBounds.Clone());
                        break;
                    // grayscale
                    case 2:
                        tagsBuilder = new TiffBaseline6GrayscaleImageTagsBuilder(
                        image, options, destImageBounds.Clone());
                        break;
                    // palette color
                    case 3:
                        tagsBuilder = new TiffBaseline6PaletteColorImageTagsBuilder(
                        image, options, destImageBounds.Clone());
                        break;
                    // RGB full color
                    case 4:
                        tagsBuilder = new TiffBaseline6RgbFullColorImageTagsBuilder(
                        image, options, destImageBounds.Clone());
                        break;
                }

                break;
        }

        // The result is never null, since the fallback is assigned before the switch.
        return tagsBuilder;
    }
}
