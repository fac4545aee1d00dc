package com.aspose.flow.binary.records.art;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The most recently used colours (OfficeArtSplitMenuColorContainer / MRU).
 */
public class ColorMru
{
	public final ArrayList colors = new ArrayList();
}
