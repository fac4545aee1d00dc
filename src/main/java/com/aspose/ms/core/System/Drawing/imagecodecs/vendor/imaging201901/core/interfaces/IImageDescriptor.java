package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

/** 
 Provides description of image format supported by instances of interfaces
*/
public interface IImageDescriptor
{
	/** 
	 Returns image format supported by this instance
	*/
	long getSupportedFormat();
}
