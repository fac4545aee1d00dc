package com.aspose.flow.binary;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The property entries (records.art.PatternPaint, OfficeArtFOPTE) of an OfficeArt property table.
 */
public class PointPairHolder
{
	public final ArrayList entries = new ArrayList();
}
