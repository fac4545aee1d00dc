package com.aspose.slides;

/**
 * <p>Represent the possible WordArt shape in a presentation's WordArt collection.</p>
 */	
public final class TextShapeTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. The constants run from -1 to 41 without
	 * gaps and are bytes, so new values must stay at or below 127.
	 */
	private TextShapeTypeEx()
	{
	}
	/** <p>The WordArt shape type is not defined.</p> */
	public final static byte NotDefined = -1;
	/** <p>No WordArt transform is applied to the text run.</p> */
	public final static byte None = 0;
	/** <p>Simple WordArt transform where the text has been tilted.</p> */
	public final static byte Plain = 1;
	/**
	 * <p>WordArt transform with text that begins at full size and
	 * progressively decreases in size as it progresses
	 * along the text baseline.</p>
	 */
	public final static byte Stop = 2;
	/**
	 * <p>WordArt transform that increases letters size and
	 * decreases it in short space (imitation of Triangle).</p>
	 */
	public final static byte Triangle = 3;
	/**
	 * <p>Triangle upside down.</p>
	 */
	public final static byte TriangleInverted = 4;
	/**
	 * <p>Chevron.</p>
	 */
	public final static byte Chevron = 5;
	/**
	 * <p>Chevron upside down.</p>
	 */
	public final static byte ChevronInverted = 6;
	/**
	 * <p>The shape where text goes inside of circle.</p>
	 */
	public final static byte RingInside = 7;
	/**
	 * <p>The shape where text goes outside of circle.</p>
	 */
	public final static byte RingOutside = 8;
	/**
	 * <p>Letters only on upper part of arc.</p>
	 */
	public final static byte ArchUp = 9;
	/**
	 * <p>Letters only on lower part of arc.</p>
	 */
	public final static byte ArchDown = 10;
	/**
	 * <p>Letters on circle.</p>
	 */
	public final static byte Circle = 11;
	/**
	 * <p>Big ellipse.</p>
	 */
	public final static byte Button = 12;
	/**
	 * <p>Letters only on upper part of arc, but lowered down.</p>
	 */
	public final static byte ArchUpPour = 13;
	/**
	 * <p>Letters only on lower part of arc, but lowered down.</p>
	 */
	public final static byte ArchDownPour = 14;
	/**
	 * <p>Letters on circle, lowered down.</p>
	 */
	public final static byte CirclePour = 15;
	/**
	 * <p>Big ellipse, lowered down.</p>
	 */
	public final static byte ButtonPour = 16;
	/**
	 * <p>Text is horizontal.</p>
	 */
	public final static byte CurveUp = 17;
	/**
	 * <p>Text is horizontal, but lowered down.</p>
	 */
	public final static byte CurveDown = 18;
	/**
	 * <p>Text is slightly bended (like fish), but this behavior does not work for big text.</p>
	 */
	public final static byte CanUp = 19;
	/**
	 * <p>Text is filled, without any gaps.</p>
	 */
	public final static byte CanDown = 20;
	/**
	 * <p>Sin  Arbitrary Sin line.</p>
	 */
	public final static byte Wave1 = 21;
	/**
	 * <p>Arbitrary Squiggle line.</p>
	 */
	public final static byte Wave2 = 22;
	/**
	 * <p>Wave Arbitrary Wave line.</p>
	 */
	public final static byte DoubleWave1 = 23;
	/**
	 * <p>Arbitrary 'New Year' line.</p>
	 */
	public final static byte Wave4 = 24;
	/**
	 * <p>From left top letters get smaller and smaller and to the right they get bigger.</p>
	 */
	public final static byte Inflate = 25;
	/**
	 * <p>Right top letters get smaller and smaller and to the left they get bigger.</p>
	 */
	public final static byte Deflate = 26;
	/**
	 * <p>Right bottom letters get smaller and smaller and to the left they get bigger.</p>
	 */
	public final static byte InflateBottom = 27;
	/**
	 * <p>Left bottom letters get smaller and smaller and to the right they get bigger.</p>
	 */
	public final static byte DeflateBottom = 28;
	/**
	 * <p>Inflate Top letters get bigger and next smaller and smaller again.</p>
	 */
	public final static byte InflateTop = 29;
	/**
	 * <p>Letters in the middle are very small and to both sides they get bigger.</p>
	 */
	public final static byte DeflateTop = 30;
	/**
	 * <p>The mirror of Deflate. Letters in the middle are big and get smaller to both sides.</p>
	 */
	public final static byte DeflateInflate = 31;
	/**
	 * <p>From left top letters get smaller and smaller to the right,
	 * then from the center they get bigger and bigger.</p>
	 */
	public final static byte DeflateInflateDeflate = 32;
	/**
	 * <p>From left top letters get bigger and bigger to the right.</p>
	 */
	public final static byte FadeRight = 33;
	/**
	 * <p>From left top letters get smaller and smaller to the right.</p>
	 */
	public final static byte FadeLeft = 34;
	/**
	 * <p>From left bottom letters get bigger and bigger to the top.</p>
	 */
	public final static byte FadeUp = 35;
	/**
	 * <p>From left top letters get smaller and smaller to the bottom.</p>
	 */
	public final static byte FadeDown = 36;
	/**
	 * <p>From left bottom letters get bigger and bigger to the top.</p>
	 */
	public final static byte SlantUp = 37;
	/**
	 * <p>From left top letters get smaller and smaller to the right bottom.</p>
	 */
	public final static byte SlantDown = 38;
	/**
	 * <p>From left top letters get smaller and smaller and smaller again to the right.</p>
	 */
	public final static byte CascadeUp = 39;
	/**
	 * <p>From left bottom letters get big in the middle. Middle letters get smaller on both sides.</p>
	 */
	public final static byte CascadeDown = 40;
	/**
	 * <p>Custom transformation.</p>
	 */
	public final static byte Custom = 41;

	static Class valueClass = null;
	static Class ownerClass = null;
	/**
	 * Registers this class with Byte as its value type at class initialization. Appending a
	 * constant after Custom keeps the values contiguous at 42.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextShapeTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new bxr(ownerClass, valueClass));
	}
}
