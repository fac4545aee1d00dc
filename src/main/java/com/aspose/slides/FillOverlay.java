package com.aspose.slides;

/**
 * A fill overlay effect: its fill blended (blend) over the picture (a:fillOverlay in a picture's blip).
 */
public class FillOverlay extends ImageTransformOperationEx
{
	FillOverlay(XmlElement element)
	{
		super(element);
	}
}
