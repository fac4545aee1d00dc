package com.aspose.flow.binary.records.art;

import com.aspose.flow.binary.PointPairHolder;

/**
 * The tertiary property table of a shape (OfficeArtTertiaryFOPT).
 */
public class TertiaryOptions
{
	public final RecordHeader header = new RecordHeader();
	public PointPairHolder properties;
}
