package com.aspose.conversion;

/**
 * The output of a conversion and the format (MIME type) it is in.
 */
public class ConversionResult
{
	public final byte[] data;
	public final String format;

	public ConversionResult(byte[] data, String format)
	{
		this.data = data;
		this.format = format;
	}
}
