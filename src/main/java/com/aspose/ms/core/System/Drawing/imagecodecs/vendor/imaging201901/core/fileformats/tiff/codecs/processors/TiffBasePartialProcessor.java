/*
 * Base for TIFF partial processors: subclasses implement process for one rectangle, and a shared
 * helper runs decoded 32-bit pixels of that rectangle through the image's embedded ICC profile.
 * Only CMYK data without ink names gets a converter; RGB and every other photometric value pass
 * through unchanged.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.processors;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IIccProfileToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters.CmykIccProfileToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

/// <summary>
/// TiffImage partial processor.
/// </summary>
public abstract class TiffBasePartialProcessor implements IPartialProcessor {
    @Override
    public abstract void process(Rectangle areaToProcess);

    /**
     * Does nothing when options or their ICC profile is null. Photometric 5 (separated, in the
     * TIFF sense) with no ink names selects the CMYK converter, which receives imageBitmap, the
     * area and the profile; photometric 2 and any other value leave the converter null, so the
     * bitmap is untouched.
     */
    public final void applyIccProfileConvertion(TiffOptions options, int[] imageBitmap,
                                                Rectangle areaToProcess, LoadOptions loadOptions) {
        if (options != null && options.getIccProfileInternal() != null) {
            IIccProfileToColorConverter iccProfileToColorConverter = null;

            if (options.getPhotometric() == 5 && options.getInkNames() == null) {
                iccProfileToColorConverter = new CmykIccProfileToColorConverter();
            } else if (options.getPhotometric() == 2) {
                // RGB images are left unconverted.
            }

            if (iccProfileToColorConverter != null) {
                iccProfileToColorConverter.convert(imageBitmap, areaToProcess.Clone(),
                                                   options.getIccProfileInternal(), loadOptions);
            }
        }
    }

    public final void applyIccProfileConvertion64(TiffOptions options, long[] imageBitmap,
                                                  Rectangle areaToProcess, LoadOptions loadOptions) {
        throw new NotImplementedException();
    }
}
