/*
 * Returns the synchronized stream behind a StreamContainer to the SyncStreamProvider singleton.
 * StreamHelper layers are unwrapped recursively until a SyncStream is found, and any other stream
 * type is left untouched.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers.StreamHelper;

public class StreamContainerUtils
{
    public static void releaseStreamContainer(StreamContainer streamContainer)
    {
        tryToReleaseSyncStream(streamContainer.getStream());
    }

    private static void tryToReleaseSyncStream(Stream stream)
    {
        if (stream instanceof SyncStream)
        {
            SyncStream syncStream = (SyncStream)stream;
            // A stream that is already disposed is skipped, so a repeated release of the same
            // container does nothing.
            if (!syncStream.getDisposed())
            {
                SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
                provider.releaseSyncStream(syncStream);
            }
        }
        else if (stream instanceof StreamHelper)
        {
            StreamHelper streamHelper = (StreamHelper)stream;
            // Each recursive call removes one wrapper layer, so nested helpers are unwrapped one
            // level at a time.
            tryToReleaseSyncStream(streamHelper.getStream());
        }
    }
}
