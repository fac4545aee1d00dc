/*
 * Seventeen int constants, 0 to 16, form an enum type. The static block registers a bc built for
 * bb and Integer, and bc pairs each value with a name, for example 8 with ChartTitle.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 Chart element kinds; their names are registered by bc.
*/
final class bb extends Enum
{
	private bb()
	{
	}

	public final static int ITEM_0 = 0;

	public final static int ITEM_1 = 1;

	public final static int ITEM_2 = 2;

	public final static int ITEM_3 = 3;

	public final static int ITEM_4 = 4;

	public final static int ITEM_5 = 5;

	public final static int ITEM_6 = 6;

	public final static int ITEM_7 = 7;

	public final static int ITEM_8 = 8;

	public final static int ITEM_9 = 9;

	public final static int ITEM_10 = 10;

	public final static int ITEM_11 = 11;

	public final static int ITEM_12 = 12;

	public final static int ITEM_13 = 13;

	public final static int ITEM_14 = 14;

	public final static int ITEM_15 = 15;

	public final static int ITEM_16 = 16;

	/**
	 * Reading an ITEM_ constant does not run this block, because Java inlines compile-time
	 * constants; it runs only when bb itself is initialized.
	 */
	static
	{
		Enum.register(new bc(bb.class, Integer.class));
	}
}
