/*
 * Holds one CCITT decode result: a state code, a code width, a pixel run length, and a success or
 * error result. Factories build an end-of-line value, a failure carrying a message, or an entry
 * read from a flat int table that stores three ints per entry.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.OperationResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.CittStateCodes;

public class CcittFaxDecode //struct
{
	private final OperationResult operationResult = new OperationResult(); // operation result.

	public OperationResult getOperationResult()
	{
		return operationResult;
	}
	private byte codeState; // code state.
	public byte getCodeState()
	{
		return codeState;
	}
	public void setCodeState(byte value)
	{
		codeState = value;
	}
	private byte codeWidth; // code width.
	public byte getCodeWidth()
	{
		return codeWidth;
	}
	public void setCodeWidth(byte value)
	{
		codeWidth = value;
	}
	private int pixelLength;

	public int getPixelLength()
	{
		return pixelLength;
	}
	public void setPixelLength(int value)
	{
		pixelLength = value;
	}

	private CcittFaxDecode(byte code, byte width, int length, OperationResult result) //private constructor
	{
		codeState = code;
		codeWidth = width;
		pixelLength = length;
		// The given result is copied into this instance's own final result object rather than kept
		// by reference.
		result.CloneTo(operationResult);
	}

	public static CcittFaxDecode getEOL()
	{
		OperationResult successResult = new OperationResult();
		successResult.Success = true;
		successResult.ErrorMessage = null;
		return new CcittFaxDecode((byte) 12, (byte) 0, 0, successResult.Clone());
	}

	public static CcittFaxDecode getFailedDecodeStruct(String errorMessage)
	{
		OperationResult result = new OperationResult();
		result.ErrorMessage = errorMessage;
		result.Success = false;
		return new CcittFaxDecode((byte)0, (byte)0, 0, result.Clone());
	}

	public static CcittFaxDecode fromArray(int[] data, int entityId)
	{
		// Entries are triples, so entityId 5 reads data[15], data[16] and data[17]. Code and width
		// are cast to byte, so values above 127 wrap to negative.
		int offset = entityId * 3;
		byte code = (byte)data[offset];
		byte width = (byte)data[offset + 1];
		int len = data[offset + 2];
		OperationResult result = new OperationResult();
		result.Success = true;
		return new CcittFaxDecode(code, width, len, result.Clone());
	}

	@Override
	public String toString()
	{
		// Joins the state's enum name and the pixel length with no separator.
		return StringExtensions.concat(new Object[] {EnumExtensions.toString(CittStateCodes.class, codeState), Integer.valueOf(pixelLength)});
	}
}
