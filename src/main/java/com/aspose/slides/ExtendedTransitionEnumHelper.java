package com.aspose.slides;

/**
 * Byte codes for the extended transition kinds, numbered 0 to 64 without gaps. Each name and value
 * here must match an entry in ExtendedTransitionEnum, which the static block registers with
 * EnumBase.
 */
final class ExtendedTransitionEnumHelper extends com.aspose.ms.System.Enum
{
	/**
	 * Nothing is displayed.
	 */
	public static final byte None = 0;
	/**
	 * Fade from the left edge of the slide.
	 */
	public static final byte FadeFromLeft = 1;
	/**
	 * Fade from the top of the slide.
	 */
	public static final byte FadeFromTop = 2;
	/**
	 * Fade from the right edge of the slide.
	 */
	public static final byte FadeFromRight = 3;
	/**
	 * Fade from the bottom of the slide.
	 */
	public static final byte FadeFromBottom = 4;
	/**
	 * Fade from the upper-left.
	 */
	public static final byte FadeFromUpperleft = 5;
	/**
	 * Fade from the upper-right.
	 */
	public static final byte FadeFromUpperright = 6;
	/**
	 * Fade from the lower-left.
	 */
	public static final byte FadeFromLowerleft = 7;
	/**
	 * Fade from the lower-right.
	 */
	public static final byte FadeFromLowerright = 8;
	/**
	 * Move/Fly from the left edge to its current slide position.
	 */
	public static final byte MoveFromLeft = 9;
	/**
	 * Move/Fly from the top of the slide to its current slide position.
	 */
	public static final byte MoveFromTop = 10;
	/**
	 * Move/Fly from the right edge of the slide to its current
	 * position.
	 */
	public static final byte MoveFromRight = 11;
	/**
	 * Move/Fly from the bottom of the slide to its current slide
	 * position.
	 */
	public static final byte MoveFromBottom = 12;
	/**
	 * Move/Fly from the upper-left of the slide to its current
	 * position.
	 */
	public static final byte MoveFromUpperleft = 13;
	/**
	 * Move/Fly from the upper-right of the slide to its current
	 * position.
	 */
	public static final byte MoveFromUpperright = 14;
	/**
	 * Move/Fly from the lower-left of the slide to its current
	 * position.
	 */
	public static final byte MoveFromLowerleft = 15;
	/**
	 * Move/Fly from the lower-right of the slide to its current
	 * position.
	 */
	public static final byte MoveFromLowerright = 16;
	/**
	 * Uncover by moving the slide to the left.
	 */
	public static final byte UncoverToLeft = 17;
	/**
	 * Uncover by moving the slide to the top.
	 */
	public static final byte UncoverToTop = 18;
	/**
	 * Uncover by moving the slide to the right.
	 */
	public static final byte UncoverToRight = 19;
	/**
	 * Uncover by moving the slide to the bottom.
	 */
	public static final byte UncoverToBottom = 20;
	/**
	 * Uncover by moving the slide to the upper-left.
	 */
	public static final byte UncoverToUpperleft = 21;
	/**
	 * Uncover by moving the slide to the upper-right.
	 */
	public static final byte UncoverToUpperright = 22;
	/**
	 * Uncover by moving the slide to the lower-left.
	 */
	public static final byte UncoverToLowerleft = 23;
	/**
	 * Uncover by moving the slide to the lower-right.
	 */
	public static final byte UncoverToLowerright = 24;
	/**
	 * Fade to the center of the slide.
	 */
	public static final byte FadeToCenter = 25;
	/**
	 * Fade from the center of the slide.
	 */
	public static final byte FadeFromCenter = 26;
	/**
	 * Vertical stripes.
	 */
	public static final byte VerticalStripes = 27;
	/**
	 * Horizontal stripes.
	 */
	public static final byte HorizontalStripes = 28;
	/**
	 * Colors rotate in a clockwise direction.
	 */
	public static final byte Clockwise = 29;
	/**
	 * Colors rotate in a counter-clockwise direction.
	 */
	public static final byte Counterclockwise = 30;
	/**
	 * Open vertically.
	 */
	public static final byte OpenVertical = 31;
	/**
	 * Open horizontally.
	 */
	public static final byte OpenHorizontal = 32;
	/**
	 * Close vertically.
	 */
	public static final byte CloseVertical = 33;
	/**
	 * Close horizontally.
	 */
	public static final byte CloseHorizontal = 34;
	/**
	 * Wavy line from the left.
	 */
	public static final byte WavylineFromLeft = 35;
	/**
	 * Wavy line from the top.
	 */
	public static final byte WavylineFromTop = 36;
	/**
	 * Wavy line from the right.
	 */
	public static final byte WavylineFromRight = 37;
	/**
	 * Wavy line from the bottom.
	 */
	public static final byte WavylineFromBottom = 38;
	/**
	 * These four, like 51, 52, 54 and 61 to 64, have no description. Their numbers must still
	 * match the registered names.
	 */
	public static final byte SpiralinLeft = 39;
	public static final byte SpiralinRight = 40;
	public static final byte SpiraloutLeft = 41;
	public static final byte SpiraloutRight = 42;
	/**
	 * Roll in from the top.
	 */
	public static final byte RollFromTop = 43;
	/**
	 * Roll in from the left.
	 */
	public static final byte RollFromLeft = 44;
	/**
	 * Roll in from the right.
	 */
	public static final byte RollFromRight = 45;
	/**
	 * Roll in from the bottom.
	 */
	public static final byte RollFromBottom = 46;
	/**
	 * Stretch from left with a slight bounce effect.
	 */
	public static final byte StretchFromLeft = 47;
	/**
	 * Stretch from top with a slight bounce effect.
	 */
	public static final byte StretchFromTop = 48;
	/**
	 * Stretch from right with a slight bounce effect.
	 */
	public static final byte StretchFromRight = 49;
	/**
	 * Stretch from bottom with a slight bounce effect.
	 */
	public static final byte StretchFromBottom = 50;
	public static final byte VerticalLines = 51;
	public static final byte HorizontalLines = 52;
	/**
	 * Displays a sequence of random pixels.
	 */
	public static final byte Dissolve = 53;
	public static final byte Random = 54;
	/**
	 * Vertical checkerboard squares.
	 */
	public static final byte VerticalCheckerboard = 55;
	/**
	 * Horizontal checkerboard squares.
	 */
	public static final byte HorizontalCheckerboard = 56;
	/**
	 * Moves across the slide in horizontal zig-zags, starting at the
	 * left.
	 */
	public static final byte InterlockingHorizontalLeft = 57;
	/**
	 * Moves across the slide in horizontal zig-zags, starting at the
	 * right.
	 */
	public static final byte InterlockingHorizontalRight = 58;
	/**
	 * Moves across the slide in vertical zig-zags, starting at the
	 * top.
	 */
	public static final byte InterlockingVerticalTop = 59;
	/**
	 * Moves across the slide in vertical zig-zags, starting at the
	 * bottom.
	 */
	public static final byte InterlockingVerticalBottom = 60;
	public static final byte FlyAway = 61;
	public static final byte Open = 62;
	public static final byte Closec = 63;
	public static final byte Melt = 64;

