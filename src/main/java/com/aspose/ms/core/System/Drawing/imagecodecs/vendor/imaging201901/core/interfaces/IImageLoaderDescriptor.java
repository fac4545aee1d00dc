package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/** 
 Provides methods for obtaining the loader capable of loading the image from stream of the specified format
*/
public interface IImageLoaderDescriptor extends IImageDescriptor
{
	/** 
	 Determines whether this instance can load image from specified stream container with supplied load options
	 
	 @param streamContainer Stream container
	 @param loadOptions Load options
	 @return true if this instance can load the image from specified stream container using supplied load options; otherwise, false.
	*/
	boolean canLoad(StreamContainer streamContainer, LoadOptions loadOptions);

	/**
	 * Returns the loader used once canLoad has accepted the stream container.
	 */
	IImageLoader createInstance();
}
