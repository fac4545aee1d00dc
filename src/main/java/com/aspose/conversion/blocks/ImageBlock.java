package com.aspose.conversion.blocks;

import com.aspose.conversion.elements.ImageElement;

/**
 * An image placed in the output: the element, whether it stays in the text flow, whether text
 * wraps around it, the picture and its alignment (style key 11).
 */
public class ImageBlock extends StyledBlock
{
	private final ImageElement element;
	private final boolean inFlow;
	private final boolean wrapped;
	private final byte[] image;

	public ImageBlock(ImageElement element, boolean inFlow, boolean wrapped, byte[] image, PropertyMap alignment)
	{
		super(alignment);
		this.element = element;
		this.inFlow = inFlow;
		this.wrapped = wrapped;
		this.image = image;
	}

	public ImageElement getElement() { return element; }
	public boolean isInFlow() { return inFlow; }
	public boolean isWrapped() { return wrapped; }
	public byte[] getImage() { return image; }
}
