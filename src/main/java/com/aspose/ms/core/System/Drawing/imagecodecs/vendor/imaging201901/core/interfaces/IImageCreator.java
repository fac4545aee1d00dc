package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/** 
 Provides data needed to create the images of instance type
*/
public interface IImageCreator
{
	/** 
	 Creates the image instance contained in specified stream container using the specified options
	 
	 @param container Stream container containing streams with image data
	 @param options Options for image creation
	 @param pageWidth Default width for each page
	 @param pageHeight Default height for each page
	 @return Image instance
	*/
	Image create(StreamContainer container, ImageOptionsBase options, int pageWidth, int pageHeight);
}
