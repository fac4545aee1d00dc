/*
 * Registers twenty combine-mode names with the simple enum base, each with an explicit value from
 * 0 to 19.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Enum;

final class CombineModeEnum extends Enum.SimpleEnum {
	CombineModeEnum(Class enumType, Class baseType) {
		super(enumType, baseType);
		// Names appear alphabetically and are numbered in that order without gaps; each value is
		// written out, so moving a call does not renumber its name.
		addMember("ComplementPath", 0L);
		addMember("ComplementRegion", 1L);
		addMember("ComplementVsOtherRegion", 2L);
		addMember("CreateFromPath", 3L);
		addMember("CreateFromRectangle", 4L);
		addMember("ExcludeOtherRegion", 5L);
		addMember("ExcludePath", 6L);
		addMember("ExcludeRegion", 7L);
		addMember("IntersectPath", 8L);
		addMember("IntersectRegion", 9L);
		addMember("IntersectVsOtherRegion", 10L);
		addMember("MakeEmpty", 11L);
		addMember("MakeInfinite", 12L);
		addMember("TransformRegion", 13L);
		addMember("UnionPath", 14L);
		addMember("UnionRegion", 15L);
		addMember("UnionVsOtherRegion", 16L);
		addMember("XorPath", 17L);
		addMember("XorRegion", 18L);
		addMember("XorVsOtherRegion", 19L);
	}
}
