package com.aspose.pcl.document;

import java.util.List;

/**
 * A text element under the PDF composer's names: a the print direction in degrees, b the runs;
 * a block marked with a(true) is the empty marker (placeholder) that opens a page in its section.
 */
public class TextBlock extends TextElement
{
	public int a;
	public final List<TextRun> b = runs;

	public void a(boolean pageMarker)
	{
		setPlaceholder(pageMarker);
	}

	public boolean e()
	{
		return isPlaceholder();
	}
}
