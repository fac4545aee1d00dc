package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/** 
 Provides data needed to load images of instance type
*/
public interface IImageLoader
{
	/** 
	 Loads the image from specified stream container with specified options
	 
	 @param streamContainer Stream container containing required image data.
	 @param options Special options for the loading. Can be null.
	 @return Instance of the image
	*/
	Image load(StreamContainer streamContainer, LoadOptions options);
}
