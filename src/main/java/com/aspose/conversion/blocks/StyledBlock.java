package com.aspose.conversion.blocks;

/**
 * A block with style properties (a paragraph, or the page the blocks go to).
 */
public class StyledBlock extends LayoutBlock
{
	private final PropertyMap style;

	public StyledBlock(PropertyMap style)
	{
		this.style = style;
	}

	public PropertyMap getStyle()
	{
		return style;
	}
}
