package com.aspose.slides;

/**
 * Raised when a PPTX presentation cannot be read.
 */
public class PptxReadException extends PptxException
{
	public PptxReadException(String message)
	{
		super(message);
	}
}
