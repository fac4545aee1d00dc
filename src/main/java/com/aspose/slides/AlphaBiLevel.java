package com.aspose.slides;

/**
 * An alpha bi-level effect: alpha below the threshold (thresh) becomes transparent, the rest opaque (a:alphaBiLevel in a picture's blip).
 */
public class AlphaBiLevel extends ImageTransformOperationEx
{
	AlphaBiLevel(XmlElement element)
	{
		super(element);
	}
}
