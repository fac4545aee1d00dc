package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Text shape codes stored as bytes. NotDefined is -1, None is 0, and the shapes run 1 to 41 with
 * Custom last. Names and summaries differ: TriangleInverted is summarized as Triangle 2,
 * ArchUpPour as Arch Up 2, and RingOutside as Ring 2. Any new code must stay within the byte range
 * of -128 to 127.
 */
public final class TextShapeTypeEx extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Not defined


	public static final byte NotDefined = -1;
	//  Summary: None


	public static final byte None = 0;
	//  Summary: Plain 1


	public static final byte Plain = 1;
	//  Summary: Stop 1


	public static final byte Stop = 2;
	//  Summary: Triangle 1


	public static final byte Triangle = 3;
	//  Summary: Triangle 2


	public static final byte TriangleInverted = 4;
	//  Summary: Chevron 1


	public static final byte Chevron = 5;
	//  Summary: Chevron 2


	public static final byte ChevronInverted = 6;
	//  Summary: Ring 1


	public static final byte RingInside = 7;
	//  Summary: Ring 2


	public static final byte RingOutside = 8;
	//  Summary: Arch Up 1


	public static final byte ArchUp = 9;
	//  Summary: Arch Down 1


	public static final byte ArchDown = 10;
	//  Summary: Circle 1


	public static final byte Circle = 11;
	//  Summary: Button 1


	public static final byte Button = 12;
	//  Summary: Arch Up 2


	public static final byte ArchUpPour = 13;
	//  Summary: Arch Down 2


	public static final byte ArchDownPour = 14;
	//  Summary: Circle 2


	public static final byte CirclePour = 15;
	//  Summary: Button 2


	public static final byte ButtonPour = 16;
	//  Summary: Curve Up


	public static final byte CurveUp = 17;
	//  Summary: Curve Down


	public static final byte CurveDown = 18;
	//  Summary: Can Up


	public static final byte CanUp = 19;
	//  Summary: Can Down


	public static final byte CanDown = 20;
	//  Summary: Wave 1


	public static final byte Wave1 = 21;
	//  Summary: Wave 2


	public static final byte Wave2 = 22;
	//  Summary: Double Wave 1


	public static final byte DoubleWave1 = 23;
	//  Summary: Wave 4


	public static final byte Wave4 = 24;
	//  Summary: Inflate


	public static final byte Inflate = 25;
	//  Summary: Deflate


	public static final byte Deflate = 26;
	//  Summary: Inflate Bottom


	public static final byte InflateBottom = 27;
	//  Summary: Deflate Bottom


	public static final byte DeflateBottom = 28;
	//  Summary: Inflate Top


	public static final byte InflateTop = 29;
	//  Summary: Deflate Top


	public static final byte DeflateTop = 30;
	//  Summary: Deflate Inflate


	public static final byte DeflateInflate = 31;
	//  Summary: Deflate Inflate Deflate


	public static final byte DeflateInflateDeflate = 32;
	//  Summary: Fade Right


	public static final byte FadeRight = 33;
	//  Summary: Fade Left


	public static final byte FadeLeft = 34;
	//  Summary: Fade Up


	public static final byte FadeUp = 35;
	//  Summary: Fade Down


	public static final byte FadeDown = 36;
	//  Summary: Slant Up


	public static final byte SlantUp = 37;
	//  Summary: Slant Down


	public static final byte SlantDown = 38;
	//  Summary: Cascade Up


	public static final byte CascadeUp = 39;
	//  Summary: Cascade Down


	public static final byte CascadeDown = 40;
	//  Summary: Custom


	public static final byte Custom = 41;

	static
	{
		// The same null-guarded caching as in the other byte-valued classes. Each field is
		// assigned only while it is null.
		Class valueClass = TextShapeTypeEx.valueClass;
		if (valueClass == null)
		{
			valueClass = new TextShapeTypeEx[0].getClass().getComponentType();
			TextShapeTypeEx.valueClass = valueClass;
		}
		Class enumClass = TextShapeTypeEx.enumClass;
		if (enumClass == null)
		{
			enumClass = new Byte[0].getClass().getComponentType();
			TextShapeTypeEx.enumClass = enumClass;
		}
		// The descriptor registered is WordArtShapeType, given TextShapeTypeEx.class and
		// Byte.class.
		Enum.register(new WordArtShapeType(valueClass, enumClass));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TextShapeTypeEx()
	{
	}
}
