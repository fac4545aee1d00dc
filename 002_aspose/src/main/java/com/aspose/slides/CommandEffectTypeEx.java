/*
 * Byte constants for the command kinds Event, Call and Verb, with NotDefined = -1 below the valid
 * range 0 to 2, registered with the Enum base as Byte values.
 */
package com.aspose.slides;

public final class CommandEffectTypeEx extends com.aspose.ms.System.Enum {
	public static final byte NotDefined = -1;

	public static final byte Event = 0;

	public static final byte Call = 1;

	public static final byte Verb = 2;

	static Class enumType = CommandEffectTypeEx.class;
	static Class valueType = Byte.class;

	static {
		com.aspose.ms.System.Enum.register(new kh(enumType, valueType));
	}

	private CommandEffectTypeEx() {
	}
}
