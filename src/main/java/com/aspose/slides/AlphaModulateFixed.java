package com.aspose.slides;

/**
 * A fixed alpha modulate effect: the alpha is multiplied by a fixed percentage (amt) (a:alphaModFix in a picture's blip).
 */
public class AlphaModulateFixed extends ImageTransformOperationEx
{
	AlphaModulateFixed(XmlElement element)
	{
		super(element);
	}
}
