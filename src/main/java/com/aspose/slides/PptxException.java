package com.aspose.slides;

/**
 * Exception raised by PPTX processing.
 */
public class PptxException extends PptException
{
	public PptxException(String message)
	{
		super(message);
	}
}
