package com.aspose.pcl.document;

import java.util.ArrayList;
import java.util.List;

/**
 * Text placed at one position (the PCL 6 composer's names): its runs, the rotation of its text,
 * and the placeholder mark of the empty block that opens a page.
 */
public class TextElement extends PclElement
{
	public final List<TextRun> runs = new ArrayList<TextRun>();
	public float rotation;
	private boolean placeholder;

	public boolean isPlaceholder()
	{
		return placeholder;
	}

	public void setPlaceholder(boolean placeholder)
	{
		this.placeholder = placeholder;
	}
}
