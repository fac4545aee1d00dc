package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 * Integer enum constants, registered with Enum under the same names and values as the fields
 * below.
 */
public final class HotkeyPrefix extends com.aspose.ms.System.Enum
{
	private HotkeyPrefix()
	{
	}

	static
	{
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(HotkeyPrefix.class, Integer.class){{
			addConstant("None", 0L);
			addConstant("Show", 1L);
			addConstant("Hide", 2L);
		}});
	}

	/**
		No hotkey prefix.
	*/
	public static final int None = 0;
	/**
		Indicates that the hotkey prefix is shown.
	*/
	public static final int Show = 1;
	/**
		Indicates that the hotkey prefix is hidden.
	*/
	public static final int Hide = 2;
}
