package com.aspose.html;

/** The answer to a resource request: content its bytes, or error what stopped the load. */
public class RenderResult
{
	public byte[] content;
	public Exception error;
}
