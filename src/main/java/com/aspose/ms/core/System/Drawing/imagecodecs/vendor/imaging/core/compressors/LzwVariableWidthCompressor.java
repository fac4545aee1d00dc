/*
 * Validates the table bit size and derives the special codes from it: with tableBitsSize 8, the
 * clear code is 256, end-of-information 257, the first table code (indexShift) 258 and the
 * starting width 9 bits. The width changes only through setCodeSize, which accepts 2 to 12 bits
 * and calls the onCodeSizeChanged hook only on a real change. resizeTable grows the width by one
 * and reinitializeTable resets it, both capped at 12. After each of them and initializeTable,
 * maxValues is recomputed as the number of table codes that fit the width, passed through the
 * correctMaxValues hook.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 * Base of the variable width LZW encoders and decoders: holds the table bits size,
 * the current code size and the special clear and end of information codes.
 */
abstract class LzwVariableWidthCompressor
{
	public static final int MaxBytesPerBlock = 255;
	public static final int MaxAllowedCodeSize = 12;

	private int tableBitsSize;
	private final int clearCode;
	private final int eoiCode;
	/**
	 * First code value after the clear and end-of-information codes; table entries are numbered
	 * from here.
	 */
	private final int indexShift;
	private final int encoderType;
	private int codeSize;
	/**
	 * Number of table codes that fit in the current width.
	 */
	private int maxValues;
	
	protected LzwVariableWidthCompressor(int tableBitsSize, int encoderType)
	{
		if (tableBitsSize > 8)
		{
			throw new ArgumentOutOfRangeException("tableBitsSize", "Too big code size. The maximal allowed is 8 bits.");
		}

		if (tableBitsSize < 1)
		{
			throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 1 bit.");
		}

		this.tableBitsSize = tableBitsSize;
		// A 1-bit table is widened to 2 bits, giving clear code 4, end-of-information 5, first
		// table code 6 and starting width 3.
		if (this.tableBitsSize == 1)
		{
			this.tableBitsSize = 2;
		}

		if (tableBitsSize + 1 > 12)
		{
			throw new ArgumentOutOfRangeException("tableBitsSize", StringExtensions.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", new Object[]{Operators.boxing(12)}));
		}
		else if (this.tableBitsSize < 2)
		{
			throw new ArgumentOutOfRangeException("tableBitsSize", "Too small code size. The minimal allowed is 2 bits.");
		}

		this.codeSize = this.tableBitsSize + 1;
		this.clearCode = 1 << this.tableBitsSize;
		this.eoiCode = this.clearCode + 1;
		this.indexShift = this.eoiCode + 1;
		this.encoderType = encoderType;
	}

	public int getEncoderType()
	{
		return this.encoderType;
	}

	public int getEoiCode()
	{
		return this.eoiCode;
	}

	public int getClearCode()
	{
		return this.clearCode;
	}

	public int getIndexShift()
	{
		return this.indexShift;
	}

	public int getTableSize()
	{
		return this.tableBitsSize;
	}

	protected int getCodeSize()
	{
		return this.codeSize;
	}

	protected void setCodeSize(int value)
	{
		if (value > 12)
		{
			throw new ArgumentOutOfRangeException("value", StringExtensions.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", new Object[] { Operators.boxing(12) }));
		}
		else if (value < 2)
		{
			throw new ArgumentOutOfRangeException("value", "Too small code size. The minimal allowed is 2 bits.");
		}

		// An equal value returns without calling the hook.
		if (this.codeSize != value)
		{
			this.codeSize = value;
			this.onCodeSizeChanged();
		}
	}

	protected int getMaxValues()
	{
		return this.maxValues;
	}

	protected void initializeTable()
	{
		// Example: width 9 with indexShift 258 gives 512 - 258 = 254 entries.
		this.maxValues = this.correctMaxValues((1 << this.getCodeSize()) - this.getIndexShift());
	}

	protected void reinitializeTable()
	{
		// Returns to the starting width tableBitsSize + 1.
		int newCodeSize = this.tableBitsSize + 1;
		if (newCodeSize > 12)
		{
			newCodeSize = 12;
		}

		this.setCodeSize(newCodeSize);
		this.maxValues = this.correctMaxValues((1 << this.getCodeSize()) - this.getIndexShift());
	}

	/**
	 * Hook for subclasses to adjust the limit; this base class returns it unchanged.
	 */
	protected int correctMaxValues(int value)
	{
		return value;
	}

	protected void resizeTable()
	{
		// At 12 bits the width stays 12 and setCodeSize calls no hook, so maxValues keeps its
		// value.
		int newCodeSize = this.codeSize + 1;
		if (newCodeSize > 12)
		{
			newCodeSize = 12;
		}

		this.setCodeSize(newCodeSize);
		this.maxValues = this.correctMaxValues((1 << this.getCodeSize()) - this.getIndexShift());
	}

	protected void onCodeSizeChanged()
	{
	}
}
