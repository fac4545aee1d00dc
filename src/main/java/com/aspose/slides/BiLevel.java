package com.aspose.slides;

/**
 * A bi-level effect: luminance below the threshold (thresh) becomes black, the rest white (a:biLevel in a picture's blip).
 */
public class BiLevel extends ImageTransformOperationEx
{
	BiLevel(XmlElement element)
	{
		super(element);
	}
}
