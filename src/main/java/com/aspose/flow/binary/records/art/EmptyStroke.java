package com.aspose.flow.binary.records.art;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The group of shapes of a drawing (OfficeArtSpgrContainer): the patriarch first, then the shapes.
 */
public class EmptyStroke
{
	public final ArrayList entries = new ArrayList();
}
