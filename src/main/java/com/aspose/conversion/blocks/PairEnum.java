package com.aspose.conversion.blocks;

import com.aspose.ms.System.Drawing.PointPairHolder;

/**
 * A run of text of one style: text, origin, style properties and length in characters.
 */
public class PairEnum extends StyledBlock
{
	private final String text;
	private final PointPairHolder origin;
	private final int length;

	public PairEnum(String text, PointPairHolder origin, PropertyMap style, int length)
	{
		super(style);
		this.text = text;
		this.origin = origin;
		this.length = length;
	}

	public String getText() { return text; }
	public PointPairHolder getOrigin() { return origin; }
	public int getLength() { return length; }
}
