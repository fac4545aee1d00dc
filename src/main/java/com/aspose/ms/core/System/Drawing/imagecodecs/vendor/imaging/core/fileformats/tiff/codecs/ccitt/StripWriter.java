/*
 * Packs variable-length CCITT codes most significant bit first into a fixed byte buffer. It passes
 * completed bytes to an IAdvancedBufferProcessor whenever the buffer nears full, and once more at
 * the end. bitCount is the number of free bits left in buffer[currentIndex], where 8 means the
 * byte is untouched.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class StripWriter extends StripDataContainer
{
	private final IAdvancedBufferProcessor bufferProcessor;
	private final byte[] buffer;
	private final int bufferLength;
	private int bitCount = 8;

	public StripWriter(IAdvancedBufferProcessor bufferProcessor, int bufferLength)
	{
		this.bufferProcessor = bufferProcessor;
		this.buffer = BufferHelper.allocate(bufferLength);
		this.bufferLength = buffer.length;
	}

	/**
	 * This skips the unused low bits of a partly filled byte so the next code starts on a byte
	 * boundary. Those bits stay 0 because the buffer is cleared after each flush.
	 */
	public void alignEncodingArray()
	{
		if (bitCount != 8)
		{
			currentIndex++;
			bitCount = 8;
		}
	}

	/**
	 * flushData sends only bytes before currentIndex, so a partly filled last byte is not passed
	 * on unless alignEncodingArray ran first.
	 */
	public void finishWriting()
	{
		flushData();
		bufferProcessor.finishRow();
	}

	public void writeFaxEntry(CcittFaxEncode faxEncodeEntry)
	{
		int codeLength = faxEncodeEntry.getCodeLength();
		int codeValue = faxEncodeEntry.getCodeValue();
		// For example, with 3 free bits and a 5-bit code 0b10110, 22>>2=0b101 fills the byte. The
		// 2 bits left are then masked with TiffUtils.Msbmask and shifted left by 8-2=6 into the
		// next byte.
		while (codeLength > bitCount)
		{
			buffer[currentIndex] = (byte)(((buffer[currentIndex] & 0xFF) | (codeValue >> (codeLength - bitCount)))); //append
			codeLength = codeLength - bitCount;
			currentIndex++;
			bitCount = 8;
		}

		buffer[currentIndex] = (byte)(((buffer[currentIndex] & 0xFF) | (byte)(((codeValue & TiffUtils.Msbmask[codeLength]) << bitCount - codeLength)))); //append
		bitCount -= codeLength;
		if (bitCount == 0)
		{
			currentIndex++;
			bitCount = 8;
		}

		// Flushing once fewer than 3 bytes are free leaves room for the bytes the next code may
		// spill into.
		if (currentIndex + 3 > bufferLength)
		{
			flushData();
		}
	}

	private void flushData()
	{
		if (currentIndex > 0)
		{
			bufferProcessor.processBuffer(buffer, currentIndex);
			// A partly filled byte is moved to index 0 and kept, so writing resumes in it after
			// the flush.
			if (bitCount == 8)
			{
				Array.clear(buffer, 0, buffer.length);
			}
			else
			{
				buffer[0] = buffer[currentIndex];
				Array.clear(buffer, 1, buffer.length - 1);
			}

			currentIndex = 0;
		}
	}
}
