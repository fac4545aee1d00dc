/*
 * Factory contract that builds an Image from a stream container, a set of image options, and a
 * width and height given as separate integers.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;

public interface IImageCreator {
    Image create(StreamContainer streamContainer, ImageOptionsBase imageOptionsBase, int width, int height);
}
