package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

/**
 * An error in the PNG data being read.
 */
public class PngjInputException extends PngjException
{
	public PngjInputException(String message)
	{
		super(message);
	}

	public PngjInputException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
