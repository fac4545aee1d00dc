package com.aspose.flow.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A table cell: its width in points and its elements (paragraphs, tables).
 */
public class TableCell
{
	public final ArrayList elements = new ArrayList();
	public float width;
}
