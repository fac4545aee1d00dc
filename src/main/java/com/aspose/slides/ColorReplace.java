package com.aspose.slides;

/**
 * A colour replace effect: every pixel becomes its colour child, the alpha kept (a:clrRepl in a picture's blip).
 */
public class ColorReplace extends ImageTransformOperationEx
{
	ColorReplace(XmlElement element)
	{
		super(element);
	}
}
