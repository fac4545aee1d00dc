/*
 * Registers fifteen single-bit attribute-target flags, 1 through 16384, plus All, with the
 * flagged-enum base so that the values can be combined bitwise.
 */
package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

/**
 * Flag members, one bit each; All = 32767 = 2^15 - 1, the sum of the fifteen bits from 1 to 16384.
 */
final class AttributeTargets extends Enum.FlaggedEnum
{
	AttributeTargets(Class c, Class c1)
	{
		super(c, c1);
		addMember("Assembly", 1L);
		addMember("Module", 2L);
		addMember("Class", 4L);
		addMember("Struct", 8L);
		addMember("Enum", 16L);
		addMember("Constructor", 32L);
		addMember("Method", 64L);
		addMember("Property", 128L);
		addMember("Field", 256L);
		addMember("Event", 512L);
		addMember("Interface", 1024L);
		addMember("Parameter", 2048L);
		addMember("Delegate", 4096L);
		addMember("ReturnValue", 8192L);
		addMember("GenericParameter", 16384L);
		// A new bit beyond 16384 would fall outside All unless this value is raised to match.
		addMember("All", 32767L);
	}
}
