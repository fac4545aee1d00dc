/*
 * Text layout settings kept as plain ints and arrays: format flags tested as bits, alignments,
 * hotkey prefix and trimming checked against their ranges, tab stops, digit substitution and
 * measurable character ranges. Setters run any range or null check first and then throw
 * ArgumentException once dispose has run; most getters keep answering after dispose, getTrimming
 * being the exception. Arrays are copied when stored, and deepClone copies every setting into a
 * new, undisposed instance.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;

public class StringFormat implements com.aspose.ms.System.ICloneable
{
	private int trimming;
	/**
	 * Set only by dispose and never cleared.
	 */
	private boolean disposed = false;
	private int formatFlags;
	private int language;
	private int alignment;
	private int lineAlignment;
	private int hotkeyPrefix;
	private float firstTabOffset;
	private float[] tabStops = new float[0];
	private int digitSubstitutionLanguage;
	private int digitSubstitutionMethod;
	private CharacterRange[] charRanges = new CharacterRange[0];
	private boolean genericTypographic;

	public StringFormat()
	{
		this(0, 0);
	}

	public StringFormat(int options)
	{
		this(options, 0);
	}

	/**
	 * Trimming starts as Character (1); alignments start as Near (0).
	 */
	public StringFormat(int options, int language)
	{
		trimming = 1;
		formatFlags = options;
		this.language = language;
	}

	/**
	 * Flags 24580 are FitBlackBox, LineLimit and NoClip, with no trimming.
	 */
	public static StringFormat getGenericTypographic()
	{
		// 24580 is 0x4000 + 0x2000 + 0x4, so getNoClip is true while getNoWrap (0x1000) and
		// isVertical (2) stay false.
		StringFormat gt = new StringFormat(24580, 0);
		gt.setTrimming(0);
		gt.genericTypographic = true;
		return gt;
	}

	public static StringFormat getGenericDefault()
	{
		return new StringFormat();
	}

	public Object deepClone()
	{
		checkNotDisposed();
		// The constructor restores flags and language; the cloned character-range array still
		// holds the same CharacterRange objects.
		StringFormat copy = new StringFormat(formatFlags, language);
		copy.trimming = trimming;
		copy.alignment = alignment;
		copy.lineAlignment = lineAlignment;
		copy.hotkeyPrefix = hotkeyPrefix;
		copy.firstTabOffset = firstTabOffset;
		copy.tabStops = tabStops.clone();
		copy.digitSubstitutionLanguage = digitSubstitutionLanguage;
		copy.digitSubstitutionMethod = digitSubstitutionMethod;
		copy.charRanges = charRanges.clone();
		copy.genericTypographic = genericTypographic;
		return copy;
	}

	public boolean isGenericTypographic()
	{
		return genericTypographic;
	}

	public int getFormatFlags()
	{
		return formatFlags;
	}

	public void setFormatFlags(int value)
	{
		checkNotDisposed();
		formatFlags = value;
	}

	/** Flag 1: DirectionRightToLeft. */
	public boolean isRightToLeft()
	{
		return (formatFlags & 1) != 0;
	}

	/** Flag 2: DirectionVertical. */
	public boolean isVertical()
	{
		return (formatFlags & 2) != 0;
	}

	/** Flag 0x800: MeasureTrailingSpaces. */
	public boolean getMeasureTrailingSpaces()
	{
		return (formatFlags & 0x800) != 0;
	}

	/** Flag 0x1000: NoWrap. */
	public boolean getNoWrap()
	{
		return (formatFlags & 0x1000) != 0;
	}

	/** Flag 0x4000: NoClip. */
	public boolean getNoClip()
	{
		return (formatFlags & 0x4000) != 0;
	}

	public int getAlignment()
	{
		return alignment;
	}

	public void setAlignment(int value)
	{
		// Valid values are 0 to 2; an out-of-range value throws InvalidEnumArgumentException even
		// after dispose.
		if (value < 0 || value > 2)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkNotDisposed();
		alignment = value;
	}

	public int getLineAlignment()
	{
		return lineAlignment;
	}

	public void setLineAlignment(int value)
	{
		if (value < 0 || value > 2)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkNotDisposed();
		lineAlignment = value;
	}

	public int getHotkeyPrefix()
	{
		return hotkeyPrefix;
	}

	public void setHotkeyPrefix(int value)
	{
		if (value < 0 || value > 2)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkNotDisposed();
		hotkeyPrefix = value;
	}

	public void setTabStops(float firstTabOffset, float[] tabStops)
	{
		if (tabStops == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("tabStops");
		}
		checkNotDisposed();
		this.firstTabOffset = firstTabOffset;
		// Copied so that later changes to the caller's array don't reach this format.
		this.tabStops = tabStops.clone();
	}

	/**
	 * Returns the tab stops and puts the first tab offset in firstTabOffset[0].
	 */
	public float[] getTabStops(float[] firstTabOffset)
	{
		// A null or empty array is allowed and simply misses the offset; the stops come back as a
		// copy.
		if (firstTabOffset != null && firstTabOffset.length > 0)
		{
			firstTabOffset[0] = this.firstTabOffset;
		}
		return tabStops.clone();
	}

	public void setDigitSubstitution(int language, int substitute)
	{
		// Neither value is range-checked.
		checkNotDisposed();
		digitSubstitutionLanguage = language;
		digitSubstitutionMethod = substitute;
	}

	public int getDigitSubstitutionLanguage()
	{
		return digitSubstitutionLanguage;
	}

	public int getDigitSubstitutionMethod()
	{
		return digitSubstitutionMethod;
	}

	public void setMeasurableCharacterRanges(CharacterRange[] ranges)
	{
		if (ranges == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("ranges");
		}
		checkNotDisposed();
		charRanges = ranges.clone();
	}

	public CharacterRange[] getCharRanges()
	{
		// Returns the stored array itself, unlike getTabStops, so writing into it changes this
		// format.
		return charRanges;
	}

	public int getTrimming()
	{
		// The only getter that checks dispose, so it throws ArgumentException after dispose.
		checkNotDisposed();
		return trimming;
	}

	public void setTrimming(int value)
	{
		// Accepts 0 to 5. The range check runs before the dispose check, so a bad value gets
		// InvalidEnumArgumentException even after dispose.
		if (value < 0 || value > 5)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkNotDisposed();
		trimming = value;
	}

	private void checkNotDisposed()
	{
		if (disposed) throw new ArgumentException("Already disposed");
	}

	public void dispose()
	{
		// Only sets the flag; calling it again has no further effect.
		disposed = true;
	}
}
