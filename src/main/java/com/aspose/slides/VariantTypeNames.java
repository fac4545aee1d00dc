/*
 * Names the variant type codes: constructing an instance passes the enum and value classes to
 * SimpleEnum and registers each name with its number.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class VariantTypeNames extends Enum.SimpleEnum
{
	VariantTypeNames(Class selfClass, Class valueClass)
	{
		super(selfClass, valueClass);
		addValue("Empty", 0L);
		addValue("Null", 1L);
		addValue("I2", 2L);
		addValue("I4", 3L);
		addValue("R4", 4L);
		addValue("R8", 5L);
		addValue("CY", 6L);
		addValue("Date", 7L);
		addValue("BStr", 8L);
		addValue("Dispatch", 9L);
		addValue("Error", 10L);
		addValue("Boolean", 11L);
		addValue("Variant", 12L);
		addValue("Unknown", 13L);
		addValue("Decimal", 14L);
		// Numbering jumps from 14 to 16, so 15 has no name; 64 to 72 follow after LpwStr.
		addValue("I1", 16L);
		addValue("UI1", 17L);
		addValue("UI2", 18L);
		addValue("UI4", 19L);
		addValue("I8", 20L);
		addValue("UI8", 21L);
		addValue("Int", 22L);
		addValue("UInt", 23L);
		addValue("Void", 24L);
		addValue("HResult", 25L);
		addValue("Ptr", 26L);
		addValue("SafeArray", 27L);
		addValue("CArray", 28L);
		addValue("UserDefined", 29L);
		addValue("LpStr", 30L);
		addValue("LpwStr", 31L);
		addValue("FileTime", 64L);
		addValue("Blob", 65L);
		addValue("Stream", 66L);
		addValue("Storage", 67L);
		addValue("StreamedObject", 68L);
		addValue("StoredObject", 69L);
		addValue("BlobObject", 70L);
		addValue("CF", 71L);
		addValue("Clsid", 72L);
		// Vector, Array and ByRef are single bits above the 4095 mask: 4096 + 3 = 4099, and 4099 &
		// 4095 = 3.
		addValue("Vector", 4096L);
		addValue("Array", 8192L);
		addValue("ByRef", 16384L);
		addValue("Reserved", 32768L);
		addValue("Illegal", 65535L);
		// IllegalMasked and TypeMask share 4095, so a lookup by that value matches two names.
		addValue("IllegalMasked", 4095L);
		addValue("TypeMask", 4095L);
	}
}
