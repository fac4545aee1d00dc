package com.aspose.slides;

/**
 Returns or sets a value that represents the shape of data markers in 3D bar/column charts.
 */
public final class ChartShapeTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 Shape type is not defined.
	 */
	public static final int NotDefined = -1;

	/**
	 Data markers are rectangular boxes.
	 */
	public static final int Box = 0;

	/**
	 Data markers are cones that taper to a point.
	 */
	public static final int Cone = 1;

	/**
	 Data markers are cones that taper to the maximum data value.
	 */
	public static final int ConeToMax = 2;

	/**
	 Data markers are cylinders.
	 */
	public static final int Cylinder = 3;

	/**
	 Data markers are pyramids.
	 */
	public static final int Pyramid = 4;

	/**
	 Data markers are pyramids that taper to the maximum data value.
	 */
	public static final int PyramidToMaximum = 5;

	/**
	 * Cached class objects handed to the registration below.
	 */
	static Class typeClass;
	static Class valueClass;

	static
	{
		Class enumType = ChartShapeTypeEx.typeClass;
		if (enumType == null)
		{
			// The component type of a ChartShapeTypeEx[] is ChartShapeTypeEx.class itself.
			enumType = new ChartShapeTypeEx[0].getClass().getComponentType();
			ChartShapeTypeEx.typeClass = enumType;
		}
		Class valueType = ChartShapeTypeEx.valueClass;
		if (valueType == null)
		{
			// Gives Integer.class, the boxed type of the int constants above.
			valueType = new Integer[0].getClass().getComponentType();
			ChartShapeTypeEx.valueClass = valueType;
		}
		// Runs once, when the class is initialised.
		com.aspose.ms.System.Enum.register(new io(enumType, valueType));
	}

	/**
	 * No instances are made; the type is only a holder for the int constants -1 through 5.
	 */
	private ChartShapeTypeEx()
	{
	}
}
