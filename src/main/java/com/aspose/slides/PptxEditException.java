package com.aspose.slides;

/**
 * Raised when a PPTX presentation is edited in a way it does not allow.
 */
public class PptxEditException extends PptxException
{
	public PptxEditException(String message)
	{
		super(message);
	}
}
