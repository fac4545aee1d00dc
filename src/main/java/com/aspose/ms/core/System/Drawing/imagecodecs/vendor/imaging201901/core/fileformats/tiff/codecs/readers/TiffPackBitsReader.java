/*
 * Decodes PackBits-compressed TIFF strip data. initializeDecoderForStrip creates a fresh decoder
 * over the strip reader, and each decodeStripData call fills one output buffer from it. The
 * decoder pulls compressed buffers from the reader on demand and keeps its run state across calls,
 * so a run that crosses a source or output buffer boundary resumes where it stopped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IBufferReader;

public class TiffPackBitsReader extends TiffSimpleCompressReader
{
	private PackBitsDecoder decoder;

	public TiffPackBitsReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
	{
		super(options, width, height, loadOptions);
	}

	protected void initializeDecoderForStrip(StripReader stripReader)
	{
		decoder = new PackBitsDecoder(stripReader);

	}

	/**
	 * The decoder fills up to the whole length of outputBuffer.
	 */
	protected ValueResult decodeStripData(byte[] outputBuffer, int bufferLength)
	{
		return decoder.decode(outputBuffer);
	}

	private static class PackBitsDecoder
	{
		private byte[] sourceData = null;
		private int sourceDataLength;
		private int sourceIndex;
		private int state = PackBitsReadState.Number;
		private int unpackedByteCount;
		private int numberOfBytesToUnpack;
		private IBufferReader bufferReader;

		public PackBitsDecoder(IBufferReader bufferReader)
		{
			this.bufferReader = bufferReader;
		}

		/**
		 * Returns success, with Value set to the number of bytes written. That count is below the
		 * buffer length only when the reader reports end of data (result 1). Reader result 2
		 * returns failure carrying the reader's message.
		 */
		public final ValueResult decode(byte[] decodedData)
		{
			ValueResult result = new ValueResult();
			int destIndex = 0;
			int decodedDataLength = decodedData.length;
			while (destIndex < decodedDataLength)
			{
				// read next strip buffer if needed
				if (sourceData == null || sourceIndex > sourceDataLength - 1)
				{
					final BufferReaderResult bufferReaderResult = bufferReader.readBuffer().Clone();
					if (bufferReaderResult.Result == 1)
					{
						// the end of data already reached
						break;
					}

					if (bufferReaderResult.Result == 2)
					{
						result = new ValueResult();
						result.Success = false;
						result.ErrorMessage = bufferReaderResult.ErrorMessage;
						return result;
					}

					sourceData = bufferReaderResult.Buffer;
					sourceDataLength = bufferReaderResult.BufferLength;
					sourceIndex = 0;
				}

				if (state == PackBitsReadState.Number)
				{
					// The header byte is signed. A header of 0 to 127 copies the next n+1 bytes
					// literally, so 2 copies 3 bytes; a header of -1 to -127 repeats the next byte
					// 1-n times, so -3 writes it 4 times.
					byte headerByte = sourceData[sourceIndex++];
					if (headerByte >= 0 && headerByte <= 127)
					{
						// from 0 to 127  -> next byte + 1 chars are useful chars
						state = PackBitsReadState.Copying;
						numberOfBytesToUnpack = headerByte + 1;
						unpackedByteCount = 0;
					}
					else if (headerByte <= -1 && headerByte >= -127)
					{
						state = PackBitsReadState.Repeating;
						numberOfBytesToUnpack = -headerByte + 1;
						unpackedByteCount = 0;
					}
					else // headerByte = -128;
					{
						// A header of -128 is a no-op; the following byte is read as the next
						// header.
					}
				}
				else if (state == PackBitsReadState.Copying)
				{
					// Copying stops at the end of the current source buffer while the state stays
					// Copying, so the next iteration refills the buffer and continues the same
					// run.
					while (unpackedByteCount < numberOfBytesToUnpack && sourceIndex < sourceDataLength && destIndex < decodedDataLength)
					{
						decodedData[destIndex++] = sourceData[sourceIndex++];
						unpackedByteCount++;
					}

					if (unpackedByteCount == numberOfBytesToUnpack)
					{
						state = PackBitsReadState.Number;
					}
				}
				else if (state == PackBitsReadState.Repeating)
				{
					// The repeat byte is read without advancing sourceIndex, so a run cut short by
					// a full output buffer can resume on the next call. If the header was the last
					// byte of a buffer, the refill above runs before this read.
					byte repeat = sourceData[sourceIndex];
					while (unpackedByteCount < numberOfBytesToUnpack && destIndex < decodedDataLength)
					{
						decodedData[destIndex++] = repeat;
						unpackedByteCount++;
					}

					if (unpackedByteCount == numberOfBytesToUnpack)
					{
						sourceIndex++;
						state = PackBitsReadState.Number;
					}
				}
			}

			result = new ValueResult();
			result.Success = true;
			result.Value = destIndex;
			return result;
		}

		/**
		 * Read states held as int constants and registered with the Enum helper under the same
		 * names.
		 */
		private static final class PackBitsReadState extends com.aspose.ms.System.Enum
		{
			public static final int Number = 0;
			public static final int Copying = 1;
			public static final int Repeating = 2;

			static
			{
				com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PackBitsReadState.class, Integer.class)
				{
					{
						addConstant("Number", 0L);
						addConstant("Copying", 1L);
						addConstant("Repeating", 2L);
					}
				});
			}
		}
	}


}
