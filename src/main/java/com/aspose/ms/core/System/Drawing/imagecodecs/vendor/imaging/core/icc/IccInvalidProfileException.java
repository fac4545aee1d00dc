/*
 * Exception with no state of its own; the message constructor passes its text to
 * ApplicationException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.System.ApplicationException;

public class IccInvalidProfileException extends ApplicationException
{
	public IccInvalidProfileException()
	{
	}

	public IccInvalidProfileException(String message)
	{
		super(message);
	}
}
