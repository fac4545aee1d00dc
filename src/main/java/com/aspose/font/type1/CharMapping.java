package com.aspose.font.type1;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * Built-in encodings of fonts whose metrics name no standard encoding: font name to its
 * CharStringSet.
 */
public class CharMapping
{
	public final Hashtable entries = new Hashtable();
}
