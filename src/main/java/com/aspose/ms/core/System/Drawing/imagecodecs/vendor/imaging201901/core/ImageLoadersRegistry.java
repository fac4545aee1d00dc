/*
 * Keeps a process-wide list of image loader descriptors and picks one by format, by type name or
 * by probing a stream. Every read or change of the list, except getRegisteredDescriptors, runs
 * under the syncLoaderDescriptors lock. Stream detection wraps the stream in a StreamContainer and
 * rewinds it before each descriptor's canLoad probe. It tries descriptors from the newest
 * registration back to the oldest, so a later registration is preferred over the built-in JPEG
 * one. createFirstSupportedLoader then asks the chosen descriptor for a loader instance.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.extensions.FileFormatExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoaderDescriptor;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class ImageLoadersRegistry
{
	/**
	 * Shared by every caller in the process; index order is registration order, which the lookups
	 * below depend on.
	 */
	private static final List<IImageLoaderDescriptor> ImageLoadersDescriptors = new List<IImageLoaderDescriptor>();
	private static Object syncLoaderDescriptors = new Object();

	static
	{
		// Registered when the class loads, so JPEG sits at index 0 and is probed last by stream
		// detection.
		ImageLoadersDescriptors.add(new JpegLoaderDescriptor());
	}

	/**
	 * Combines the supported format of each descriptor with bitwise OR; for example descriptors
	 * reporting 0x1 and 0x4 give 0x5, and an empty list gives 0.
	 */
	public static long getRegisteredFormats()
	{
		long lFormat = 0;
		synchronized (syncLoaderDescriptors)
		{
			Iterator<IImageLoaderDescriptor> iterator = ImageLoadersDescriptors.iterator();
			try
			{
				while (iterator.hasNext())
				{
					IImageLoaderDescriptor descriptor = iterator.next();
					lFormat = lFormat | descriptor.getSupportedFormat();
				}
			}
			finally
			{
				// Disposes the iterator only if it implements IDisposable, and does so even when a
				// descriptor call throws.
				if (Operators.is(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		return lFormat;
	}

	public static IImageLoaderDescriptor[] getRegisteredDescriptors()
	{
		return ImageLoadersDescriptors.toArray(new IImageLoaderDescriptor[0]);
	}

	/**
	 * Adds under the lock without the null and single-format checks that registerLoader performs,
	 * and does not reject duplicates.
	 */
	public static void register(IImageLoaderDescriptor imageLoaderDescriptor)
	{
		synchronized (syncLoaderDescriptors)
		{
			ImageLoadersDescriptors.addItem(imageLoaderDescriptor);
		}
	}

	public static IImageLoaderDescriptor getFirstSupportedDescriptorByTypeName(
			String descriptorTypeName)
	{
		IImageLoaderDescriptor loaderDescriptor = null;
		synchronized (syncLoaderDescriptors)
		{
			// The scan runs from the end and overwrites on every match, so the result is the match
			// with the lowest index, the earliest registered, or null when no type name matches.
			for (int i = ImageLoadersDescriptors.size() - 1; i >= 0; i--)
			{
				IImageLoaderDescriptor descriptor = ImageLoadersDescriptors.get_Item(i);
				if (StringExtensions.equals(ObjectExtensions.getType(descriptor).getName(), descriptorTypeName))
				{
					loaderDescriptor = descriptor;
				}
			}
		}
		return loaderDescriptor;
	}

	public static IImageLoaderDescriptor getFirstSupportedDescriptorByFileFormat(long fileFormat)
	{
		IImageLoaderDescriptor loaderDescriptor = null;
		synchronized (syncLoaderDescriptors)
		{
			for (int i = ImageLoadersDescriptors.size() - 1; i >= 0; i--)
			{
				IImageLoaderDescriptor descriptor = ImageLoadersDescriptors.get_Item(i);
				// Requires exact equality with the descriptor's format value, so a combined value
				// such as 0x5 matches no descriptor that reports only 0x1.
				if (descriptor.getSupportedFormat() == fileFormat)
				{
					loaderDescriptor = descriptor;
				}
			}
		}
		return loaderDescriptor;
	}

	public static IImageLoaderDescriptor getFirstSupportedDescriptor(Stream stream, LoadOptions loadOptions)
	{
		return getFirstSupportedDescriptor(stream, loadOptions, true);
	}

	/**
	 * The releaseSyncStream flag decides whether the SyncStream behind the stream is handed back
	 * to SyncStreamProvider when probing ends; the public overload passes true.
	 */
	static IImageLoaderDescriptor getFirstSupportedDescriptor(Stream stream, LoadOptions loadOptions,
																		   boolean releaseSyncStream)
	{
		// The registry lock is taken before the stream's lock, so the list cannot change during
		// the scan.
		synchronized (syncLoaderDescriptors)
		{
			Object streamSyncObject = SyncStream.getSyncRoot(stream, new Object());
			synchronized (streamSyncObject)
			{
				SyncStream srcSyncStream = null;
				final SyncStream[] srcSyncStreamRef = {srcSyncStream};
				final boolean hasSourceSyncStream = SyncStream.tryGetSourceSyncStream(stream, srcSyncStreamRef);
				srcSyncStream = srcSyncStreamRef[0];
				// A stream whose source SyncStream wraps a FileStream that is not yet disposed is
				// rewound to position 0 before probing.
				if (hasSourceSyncStream && Operators.is(srcSyncStream.getStream(), FileStream.class) &&
						!srcSyncStream.getDisposed())
				{
					stream.setPosition(0);
				}

				StreamContainer streamContainer = new StreamContainer(stream);
				try
				{
					// Checking each loader for ability to load file candidate from specified stream
					for (int i = ImageLoadersDescriptors.size() - 1; i >= 0; i--)
					{
						// Unlike the lookups above, the first hit from the end is returned at
						// once, so the newest registration that accepts the data is chosen.
						IImageLoaderDescriptor descriptor = ImageLoadersDescriptors.get_Item(i);
						synchronized (streamContainer.getSyncRoot())
						{
							// Each probe starts at the beginning, however far the previous canLoad
							// call read.
							streamContainer.seekBegin();
							if (descriptor.canLoad(streamContainer, loadOptions))
							{
								return descriptor;
							}
						}
					}
					return null;
				}
				finally
				{
					synchronized (streamContainer.getSyncRoot())
					{
						// The sync stream is released only when the container does not dispose the
						// stream itself and the caller asked for the release.
						if (!streamContainer.isStreamDisposedOnClose() && releaseSyncStream)
						{
							SyncStream syncStream = null;
							SyncStream[] syncStreamRef = {syncStream};
							final boolean hasSyncStream = SyncStream.tryGetSourceSyncStream(streamContainer,
									syncStreamRef);
							syncStream = syncStreamRef[0];
							if (hasSyncStream)
							{
								SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
							}
						}
					}

					// Runs after any return or exception, leaving the container rewound before it
					// is disposed.
					streamContainer.seekBegin();
					streamContainer.dispose();
				}
			}
		}
	}

	public static IImageLoader createFirstSupportedLoader(Stream stream, LoadOptions loadOptions)
	{
		return createFirstSupportedLoader(stream, loadOptions, true);
	}

	static IImageLoader createFirstSupportedLoader(Stream stream, LoadOptions loadOptions,
			boolean releaseSyncStream)
	{
		IImageLoader loader = null;
		// Returns null when no registered descriptor accepts the stream; otherwise the loader
		// comes from the chosen descriptor's createInstance.
		final IImageLoaderDescriptor descriptor = getFirstSupportedDescriptor(stream, loadOptions, releaseSyncStream);
		if (descriptor != null)
		{
			loader = descriptor.createInstance();
		}
		return loader;
	}

	public static void registerLoader(IImageLoaderDescriptor loaderDescriptor)
	{
		if (loaderDescriptor == null)
		{
			throw new ArgumentNullException("loaderDescriptor");
		}

		// Rejects descriptors whose format value is not a single format according to
		// FileFormatExtensions.isSingleFormatDefined.
		if (!FileFormatExtensions.isSingleFormatDefined(loaderDescriptor.getSupportedFormat()))
		{
			throw new ArgumentException("Loader should support only single file format.", "loaderDescriptor");
		}

		synchronized (syncLoaderDescriptors)
		{
			ImageLoadersDescriptors.addItem(loaderDescriptor);
		}
	}

	/**
	 * Throws on null; otherwise removes the given instance from the shared list under the lock.
	 */
	public static void unregisterLoader(IImageLoaderDescriptor loaderDescriptor)
	{
		if (loaderDescriptor == null)
		{
			throw new ArgumentNullException("loaderDescriptor");
		}

		synchronized (syncLoaderDescriptors)
		{
			ImageLoadersDescriptors.removeItem(loaderDescriptor);
		}
	}
}
