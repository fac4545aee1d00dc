/*
 * Lists placeholder kinds as int constants from 0 to 26, with None at 0. The constants run through
 * master-level kinds, notes kinds and then slide-level kinds. A static initializer registers them
 * with Enum through PlaceholderType2, using Integer as the value type, when the class is first
 * initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class PlaceholderType extends Enum
{
	public static final int None = 0;
	public static final int MasterTitle = 1;
	public static final int MasterBody = 2;
	public static final int MasterCenteredTitle = 3;
	public static final int MasterSubTitle = 4;
	public static final int MasterNotesSlideImage = 5;
	public static final int MasterNotesBody = 6;
	public static final int MasterDate = 7;
	public static final int MasterSlideNumber = 8;
	public static final int MasterFooter = 9;
	public static final int MasterHeader = 10;
	public static final int NotesSlideImage = 11;
	public static final int NotesBody = 12;
	public static final int Title = 13;
	public static final int Body = 14;
	public static final int CenteredTitle = 15;
	public static final int Subtitle = 16;
	public static final int VerticalTextTitle = 17;
	public static final int VerticalTextBody = 18;
	public static final int Object = 19;
	public static final int Graph = 20;
	public static final int Table = 21;
	public static final int ClipArt = 22;
	public static final int OrganizationChart = 23;
	public static final int MediaClip = 24;
	public static final int VerticalObject = 25;
	public static final int Picture = 26;
	static Class enumClass;
	static Class valueClass;

	static
	{
		// The class object is looked up only while the cached static field is null. The
		// zero-length array serves only to reach PlaceholderType's own class.
		Class enumClass = PlaceholderType.enumClass;
		if (enumClass == null)
		{
			enumClass = (PlaceholderType.enumClass = new PlaceholderType[0].getClass().getComponentType());
		}
		Class valueClass = PlaceholderType.valueClass;
		if (valueClass == null)
		{
			// Integer is the boxed form of the constants' type, which tells the registration that
			// the values are ints.
			valueClass = (PlaceholderType.valueClass = new Integer[0].getClass().getComponentType());
		}
		Enum.register(new PlaceholderType2(enumClass, valueClass));
	}

	/**
	 * The private constructor keeps the class a holder of constants that is never instantiated.
	 */
	private PlaceholderType()
	{
	}
}
