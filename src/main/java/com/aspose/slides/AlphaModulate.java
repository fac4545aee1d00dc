package com.aspose.slides;

/**
 * An alpha modulate effect: the alpha is multiplied by that of its effect container (cont) (a:alphaMod in a picture's blip).
 */
public class AlphaModulate extends ImageTransformOperationEx
{
	AlphaModulate(XmlElement element)
	{
		super(element);
	}
}
