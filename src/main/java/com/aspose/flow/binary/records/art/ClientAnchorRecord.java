package com.aspose.flow.binary.records.art;

/**
 * OfficeArtClientAnchor of a shape in a Word file: a 4-byte value (0).
 */
public class ClientAnchorRecord
{
	private static final RecordData TEMPLATE = new RecordData(new byte[4]);
	public RecordData data;

	public static RecordData getTemplate()
	{
		return TEMPLATE;
	}
}
