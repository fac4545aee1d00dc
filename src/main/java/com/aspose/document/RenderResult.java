package com.aspose.document;

/**
 * A rendered document: its bytes and their format (MIME type).
 */
public class RenderResult
{
	public final byte[] data;
	public final String format;

	public RenderResult(byte[] data, String format)
	{
		this.data = data;
		this.format = format;
	}
}
