package com.aspose.flow.model;

import com.aspose.flow.binary.writer.DocumentWriter;
import com.aspose.flow.binary.writer.WritableElement;
import com.aspose.ms.System.Collections.ArrayList;

/**
 * A table: its rows (TableRow) and whether it stands in a cell of another table.
 */
public class Table implements WritableElement
{
	public final ArrayList rows = new ArrayList();
	public boolean nested;

	public void writeTo(DocumentWriter writer)
	{
		writer.writeSection(this);
	}
}
