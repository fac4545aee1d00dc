/*
 * Store entries; the writer lists only the first and chains later pictures through next links.
 */
package com.aspose.flow.binary.records.art;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The picture store (OfficeArtBStoreContainer).
 */
public class BlipStore
{
	public final ArrayList entries = new ArrayList();
}
