package com.aspose.flow.binary.records.art;

/**
 * OfficeArtClientData of a shape in a Word file: a 4-byte value (1).
 */
public class ClientDataRecord
{
	private static final RecordData TEMPLATE = new RecordData(new byte[] {1, 0, 0, 0});
	public RecordData data;

	public static RecordData getTemplate()
	{
		return TEMPLATE;
	}
}
