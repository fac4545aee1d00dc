/*
 * Loads an image from a stream by wrapping the stream in a StreamContainer and decoding it through
 * Image.loadImage. Afterwards the container's synchronized stream is released, whether decoding
 * succeeds or throws.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/// <summary>
/// Provides class for loading image from the stream.
/// </summary>
public class MsImageLoader
{
    public static Image load(Stream stream, LoadOptions loadOptions)
    {
        // Reading starts at offset 0 of the stream.
        return MsImageLoader.load(stream, 0L, loadOptions);
    }

    public static Image load(Stream stream, long startPosition, LoadOptions loadOptions)
    {
        StreamContainer streamContainer = new StreamContainer(stream, startPosition, false);
        try
        {
            return Image.loadImage(streamContainer, loadOptions);
        }
        finally
        {
            // This runs even when loading throws, so any SyncStream behind the container is
            // released in every case.
            StreamContainerUtils.releaseStreamContainer(streamContainer);
        }
    }
}
