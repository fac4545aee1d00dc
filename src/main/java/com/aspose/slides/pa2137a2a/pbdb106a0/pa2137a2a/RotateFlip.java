package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a;

/// <summary>
/// Specifies the direction of a rotation and indicates whether a 2D coordinate set is flipped horizontally, vertically, or both horizontally and vertically.
/// </summary>
public final class RotateFlip
{

	/**
	 * Specifies a 180-degree rotation without flipping.
	 */
	public static final int ROTATE_180_FLIP_NONE = 2;

	/**
	 * Specifies a 180-degree rotation followed by a horizontal flip.
	 */
	public static final int ROTATE_180_FLIP_X = 6;

	/**
	 * Specifies a 180-degree rotation followed by a horizontal and vertical flip.
	 */
	public static final int ROTATE_180_FLIP_XY = 0;

	/**
	 * Specifies a 180-degree rotation followed by a vertical flip.
	 */
	public static final int ROTATE_180_FLIP_Y = 4;

	/**
	 * Specifies a 270-degree rotation without flipping.
	 */
	public static final int ROTATE_270_FLIP_NONE = 3;

	/**
	 * Specifies a 270-degree rotation followed by a horizontal flip.
	 */
	public static final int ROTATE_270_FLIP_X = 7;

	/**
	 * Specifies a 270-degree rotation followed by a horizontal and vertical flip.
	 */
	public static final int ROTATE_270_FLIP_XY = 1;

	/**
	 * Specifies a 270-degree rotation followed by a vertical flip.
	 */
	public static final int ROTATE_270_FLIP_Y = 5;

	/**
	 * Specifies a 90-degree rotation without flipping.
	 */
	public static final int ROTATE_90_FLIP_NONE = 1;

	/**
	 * Specifies a 90-degree rotation followed by a horizontal flip.
	 */
	public static final int ROTATE_90_FLIP_X = 5;

	/**
	 * Specifies a 90-degree rotation followed by a horizontal and vertical flip.
	 */
	public static final int ROTATE_90_FLIP_XY = 3;

	/**
	 * Specifies a 90-degree rotation followed by a vertical flip.
	 */
	public static final int ROTATE_90_FLIP_Y = 7;

	/**
	 * Specifies no rotation and no flipping.
	 */
	public static final int ROTATE_NONE_FLIP_NONE = 0;

	/**
	 * Specifies no rotation followed by a horizontal flip.
	 */
	public static final int ROTATE_NONE_FLIP_X = 4;

	/**
	 * Specifies no rotation followed by a horizontal and vertical flip.
	 */
	public static final int ROTATE_NONE_FLIP_XY = 2;

	/**
	 * Specifies no rotation followed by a vertical flip.
	 */
	public static final int ROTATE_NONE_FLIP_Y = 6;




	 /**
	  * Both fields are set in the static initializer below and passed to the RotateFlipNames
	  * entry.
	  */
	 static Class flipClass;

	 static Class integerClass;

	/**
	 * Each value is the number of quarter turns, plus 4 when exactly one flip applies, and FlipY
	 * equals FlipX with 180 added. So names pair up: ROTATE_180_FLIP_XY and ROTATE_NONE_FLIP_NONE
	 * are both 0.
	 */
	static
	{
		if (flipClass == null)
		{
			// The component type of RotateFlip[] is RotateFlip.class, and likewise Integer.class
			// below.
			flipClass = new RotateFlip[0].getClass().getComponentType();
		}
		if (integerClass == null)
		{
			integerClass = new Integer[0].getClass().getComponentType();
		}
		// Runs when RotateFlip is initialized. Reading its int constants elsewhere does not
		// trigger this, because compile-time constants are inlined.
		com.aspose.ms.System.Enum.register(new RotateFlipNames(flipClass, integerClass));
	}
}
