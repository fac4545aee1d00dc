package com.aspose.pcl.document;

import java.util.ArrayList;
import java.util.List;

/**
 * Text placed at one position: a the print direction in degrees, b the runs; a block marked with
 * a(true) is the empty marker that opens a page in its section.
 */
public class TextBlock extends DocumentElement
{
	public int a;
	public final List<TextRun> b = new ArrayList<TextRun>();
	private boolean marker;

	public void a(boolean pageMarker)
	{
		marker = pageMarker;
	}

	public boolean e()
	{
		return marker;
	}
}
