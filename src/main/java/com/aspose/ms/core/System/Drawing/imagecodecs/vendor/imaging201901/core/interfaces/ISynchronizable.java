package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

/** 
 Represents objects providing a synchronization root.
*/
public interface ISynchronizable
{
	/** 
	 Returns object instance used for locking to provide synchronization between threads.
	*/
	Object getSyncRoot();
}
