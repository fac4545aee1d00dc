/*
 * Loads a TIFF image from a stream: the stream is wrapped in a StreamContainer, parsed by
 * TiffLoader with no load options, and the same container is attached to the resulting image
 * before it is cast to TiffImage.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.tiff;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.loaders.TiffLoader;

public class AsposeMsTiffLoader {

    public static TiffImage read(Stream in) {
        StreamContainer streamContainer = new StreamContainer(in);

        Image load = new TiffLoader().load(streamContainer, null);
        load.setDataStreamContainer(streamContainer);

        // The cast throws ClassCastException if the loader returns any other Image type.
        return (TiffImage) load;
    }
}
