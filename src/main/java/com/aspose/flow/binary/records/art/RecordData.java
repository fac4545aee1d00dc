package com.aspose.flow.binary.records.art;

/**
 * The fixed bytes of a client record (the client anchor or client data of a shape in a Word file).
 */
public class RecordData
{
	private final byte[] bytes;

	public RecordData(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public RecordData copy()
	{
		return new RecordData(bytes.clone());
	}

	public byte[] getBytes()
	{
		return bytes;
	}
}
