package com.aspose.slides;

/**
 * An alpha inverse effect: the alpha is inverted, the colour given by its colour child (a:alphaInv in a picture's blip).
 */
public class AlphaInverse extends ImageTransformOperationEx
{
	AlphaInverse(XmlElement element)
	{
		super(element);
	}
}