	/**
	 * Registration runs only when this class is initialized. Reading one of the constants above
	 * does not initialize it, since they are constant variables in Java terms, so registration
	 * needs some other use of the class.
	 */
	static
	{
		{
			// The fields read here are declared below the block but have no initializer, so they
			// are still null and the values stored here persist. Giving them an "= null"
			// initializer would reset them after this block runs, because static initializers run
			// in textual order.
			Class selfType = ExtendedTransitionEnumHelper.selfType;
			if (selfType == null)
			{
				// The component type of a zero-length array is the class itself, the same object
				// as ExtendedTransitionEnumHelper.class.
				selfType = new ExtendedTransitionEnumHelper[0].getClass().getComponentType();
				ExtendedTransitionEnumHelper.selfType = selfType;
			}
			Class byteType = ExtendedTransitionEnumHelper.byteType;
			if (byteType == null)
			{
				// This yields the boxed Byte class, not the primitive byte type.
				byteType = new Byte[0].getClass().getComponentType();
				ExtendedTransitionEnumHelper.byteType = byteType;
			}
			com.aspose.ms.System.Enum.register(new ExtendedTransitionEnum(selfType, byteType));
		}
	}
	static Class byteType;
	static Class selfType;
	/**
	 * No instances are made; only the static members are used.
	 */
	private ExtendedTransitionEnumHelper()
	{
		super();
	}

}
