/*
 * Lists the numbered-bullet styles as byte constants. The static initializer registers them with
 * Enum through a BulletAutoNumberMappingExt, pairing the class with Byte as its value type. The
 * registration runs when the class is first initialized, before any lookup made through Enum.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Byte-valued constant set registered with Enum. Values run from -1 to 40 with no gaps, and
 * NotDefined is the only negative one.
 */
public final class NumberedBulletStyleEx extends Enum
{
	public static final byte NotDefined = -1;
	public static final byte BulletAlphaLCPeriod = 0;
	public static final byte BulletAlphaUCPeriod = 1;
	public static final byte BulletArabicParenRight = 2;
	public static final byte BulletArabicPeriod = 3;
	public static final byte BulletRomanLCParenBoth = 4;
	public static final byte BulletRomanLCParenRight = 5;
	public static final byte BulletRomanLCPeriod = 6;
	public static final byte BulletRomanUCPeriod = 7;
	public static final byte BulletAlphaLCParenBoth = 8;
	public static final byte BulletAlphaLCParenRight = 9;
	public static final byte BulletAlphaUCParenBoth = 10;
	public static final byte BulletAlphaUCParenRight = 11;
	public static final byte BulletArabicParenBoth = 12;
	public static final byte BulletArabicPlain = 13;
	public static final byte BulletRomanUCParenBoth = 14;
	public static final byte BulletRomanUCParenRight = 15;
	public static final byte BulletSimpChinPlain = 16;
	public static final byte BulletSimpChinPeriod = 17;
	public static final byte BulletCircleNumDBPlain = 18;
	public static final byte BulletCircleNumWDWhitePlain = 19;
	public static final byte BulletCircleNumWDBlackPlain = 20;
	public static final byte BulletTradChinPlain = 21;
	public static final byte BulletTradChinPeriod = 22;
	public static final byte BulletArabicAlphaDash = 23;
	public static final byte BulletArabicAbjadDash = 24;
	public static final byte BulletHebrewAlphaDash = 25;
	public static final byte BulletKanjiKoreanPlain = 26;
	public static final byte BulletKanjiKoreanPeriod = 27;
	public static final byte BulletArabicDBPlain = 28;
	public static final byte BulletArabicDBPeriod = 29;
	public static final byte BulletThaiAlphaPeriod = 30;
	public static final byte BulletThaiAlphaParenRight = 31;
	public static final byte BulletThaiAlphaParenBoth = 32;
	public static final byte BulletThaiNumPeriod = 33;
	public static final byte BulletThaiNumParenRight = 34;
	public static final byte BulletThaiNumParenBoth = 35;
	public static final byte BulletHindiAlphaPeriod = 36;
	public static final byte BulletHindiNumPeriod = 37;
	public static final byte BulletKanjiSimpChinDBPeriod = 38;
	public static final byte BulletHindiNumParenRight = 39;
	public static final byte BulletHindiAlpha1Period = 40;
	/**
	 * Both static fields are filled by the static initializer below and hold the class object and
	 * the boxed value type passed to the registration.
	 */
	static Class enumClass;
	static Class valueClass;

	static
	{
		// The local copy plus null check means the class lookup runs only while the static field
		// is still unset.
		Class enumClass = NumberedBulletStyleEx.enumClass;
		if (enumClass == null)
		{
			// The component type of a zero-length NumberedBulletStyleEx array is
			// NumberedBulletStyleEx itself. The empty array exists only to reach that class
			// object.
			enumClass = (NumberedBulletStyleEx.enumClass = new NumberedBulletStyleEx[0].getClass().getComponentType());
		}
		Class valueClass = NumberedBulletStyleEx.valueClass;
		if (valueClass == null)
		{
			// This gives Byte, the boxed form of the constants' type, so the registration knows
			// the values are bytes.
			valueClass = (NumberedBulletStyleEx.valueClass = new Byte[0].getClass().getComponentType());
		}
		// Registration happens once per class initialization and hands both class objects to the
		// mapping.
		Enum.register(new BulletAutoNumberMappingExt(enumClass, valueClass));
	}

	/**
	 * The private constructor keeps the class a holder of constants that is never instantiated.
	 */
	private NumberedBulletStyleEx()
	{
	}
}
