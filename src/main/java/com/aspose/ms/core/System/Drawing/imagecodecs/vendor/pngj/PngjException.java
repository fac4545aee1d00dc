package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

/**
 * An error while reading or writing a PNG.
 */
public class PngjException extends RuntimeException
{
	public PngjException(String message)
	{
		super(message);
	}

	public PngjException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
