/*
 * Six int constants, 0 to 5, make up an enum type that its static block registers with Enum
 * through an ayw built for ayv and Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ayv extends Enum
{
	private ayv()
	{
	}

	public final static int ITEM_0 = 0;

	public final static int ITEM_1 = 1;

	public final static int ITEM_2 = 2;

	public final static int ITEM_3 = 3;

	public final static int ITEM_4 = 4;

	public final static int ITEM_5 = 5;

	static
	{
		Enum.register(new ayw(ayv.class, Integer.class));
	}
}
