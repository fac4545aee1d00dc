package com.aspose.slides;

/**
 * Exception raised by ODP (OpenDocument presentation) processing.
 */
public class OdpException extends PptException
{
	public OdpException(String message)
	{
		super(message);
	}
}
