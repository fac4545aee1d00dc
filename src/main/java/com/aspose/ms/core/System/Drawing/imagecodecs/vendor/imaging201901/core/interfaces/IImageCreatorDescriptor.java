package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;

/** 
 Represents the operations for detecting if instance of the image can be created with specified creation options and procedures required for creation
*/
public interface IImageCreatorDescriptor extends IImageDescriptor
{
	/** 
	 Determines whether this instance can create image using specified image options
	 
	 @param options Image options
	 @return Returns true if can create image using specified image options
	*/
	boolean canCreate(ImageOptionsBase options);

	/**
	 * Returns the creator that builds images of the format reported by getSupportedFormat.
	 */
	IImageCreator createInstance();
}
