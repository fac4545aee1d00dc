/*
 * Wraps a short array as a key that compares by content: equals compares the elements, and the
 * hash is computed from them once, at construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg;

import java.util.Arrays;

public class MsShortArrayEqualityComparerHelper
{
	public static ShortArrayKey getHashCode(short[] buffer)
	{
		return new ShortArrayKey(buffer);
	}

	public static class ShortArrayKey
	{

		private short[] srcData;
		private final int hashCode;

		public ShortArrayKey(short[] srcData)
		{
			// The array is held, not copied, so changing it afterwards leaves the cached hash
			// stale.
			this.srcData = srcData;
			this.hashCode = Arrays.hashCode(srcData);
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			ShortArrayKey that = (ShortArrayKey) o;
			return Arrays.equals(srcData, that.srcData);
		}

		@Override
		public int hashCode()
		{
			return hashCode;
		}
	}

}
