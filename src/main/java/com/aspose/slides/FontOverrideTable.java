/*
 * Adjusts a font's flag bits by face name: a case-insensitive table holds four names, and
 * lookupFlags clears and sets bits for a listed name, returning flags unchanged for null or
 * unlisted names.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.aspose.ms.System.Collections.Hashtable;

final class FontOverrideTable
{
	static final Hashtable overrides;
	
	static 
	{
		overrides = new Hashtable(
			CaseInsensitiveHashCodeProvider.getDefaultInvariant(),
			CaseInsensitiveComparer.getDefaultInvariant());
		
		overrides.addItem("arial black", new FontOverrideTable(1, 0));
		overrides.addItem("franklin gothic medium", new FontOverrideTable(1, 0));
		overrides.addItem("aharoni", new FontOverrideTable(0, 1));
		overrides.addItem("Berlin Sans FB Demi", new FontOverrideTable(0, 1));
	}
	
	private int inverseMask;
	private int forcedFlags;
	
	static int lookupFlags(String faceName, int flags)
	{
		if (faceName == null)
			return flags;
		
		FontOverrideTable fot = (FontOverrideTable)overrides.get_Item(faceName);
		
		if (fot == null)
			return flags;
		
		// Example: for "arial black" (clear 1, set 0), flags 3 give 3 & ~1 = 2; for "aharoni"
		// (clear 0, set 1), flags 2 give 2 | 1 = 3.
		return (flags & fot.inverseMask) | fot.forcedFlags; 
	}
	
	private FontOverrideTable(int clearFlags, int setFlags)
	{
		this.inverseMask = ~clearFlags;
		this.forcedFlags = setFlags;
	}
}
