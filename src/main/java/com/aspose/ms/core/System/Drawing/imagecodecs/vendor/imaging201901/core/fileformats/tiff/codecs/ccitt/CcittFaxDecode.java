package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.OperationResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.CittStateCodes;

public class CcittFaxDecode
{
	/**
	 Contains result of operation
	*/
	private final OperationResult operationResult = new OperationResult();

	/**
	 Identifier number from CittStateCodes enumeration.
	 Determines a next compressing state.
	*/
	private byte codeState;

	/**
	 Width of the current code
	*/
	private byte codeWidth;

	/**
	 Length of the current gap as number of pixels
	*/
	private int pixelLength;

	/**
	 Initializes a new instance of the CcittFaxDecode class.
	*/
	private CcittFaxDecode(byte code, byte width, int length, OperationResult result)
	{
		codeState = code;
		codeWidth = width;
		pixelLength = length;
		// The result is copied into this instance's own OperationResult, so later changes to the
		// argument do not affect it.
		result.CloneTo(operationResult);
	}

	/**
	 Creates an EOL structure

	 @return returns An EOL structure.
	*/
	public static CcittFaxDecode getEOL()
	{
		OperationResult successResult = new OperationResult();
		successResult.Success = true;
		successResult.ErrorMessage = null;
		return new CcittFaxDecode((byte)12, (byte)0, 0, successResult.Clone());
	}


	public final OperationResult getOperationResult()
	{
		return operationResult;
	}


	public final byte getCodeState()
	{
		return codeState;
	}
	public final void setCodeState(byte value)
	{
		codeState = value;
	}


	public final byte getCodeWidth()
	{
		return codeWidth;
	}
	public final void setCodeWidth(byte value)
	{
		codeWidth = value;
	}


	public final int getPixelLength()
	{
		return pixelLength;
	}
	public final void setPixelLength(int value)
	{
		pixelLength = value;
	}

	/**
	 Returns structure which designs an Failed Decoding state

	 @param errorMessage Error message.
	 @return returns An Decode-Failed structure
	*/
	public static CcittFaxDecode getFailedDecodeStruct(String errorMessage)
	{
		OperationResult result = new OperationResult();
		result.ErrorMessage = errorMessage;
		result.Success = false;

		return new CcittFaxDecode((byte)0, (byte)0, 0, result.Clone());
	}

	/**
	 Creates a CcittFaxDecode from an integer array and offset

	 @param data The values of CittStateCodes to be decoded
	 @param entityId The offset within the values of CittStateCodes
	 @return returns A CcittFaxDecode, which has been created from the data provided
	*/
	public static CcittFaxDecode fromArray(int[] data, int entityId)
	{
		// The data holds triples of (state code, code width, pixel length), and entityId picks one
		// triple. For example, entityId 2 reads data[6..8].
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
		return StringExtensions.concat(new String[]{EnumExtensions.toString(CittStateCodes.class, codeState), Int32Extensions.toString(pixelLength)});
	}
}
