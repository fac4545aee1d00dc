package com.aspose.flow.binary.records.art;

/**
 * An entry of an OfficeArt container list: the record it holds.
 */
public class ArtRecord
{
	public Object payload;
}
