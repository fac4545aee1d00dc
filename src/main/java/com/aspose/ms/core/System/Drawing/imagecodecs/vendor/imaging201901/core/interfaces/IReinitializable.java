package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

/** 
 Represents objects which may be reinitialized
*/
public interface IReinitializable
{
	/** 
	 Reinitializes object's state or data
	*/
	void reInitialize();
}
