/*
 * Enum-style integer constants for the key-agreement key choice, registered with Enum so the names
 * map to values 0 to 2.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.Enum;

final public class KeyAgreeKeyChoice extends Enum
{
	public static final int Unknown = 0x0;
	public static final int EphemeralKey = 0x1;
	public static final int StaticKey = 0x2;
	static
	{
		// The registered values must stay equal to the int constants above.
		Enum.register(new Enum.SimpleEnum(KeyAgreeKeyChoice.class, Integer.class){{
			addConstant("Unknown", 0L);
			addConstant("EphemeralKey", 1L);
			addConstant("StaticKey", 2L);
		}});
	}
	private KeyAgreeKeyChoice() {
	}
}
