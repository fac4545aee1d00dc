package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.extensions.FileFormatExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreatorDescriptor;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/** 
 Represents a registry for image creators.
*/
public class ImageCreatorsRegistry {
	/**
	 * Descriptors are kept in registration order. Lookups scan from the end, so a later
	 * registration wins over an earlier one.
	 */
	private static final List<IImageCreatorDescriptor> ImageCreatorDescriptors = new List<IImageCreatorDescriptor>();
	private static Object syncCreatorDescriptors = new Object();
	/** 
	 Gets all supported formats by registered descriptors. Can return multiple formats if registered descriptor
	 supports multiple formats.
	 Returns combined file formats which can be created.
	*/
	public static long getRegisteredFormats() {
		long registeredFormats = 0;
		synchronized (syncCreatorDescriptors) {
			Iterator iterator = ImageCreatorDescriptors.iterator();
			try {
				while (iterator.hasNext()) {
					IImageCreatorDescriptor descriptor = (IImageCreatorDescriptor) iterator.next();
					registeredFormats |= descriptor.getSupportedFormat();
				}
			}
			finally {
				// The iterator is disposed only when it implements IDisposable.
				if (Operators.is(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

		}

		return registeredFormats;
	}

	/** 
	 Return registered descriptors.
	 Array of registered descriptors.
	*/
	public static IImageCreatorDescriptor[] getRegisteredDescriptors() {
		// This copy is taken without the lock used by the other methods.
		return ImageCreatorDescriptors.toArray(new IImageCreatorDescriptor[0]);
	}

	/** 
	 Registers the image creator descriptor.
	 The image creator descriptor to register.
	*/
	public static void register(IImageCreatorDescriptor imageCreatorDescriptor) {
		synchronized (syncCreatorDescriptors) {
			// Unlike registerCreator, this method checks neither for null nor for a single format.
			ImageCreatorDescriptors.addItem(imageCreatorDescriptor);
		}
	}

	/** 
	 Gets the descriptor that support creation of an image by passed options.
	 The image options to get descriptor for.
	 Returns instance of image creator descriptor which supports
	 creation of an image using passed options.
	 Thrown if <code>imageOptions</code> is <see langword="null"/>.
	*/
	public static IImageCreatorDescriptor getFirstSupportedDescriptor(ImageOptionsBase imageOptions) {
		if (imageOptions == null) {
			throw new ArgumentNullException("imageOptions");
		}

		synchronized (syncCreatorDescriptors) {
			// The list is scanned newest-first, so the most recently registered descriptor that
			// can create the image is chosen.
			for (int i = ImageCreatorDescriptors.size() - 1; i >= 0; i--) {
				IImageCreatorDescriptor descriptor = ImageCreatorDescriptors.get_Item(i);
				if (descriptor.canCreate(imageOptions)) {
					return descriptor;
				}

			}

			return null;
		}
	}

	/** 
	 Creates the image creator appropriate for passed image options.
	 The image options to get creator for.
	 Returns instance of the image creator that supports
	 creation of an image using passed options.
	 Thrown if <code>imageOptions</code> is <see langword="null"/>.
	*/
	public static IImageCreator createFirstSupportedCreator(ImageOptionsBase imageOptions) {
		IImageCreator creator = null;
		IImageCreatorDescriptor descriptor = getFirstSupportedDescriptor(imageOptions);
		if (descriptor != null) {
			// A new creator instance is made on every call. The result is null when no descriptor
			// matches.
			creator = descriptor.createInstance();
		}

		return creator;
	}

	/** 
	 Registers the creator descriptor.
	 The creator descriptor.
	 Thrown if descriptor does not support single file format.
	 Thrown if descriptor is null.
	*/
	public static void registerCreator(IImageCreatorDescriptor creatorDescriptor) {
		if (creatorDescriptor == null) {
			throw new ArgumentNullException("creatorDescriptor");
		}

		// Descriptors that cover several formats, or none, are rejected.
		if (!FileFormatExtensions.isSingleFormatDefined(creatorDescriptor.getSupportedFormat())) {
			throw new ArgumentException("Creator should support only single file format.", "creatorDescriptor");
		}

		synchronized (syncCreatorDescriptors) {
			ImageCreatorDescriptors.addItem(creatorDescriptor);
		}
	}

	/** 
	 Unregisters the creator descriptor.
	 The creator descriptor to unregister.
	 Thrown if descriptor is null.
	*/
	public static void unregisterCreator(IImageCreatorDescriptor creatorDescriptor) {
		if (creatorDescriptor == null) {
			throw new ArgumentNullException("creatorDescriptor");
		}

		synchronized (syncCreatorDescriptors) {
			// Only the first matching entry is removed, so a descriptor registered twice stays
			// registered once.
			ImageCreatorDescriptors.removeItem(creatorDescriptor);
		}
	}
}
