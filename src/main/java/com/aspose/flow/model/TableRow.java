package com.aspose.flow.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A table row: its cells (TableCell) and its height in points.
 */
public class TableRow
{
	public final ArrayList cells = new ArrayList();
	public float height;
}
