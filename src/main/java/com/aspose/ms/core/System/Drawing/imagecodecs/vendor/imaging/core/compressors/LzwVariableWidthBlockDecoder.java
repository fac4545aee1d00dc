/*
 * Reads LZW codes of the current width from a byte stream, packing bytes least-significant bit
 * first into the int accumulator currentData. By default the bytes come in blocks: loadNewData
 * reads a one-byte length into the front of currentBytes, then the block body, and a zero-length
 * block ends the data, after which decode returns the end-of-information code. Subclasses can
 * change how blocks are loaded by overriding loadNewData and passing a different lengthMarker
 * offset. The state saved before each code lets findFirstClearCode slide the read position one bit
 * at a time until it finds a clear code, and onCodeSizeChanged keeps codeMask in step with the
 * code width.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;

public class LzwVariableWidthBlockDecoder extends LzwVariableWidthDecoder
{
	/**
	 * Number of cells at the front of currentBytes reserved for the block length; data bytes start
	 * at this offset.
	 */
	private final int lengthMarker;
	private final StreamContainer streamContainer;
	private byte[] currentBytes;
	private int currentData;
	private int currentBitStart;
	private int byteIndex;
	private int codeMask;
	private int length;
	private int lastDecodedCurrentData;
	private int lastDecodedCurrentBitStart;

	public LzwVariableWidthBlockDecoder(StreamContainer streamContainer, int tableBitsSize)
	{
		// encoderType 0 and lengthMarker 1; this protected constructor takes encoderType before
		// lengthMarker, the reverse of the encoder's order.
		this(streamContainer, tableBitsSize, 0, 1);
	}
	
	protected LzwVariableWidthBlockDecoder(StreamContainer streamContainer, int tableBitsSize, int encoderType, int lengthMarker)
	{
		super(tableBitsSize, encoderType);
		if (streamContainer == null)
		{
			throw new ArgumentNullException("streamContainer");
		}

		this.streamContainer = streamContainer;
		this.lengthMarker = lengthMarker;
		// Room for the largest 255-byte block plus the length cells.
		this.currentBytes = new byte[255 + this.lengthMarker];
		this.codeMask = (1 << this.getCodeSize()) - 1;
		// Making length equal to byteIndex forces the first decode call to load a block before it
		// reads any bits.
		this.length = this.lengthMarker;
		this.byteIndex = this.lengthMarker;
	}
	
	protected byte[] getCurrentBytes()
	{
		return this.currentBytes;
	}
	
	protected void setCurrentBytes(byte[] value)
	{
		this.currentBytes = value;
	}
	
	protected StreamContainer getStreamContainer()
	{
		return this.streamContainer;
	}

	@Override
	protected ValueResult decode() 
	{
		ValueResult result = new ValueResult();
		result.Success = true;
		int value = this.getEoiCode();
		// Example: with code size 9 and no bits pending, two bytes (16 bits) are read, the low 9
		// are returned and 7 stay for the next code.
		while (this.currentBitStart < this.getCodeSize())
		{
			if (this.byteIndex < this.length)
			{
				this.currentData = (((int)this.currentBytes[this.byteIndex++]) & 255) << this.currentBitStart | this.currentData;
				this.currentBitStart += 8;
			}
			else
			{
				ValueResult lzwResult = this.loadNewData().Clone();
				if (!lzwResult.Success)
				{
					return lzwResult;
				}

				this.length = lzwResult.Value;
				if (this.length <= 0)
				{
					// An empty block or no data leaves length at zero or below, so the extraction
					// below is skipped and the end-of-information code is returned.
					break;
				}

				this.length += this.lengthMarker;
				this.byteIndex = this.lengthMarker;
			}
		}

		if (this.length > 0)
		{
			value = this.currentData & this.codeMask;
			// Saved before the bits are consumed, so that shiftOneBit can rewind to where this
			// code started.
			this.lastDecodedCurrentData = this.currentData;
			this.currentData >>= this.getCodeSize();
			this.lastDecodedCurrentBitStart = this.currentBitStart;
			this.currentBitStart -= this.getCodeSize();
		}
		result.Value = value;
		return result;
	}
	

	@Override
	protected ValueResult findFirstClearCode()
	{
		ValueResult result = this.decode().Clone();
		// Stops when the data has run out, reading failed or a clear code was found; otherwise it
		// rewinds, moves one bit on and tries again, recursing once per miss.
		if (this.length == 0 || !result.Success || result.Value == this.getClearCode())
		{
			return result;
		}

		this.shiftOneBit();
		return this.findFirstClearCode();
	}
	
	/**
	 * Restores the state before the last decoded code and moves the bit position on by one bit.
	 */
	protected void shiftOneBit()
	{
		this.currentData = this.lastDecodedCurrentData;
		this.currentData >>= 1;
		this.currentBitStart = this.lastDecodedCurrentBitStart;
		--this.currentBitStart;
	}
	
	@Override
	protected void onCodeSizeChanged()
	{
		this.codeMask = (1 << this.getCodeSize()) - 1;
	}
	
	protected ValueResult loadNewData()
	{
		ValueResult result = new ValueResult();
		result.Success = false;
		// The length byte goes into cell 0 and the block body right after it, matching
		// lengthMarker 1.
		int bytesRead = this.streamContainer.read(this.currentBytes, 0, 1);
		if (bytesRead != 1)
		{
			result.ErrorMessage = "Unexpected end of stream. Cannot decompress data.";
		}
		else
		{
			// A block length of 0 succeeds with Value 0, which decode treats as the end of the
			// data.
			int blockLength = ((int)this.currentBytes[0] & 255);
			bytesRead = this.streamContainer.read(this.currentBytes, 1, blockLength);
			if (bytesRead == blockLength)
			{
				result.Success = true;
				result.Value = blockLength;
			}
			else
			{
				result.ErrorMessage = "Unexpected end of stream. Cannot decompress data.";
			}
		}
		return result;
	}
}
