package com.aspose.flow.binary.records.art;

import com.aspose.flow.binary.PointPairHolder;

/**
 * The primary property table of a shape (OfficeArtFOPT).
 */
public class HatchPaint
{
	public PointPairHolder properties;
}
