package com.aspose.slides;

/**
 * A luminance effect: brightness (bright) and contrast (contrast) changed by percentages (a:lum in a picture's blip).
 */
public class Luminance extends ImageTransformOperationEx
{
	Luminance(XmlElement element)
	{
		super(element);
	}
}
