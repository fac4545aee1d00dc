/*
 * Lists OLE object kinds as int constants from 0 to 15, with Unknown at 0. A static initializer
 * registers them with Enum through OleObjectType2, using Integer as the value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class OleObjectType extends Enum
{
	public static final int Unknown = 0;
	public static final int MicrosoftClipartGallery = 1;
	public static final int MicrosoftWordTable = 2;
	public static final int MicrosoftExcel = 3;
	public static final int MicrosoftGraph = 4;
	public static final int MicrosoftOrganizationChart = 5;
	public static final int MicrosoftEquationEditor = 6;
	public static final int MicrosoftWordart = 7;
	public static final int Sound = 8;
	public static final int Imager = 9;
	public static final int PowerPointPresentation = 10;
	public static final int PowerPointSlide = 11;
	public static final int MicrosoftProject = 12;
	public static final int MicrosoftNoteItOle = 13;
	public static final int MicrosoftExcelChart = 14;
	public static final int MediaPlayer = 15;
	static Class enumClass;
	static Class valueClass;

	static
	{
		// The cached class objects are looked up only while the static fields are null.
		Class enumClass = OleObjectType.enumClass;
		if (enumClass == null)
		{
			enumClass = (OleObjectType.enumClass = new OleObjectType[0].getClass().getComponentType());
		}
		Class valueClass = OleObjectType.valueClass;
		if (valueClass == null)
		{
			valueClass = (OleObjectType.valueClass = new Integer[0].getClass().getComponentType());
		}
		Enum.register(new OleObjectType2(enumClass, valueClass));
	}

	/**
	 * The private constructor means the class is never instantiated.
	 */
	private OleObjectType()
	{
	}
}
