package com.aspose.slides;

/**
 * A grayscale effect: the picture drawn in shades of gray (a:grayscl in a picture's blip).
 */
public class GrayScale extends ImageTransformOperationEx
{
	GrayScale(XmlElement element)
	{
		super(element);
	}
}
