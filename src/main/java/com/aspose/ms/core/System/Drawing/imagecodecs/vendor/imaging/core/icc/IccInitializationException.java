package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.System.ApplicationException;

/** 
 <p>
 This exception is thrown when during initialization of an object occurs error.
 </p>
 */
public class IccInitializationException extends ApplicationException
{
	/** 
	 <p>
	 Initializes a new instance of the <c>IccInitializationException</c> class.
	 </p>
	 *
	 @param message
	 */
	public IccInitializationException(String message) {
		// Thrown when a setting is changed after profiles have been added.
		super(message);
	}
}
