/*
 * Packs LZW codes least-significant bit first into currentBytes and passes them to the buffer
 * processor in blocks of up to 255 bytes, each carrying its byte count in cell 0. The base encoder
 * calls encode(int) with each code. finishEncoding writes the last pending string code and the
 * end-of-information code. It then flushes the buffered bytes and any partial byte, emits a single
 * zero byte as a terminator and finishes the rows. onCodeSizeChanged keeps codeMask in step with
 * the code width.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class LzwVariableWidthBlockEncoder extends LzwVariableWidthEncoder
{
	private static final int ByteMask = 255;
	private int lengthMarker;
	private final int length;
	private final byte[] currentBytes;
	private int currentBitStart;
	private int currentData;
	private int byteIndex;
	private int codeMask;
	
	public LzwVariableWidthBlockEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize)
	{
		// Passes lengthMarker 1 and encoderType 0, in that order; the decoder's protected
		// constructor takes the two the other way round.
		this(bufferProcessor, tableBitsSize, 1, 0);
	}
	
	protected LzwVariableWidthBlockEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize, int lengthMarker, int encoderType)
	{
		super(bufferProcessor, tableBitsSize, encoderType);
		this.lengthMarker = 1;
		this.lengthMarker = lengthMarker;
		this.currentBytes = new byte[255 + this.lengthMarker];
		this.byteIndex = this.lengthMarker;
		// length is the full buffer size, so a block is written once byteIndex reaches it, after
		// 255 data bytes.
		this.length = this.currentBytes.length;
		this.codeMask = (1 << this.getCodeSize()) - 1;
	}
	
	protected byte[] getCurrentBytes()
	{
		return this.currentBytes;
	}
	
	@Override
	public void finishEncoding(int rowsCount)
	{
		super.finishEncoding(rowsCount);
		this.encode(this.getEoiCode());
		// After encode, at most 7 bits remain in currentData; byteIndex past lengthMarker means
		// buffered bytes have not been written yet.
		if (this.byteIndex != this.lengthMarker)
		{
			if (this.currentBitStart != 0)
			{
				if (this.byteIndex < this.length)
				{
					this.currentBytes[this.byteIndex++] = (byte)(this.currentData & 255);
					this.writeData(this.byteIndex - this.lengthMarker);
				}
				else
				{
					// The buffer is full, so the leftover partial byte goes out separately after
					// the block.
					writeData(byteIndex - lengthMarker);
					flushExtraData();
				}
			}
			else
			{
				writeData(byteIndex - lengthMarker);
			}
		}
		else if (this.currentBitStart != 0)
		{
			this.flushExtraData();
		}

		// The one-byte zero buffer follows the last data block.
		finishData();
		getBufferProcessor().finishRows(rowsCount);
	}
	
	@Override
	protected void encode(int value)
	{
		value &= this.codeMask;
		this.currentData |= value << this.currentBitStart;
		this.currentBitStart += this.getCodeSize();
		// Example: code size 9 with 0 pending bits gives 9 bits; one byte is stored and 1 bit
		// stays. When the buffer is full, the block is written, byteIndex is reset and the same
		// byte is tried again.
		while (this.currentBitStart >= 8)
		{
			if (this.byteIndex < this.length)
			{
				this.currentBytes[this.byteIndex++] = (byte)(this.currentData & 255);
				this.currentData >>= 8;
				this.currentBitStart -= 8;
			}
			else
			{
				this.writeData(this.byteIndex - this.lengthMarker);
				this.byteIndex = this.lengthMarker;
			}
		}
	}
	
	@Override
	protected void onCodeSizeChanged()
	{
		this.codeMask = (1 << this.getCodeSize()) - 1;
		super.onCodeSizeChanged();
	}
	
	protected void writeData(int iNumBytes)
	{
		// Cell 0 receives the count, and iNumBytes + 1 bytes are handed over so the count travels
		// in front of the data.
		this.currentBytes[0] = (byte)iNumBytes;
		this.getBufferProcessor().processBuffer(this.currentBytes, iNumBytes + 1);
	}
	
	protected void finishData()
	{
		this.getBufferProcessor().processBuffer(new byte[1], 1);
	}
		
	private void flushExtraData()
	{
		byte[] finishData;
		// With a length marker, the last byte goes out as a block of length 1; without one, it
		// goes out as a bare byte.
		if (lengthMarker > 0)
		{
			finishData = new byte[2];
			finishData[0] = 1;
			finishData[1] = (byte)(currentData & 255);
		}
		else
		{
			finishData = new byte[1];
			finishData[0] = (byte)(currentData & 255);
		}
		getBufferProcessor().processBuffer(finishData, finishData.length);
	}
}
