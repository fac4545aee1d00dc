package com.aspose.slides;

/**
 * An alpha floor effect: every alpha below fully opaque becomes transparent (a:alphaFloor in a picture's blip).
 */
public class AlphaFloor extends ImageTransformOperationEx
{
	AlphaFloor(XmlElement element)
	{
		super(element);
	}
}
