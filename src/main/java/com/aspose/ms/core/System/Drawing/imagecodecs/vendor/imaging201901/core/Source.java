package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/** 
 Represents the raw source for image data.
*/
public abstract class Source
{
	/** 
	 Retrieves the stream container for the raw data.
	 	 
	 @return  A <code>StreamContainer</code> for the raw data.
	*/
	public abstract StreamContainer getStreamContainer();
}
