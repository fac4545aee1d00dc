package com.aspose.slides;

/**
 * A tint effect: the colours shifted towards a hue (hue) by an amount (amt) (a:tint in a picture's blip).
 */
public class Tint extends ImageTransformOperationEx
{
	Tint(XmlElement element)
	{
		super(element);
	}
}
