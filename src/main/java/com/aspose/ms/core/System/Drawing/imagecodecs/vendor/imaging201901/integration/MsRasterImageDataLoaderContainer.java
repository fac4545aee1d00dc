/*
 * Keeps a process-wide registry of pixel data loaders attached to raster image loader containers,
 * along with a per-container list of disposable loaders. Setting a loader wraps it in a licensed
 * internal loader and records it. Setting null unregisters the container, clears its loader,
 * disposes its image and then disposes every queued loader. All registry changes happen under one
 * shared lock, and queued loaders are disposed only after that lock is released.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.InternalRasterImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.InternalRasterImageLoaderContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.InternalRasterImageLoaderLicensed;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

public class MsRasterImageDataLoaderContainer
{
    /**
     * Maps each registered container to itself, so it works as the set of containers that
     * currently have a loader.
     */
    private static final Dictionary<Object, Object> dataLoaders = new Dictionary<Object, Object>();
    /**
     * Disposable loaders for each container, held until that container's loader is cleared with
     * null.
     */
    private static final Dictionary<Object, List<Object>> disposeQueue = new Dictionary<>();
    private static final Object syncRoot = new Object();

    public static void setDataLoader(InternalRasterImageLoaderContainer container, Object dataLoader)
    {
        // Queues are collected here and disposed after the synchronized block, so loader dispose
        // code never runs while holding syncRoot.
        List<List<Object>> disposeQueues = new List<List<Object>>();
        synchronized (syncRoot) {
            if (dataLoader == null) {
                if (disposeQueue.containsKey(container)) {
                    List<Object> queue = disposeQueue.get_Item(container);
                    disposeQueues.addItem(queue);
                    disposeQueue.removeItemByKey(container);
                }
                dataLoaders.removeItemByKey(container);

                container.setLoader(null);
                container.getImage().dispose();
            } else {
                // When a second loader is set for the same container, the first stays queued and
                // both are disposed together on clearing.
                addLoader(container, dataLoader);
            }
        }

        for (List<Object> queue : disposeQueues) {
            for (Object d : queue)
                ((IDisposable) d).dispose();
        }
    }

    private static void addLoader(InternalRasterImageLoaderContainer container, Object dataLoader)
    {
        RasterImage rasterImage = container.getImage();

        // The cast throws ClassCastException if dataLoader does not implement
        // IRasterImageArgb32PixelLoader, and that happens before any registry change.
        InternalRasterImageLoader settingLoader = new InternalRasterImageLoaderLicensed(rasterImage, (IRasterImageArgb32PixelLoader) dataLoader);

        dataLoaders.set_Item(container, container);
        container.setLoader(settingLoader);

        IDisposable disposable = Operators.as(dataLoader, IDisposable.class);
        if (disposable != null)
        {
            List<Object> disposeList;
            if (disposeQueue.containsKey(container))
            {
                disposeList = disposeQueue.get_Item(container);
            }
            else
            {
                disposeList = new List<Object>();
                disposeQueue.set_Item(container, disposeList);
            }

            // The containment check keeps one entry per loader, so setting the same loader twice
            // still disposes it only once.
            if (!disposeList.containsItem(disposable))
                disposeList.addItem(disposable);
        }
    }
}
