package com.aspose.slides;

/**
 * A colour change effect: the pixels of one colour (clrFrom) become another (clrTo) (a:clrChange in a picture's blip).
 */
public class ColorChange extends ImageTransformOperationEx
{
	ColorChange(XmlElement element)
	{
		super(element);
	}
}
