package com.aspose.slides;

/**
 *             Represents material type of 3D shape.
 */
public final class MaterialPresetTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * Material not defined.
	 */
	public final static int NotDefined = -1;

	/**
	 * Totally transparent.
	 */
	public final static int Clear = 0;

	/**
	 * Edged material.
	 */
	public final static int DkEdge = 1;

	/**
	 * Filled with single color.
	 */
	public final static int Flat = 2;

	/**
	 * 'Non-lighted' matte material.
	 */
	public final static int LegacyMatte = 3;

	/**
	 * 'Non-lighted' material with some shininess.
	 */
	public final static int LegacyMetal = 4;

	/**
	 * 'Non-lighted' plastic material .
	 */
	public final static int LegacyPlastic = 5;

	/**
	 * 'Non-lighted' wireframe material.
	 */
	public final static int LegacyWireframe = 6;

	/**
	 * Matte (will be shown in shadow).
	 */
	public final static int Matte = 7;

	/**
	 * Some shininess material.
	 */
	public final static int Metal = 8;

	/**
	 * Plastic material.
	 */
	public final static int Plastic = 9;

	/**
	 * Powder.
	 */
	public final static int Powder = 10;

	/**
	 * Rounded edged material.
	 */
	public final static int SoftEdge = 11;

	/**
	 * Special metal material.
	 */
	public final static int Softmetal = 12;

	/**
	 * Translucent powder.
	 */
	public final static int TranslucentPowder = 13;

	/**
	 * Warm matte.
	 */
	public final static int WarmMatte = 14;
	
	static Class enumClass;
	static Class integerClass;
		
	/**
	 * The class holds plain int constants from -1 to 14, where -1 means no material is set. This
	 * block registers the class with Integer as its value type, and the component types are cached
	 * in enumClass and integerClass first.
	 */
	static
	{
		Class dummyVariableForEnum = enumClass;
		if (dummyVariableForEnum == null)
		{
			dummyVariableForEnum = new MaterialPresetTypeEx[0].getClass().getComponentType();
			enumClass = dummyVariableForEnum;
		}

		Class dummyVariableForInteger= integerClass;
		if (dummyVariableForInteger == null)
		{
			dummyVariableForInteger = new Integer[0].getClass().getComponentType();
			integerClass = dummyVariableForInteger;
		}

        register(new aqu(dummyVariableForEnum, dummyVariableForInteger));
	}

	/**
	 * A private constructor allows no instances; only the static int constants are used.
	 */
	private MaterialPresetTypeEx() {}

}
