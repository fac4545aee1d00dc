package com.aspose.slides;

/**
 * A blur effect: its radius (rad), and whether the bounds grow with it (grow) (a:blur in a picture's blip).
 */
public class Blur extends ImageTransformOperationEx
{
	Blur(XmlElement element)
	{
		super(element);
	}
}
