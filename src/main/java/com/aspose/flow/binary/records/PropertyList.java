package com.aspose.flow.binary.records;

import com.aspose.ms.System.Collections.ArrayList;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * A list of property modifiers (grpprl) of the Word binary format; complete() packs them into
 * the bytes written to the file.
 */
public abstract class PropertyList
{
	private final ArrayList properties = new ArrayList();
	private byte[] data;

	public ArrayList getProperties()
	{
		return properties;
	}

	/** Packs the modifiers, in the order added, into their bytes. */
	public void complete()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object item : properties)
		{
			((Sprm)item).writeTo(out);
		}
		data = out.toByteArray();
	}

	/** The packed modifiers (complete() is run first when the list was not packed yet). */
	public byte[] getData()
	{
		if (data == null)
		{
			complete();
		}
		return data;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && Arrays.equals(((PropertyList)obj).getData(), getData());
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(getData());
	}
}
