package com.aspose.slides;

/**
 * An alpha replace effect: every alpha becomes a fixed value (a) (a:alphaRepl in a picture's blip).
 */
public class AlphaReplace extends ImageTransformOperationEx
{
	AlphaReplace(XmlElement element)
	{
		super(element);
	}
}
