package com.aspose.slides;

/**
 * An alpha ceiling effect: every alpha above zero becomes fully opaque (a:alphaCeiling in a picture's blip).
 */
public class AlphaCeiling extends ImageTransformOperationEx
{
	AlphaCeiling(XmlElement element)
	{
		super(element);
	}
}
