package com.aspose.flow.binary.records;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.BinaryWriter;

/**
 * The operand of sprmTDefTable (TDefTableOperand): the cell count, the cell boundaries in twips
 * (one more than the cells) and the cell descriptors.
 */
public class TableDefinition
{
	public short cellCount;
	public final ArrayList boundaries = new ArrayList();
	public final ArrayList cells = new ArrayList();

	public void write(BinaryWriter writer)
	{
		writer.writeByte((byte)cellCount);
		for (int i = 0; i <= cellCount; i++)
		{
			writer.writeInt16((Short)boundaries.get_Item(i));
		}
		for (int i = 0; i < cellCount; i++)
		{
			((EmfHeaderRecord)cells.get_Item(i)).write(writer);
		}
	}
}
