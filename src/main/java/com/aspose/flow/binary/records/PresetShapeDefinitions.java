package com.aspose.flow.binary.records;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The properties of a run of characters (the CHPX): its modifiers.
 */
public class PresetShapeDefinitions extends PropertyList
{
	/** The modifiers (Sprm items). */
	public ArrayList a()
	{
		return getProperties();
	}

	/** Writes the Chpx: cb, then the modifiers' cb bytes. */
	public void b(com.aspose.ms.System.IO.BinaryWriter writer)
	{
		byte[] data = getData();
		writer.writeByte((byte)data.length);
		writer.writeBytes(data);
	}

	/** Reads a Chpx written by b(writer): the modifiers are added to the list. */
	public void b(com.aspose.ms.System.d.a reader)
	{
		int cb = reader.readByte() & 0xFF;
		int read = 0;
		while (read < cb)
		{
			int opcode = reader.readUInt16();
			int size = Sprm.operandSize(opcode);
			byte[] operand;
			if (size >= 0)
			{
				operand = reader.readBytes(size);
			}
			else if (opcode == 0xD608)
			{
				// the 2-byte count of sprmTDefTable counts one byte more than follows it
				int count = reader.readUInt16();
				byte[] data = reader.readBytes(count - 1);
				operand = new byte[count + 1];
				operand[0] = (byte)count;
				operand[1] = (byte)(count >> 8);
				System.arraycopy(data, 0, operand, 2, data.length);
			}
			else
			{
				int count = reader.readByte() & 0xFF;
				operand = new byte[count + 1];
				operand[0] = (byte)count;
				System.arraycopy(reader.readBytes(count), 0, operand, 1, count);
			}
			getProperties().addItem(new Sprm(opcode, operand));
			read += 2 + operand.length;
		}
	}
}
