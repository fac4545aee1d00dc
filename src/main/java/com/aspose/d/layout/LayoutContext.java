package com.aspose.d.layout;

import com.aspose.conversion.blocks.StyledBlock;
import com.aspose.conversion.elements.LayoutNode;

/**
 * The state of a layout pass: the block the output goes to (its style key 6 is the page
 * width), the parent of the previous line group, the text direction (0 left to right), the
 * vertical cursor and baseline, whether lines end with line breaks and whether runs refer to
 * styles.
 */
public class LayoutContext
{
	public final StyledBlock blockSink;
	public LayoutNode previousNode;
	public int direction;
	public float lineCursor;
	public float baselineY;
	public boolean lineEnding;
	public boolean useStyleReferences;

	public LayoutContext(StyledBlock blockSink)
	{
		this.blockSink = blockSink;
	}
}
