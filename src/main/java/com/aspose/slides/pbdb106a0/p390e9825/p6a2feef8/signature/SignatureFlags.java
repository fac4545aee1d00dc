/*
 * Declares five int flag values, 0 through 4, and when the class loads it registers a
 * SignatureFlagsEnum pairing this type with Integer.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.signature;

import com.aspose.ms.System.Enum;

public final class SignatureFlags extends Enum
{
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;
	public static final int MODE_4 = 4;
	static Class integerClass;
	static Class componentClass;

	// Registers the enum values with their underlying integer type.
	static
	{
		// Each static field is filled only while it is null, so a value already set is kept.
		Class componentClass = SignatureFlags.componentClass;
		if (componentClass == null)
		{
			// The component type of an empty SignatureFlags array is SignatureFlags.class itself.
			componentClass = new SignatureFlags[0].getClass().getComponentType();
			SignatureFlags.componentClass = componentClass;
		}
		Class integerClass = SignatureFlags.integerClass;
		if (integerClass == null)
		{
			// This yields Integer.class, the underlying type of the values.
			integerClass = new Integer[0].getClass().getComponentType();
			SignatureFlags.integerClass = integerClass;
		}
		Enum.register(new SignatureFlagsEnum(componentClass, integerClass));
	}

	/**
	 * Only the int constants are used; no instances are created.
	 */
	private SignatureFlags()
	{
	}
}
