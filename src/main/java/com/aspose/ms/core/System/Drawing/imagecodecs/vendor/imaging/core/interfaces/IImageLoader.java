/*
 * Contract for turning the contents of a stream container into an Image under the given load
 * options; GifLoader is one implementer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;

public interface IImageLoader {
    Image load(StreamContainer streamContainer, LoadOptions options);
}
