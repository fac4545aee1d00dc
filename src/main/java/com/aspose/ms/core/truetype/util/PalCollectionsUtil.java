/*
 * Builds hashtables whose string keys match regardless of case. One comes from the library's
 * case-insensitive factory, and the other is built on an ordinal ignore-case comparer.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Collections.Specialized.CollectionsUtil;
import com.aspose.ms.System.StringComparer;

/**
 * Provides a set of methods for supporting platform-dependent specifics of Collections package.
 */
public class PalCollectionsUtil
{

	public static IDictionary createCaseInsensitiveHashtable()
	{
		return CollectionsUtil.createCaseInsensitiveHashtable();
	}

	public static IDictionary createOrdinalCaseInsensitiveHashtable()
	{
		// The ordinal ignore-case comparer ignores case but applies no culture-specific rules when
		// matching keys.
		return new Hashtable((IGenericEqualityComparer)StringComparer.getOrdinalIgnoreCase());
	}

}
