/*
 * Expands run-length data read from a stream into output arrays the caller supplies, over as many
 * decode calls as the caller needs. A control byte from 0 to 127 is followed by that value plus
 * one literal bytes. A byte from 129 to 255 is followed by a single byte repeated 257 minus the
 * code times, and 128 is skipped. When the output range fills in the middle of a run, the
 * unwritten rest is saved in the left-over fields and written first on the next call. Input is
 * read in chunks into one reused buffer, tracking how many compressed bytes remain and where the
 * next chunk starts.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;

public class RleDecoder
{
	private final StreamContainer streamContainer;
	private final byte[] buffer;
	private long compressedBytesCount;
	private int bufferLength;
	private int bufferIndex;

	private int leftEncodingType = RleEncodingType.Unknown;
	private byte[] literalsLeft;
	private int literalsIndex;
	private byte replicateLeft;
	private int replicateCountLeft;
	/**
	 * Stream offset just past the last chunk read, so each refill resumes from there.
	 */
	private long position;

	public RleDecoder(StreamContainer streamContainer, long compressedBytesCount)
	{
		this.streamContainer = streamContainer;
		this.compressedBytesCount = compressedBytesCount;

		buffer = BufferHelper.allocate(compressedBytesCount);

		bufferLength = streamContainer.read(buffer);
		position = streamContainer.getPosition();
	}

	public int decode(byte[] decodedBytes, int decodeIndex, int decodedDataEnd)
	{
		decodedDataEnd = msMath.min(decodedDataEnd, decodedBytes.length);
		// A one-element array lets fillLeftValues advance the index in place.
		int[] referenceToDecodeIndex = {decodeIndex};
		fillLeftValues(decodedBytes, referenceToDecodeIndex, decodedDataEnd);
		decodeIndex = referenceToDecodeIndex[0];

		// A saved run still outlasts the output range, so nothing new may be read yet.
		if (leftEncodingType != RleEncodingType.Unknown)
			return decodeIndex;

		while (decodeIndex < decodedDataEnd && bufferLength > 0)
		{
			if (bufferIndex == bufferLength)
			{
				fillBuffer();
			}

			byte code = buffer[bufferIndex++];
			if ((code & 0xff) == 128)
			{
				// Code 128 is a no-op.
				continue;
			}
			if ((code & 0xff) > 127)
			{
				// For example, code 0xFE gives 257 - 254 = 3 copies, and 0x81 gives 128.
				int repeatCount = 257 - (code & 0xff);

				if (bufferIndex == bufferLength)
				{
					fillBuffer();
				}

				byte replicateValue = buffer[bufferIndex++];
				int count = msMath.min(repeatCount, decodedDataEnd - decodeIndex);
				for (int i = 0; i < count; i++)
				{
					decodedBytes[decodeIndex++] = replicateValue;
				}

				repeatCount -= count;
				if (repeatCount > 0)
				{
					replicateLeft = replicateValue;
					replicateCountLeft = repeatCount;
					leftEncodingType = RleEncodingType.Replicate;
					return decodeIndex;
				}
			}
			else
			{
				int repeatCount = (code & 0xff) + 1;
				int literalsLeftIndex = 0;
				while (repeatCount > 0)
				{
					if (bufferIndex == bufferLength)
					{
						fillBuffer();
					}

					int count = msMath.min(bufferLength - bufferIndex, repeatCount);
					count = msMath.min(count, decodedDataEnd - decodeIndex);

					for (int i = 0; i < count; i++)
					{
						decodedBytes[decodeIndex++] = buffer[bufferIndex++];
					}

					repeatCount -= count;

					if (repeatCount > 0 && decodedDataEnd == decodeIndex)
					{
						// The first time the output fills within this literal run, the whole
						// remainder is set aside. For example, code 9 means 10 literals; with room
						// for 4, the other 6 go to literalsLeft, possibly across a buffer refill.
						if (literalsLeftIndex == 0)
						{
							literalsLeft = new byte[repeatCount];
							literalsIndex = 0;
							leftEncodingType = RleEncodingType.Literal;
						}

						count = msMath.min(bufferLength - bufferIndex, repeatCount);
						int i;
						for (i = literalsLeftIndex; i < count + literalsLeftIndex; i++)
						{
							literalsLeft[i] = buffer[bufferIndex++];
						}

						repeatCount -= count;
						literalsLeftIndex = i;
					}
				}
			}
		}

		return decodeIndex;
	}
    private void fillLeftValues(byte[] decodedBytes, int[] decodeIndex, int decodedDataEnd) {
        if (leftEncodingType == RleEncodingType.Literal)
        {
            int count = msMath.min(decodedDataEnd - decodeIndex[0], literalsLeft.length - literalsIndex);
            for (int i = 0; i < count; i++)
            {
                decodedBytes[decodeIndex[0]++] = literalsLeft[literalsIndex++];
            }

            int leftCount = literalsLeft.length - literalsIndex;
            if (leftCount == 0)
            {
                leftEncodingType = RleEncodingType.Unknown;
                literalsLeft = null;
            }
        }
        else if (leftEncodingType == RleEncodingType.Replicate)
        {
            int count = msMath.min(decodedDataEnd - decodeIndex[0], replicateCountLeft);
            for (int i = 0; i < count; i++)
            {
                decodedBytes[decodeIndex[0]++] = replicateLeft;
            }

            replicateCountLeft -= count;
            if (replicateCountLeft == 0)
            {
                leftEncodingType = RleEncodingType.Unknown;
            }
        }
    }

	private void fillBuffer()
	{
		// The chunk just used is subtracted from the compressed bytes still to read before the
		// next chunk is sized.
		compressedBytesCount -= bufferLength;
		long count = msMath.min(compressedBytesCount, Array.boxing(buffer).getLongLength());
		if (count <= 0)
		{
			throw new InvalidOperationException("RleCompressorException: The stream has no more data. Possibly the passed data is corrupt.");
		}

		bufferIndex = 0;
		// The stream is put back to the saved offset, so reads continue where this decoder stopped
		// even if the stream was moved in between.
		streamContainer.setPosition(position);
		bufferLength = streamContainer.read(buffer, 0, (int)count);
		position += bufferLength;

		if (bufferLength != count)
		{
			throw new InvalidOperationException("RleCompressorException: Read incorrect bytes count. Probably the data is corrupt.");
		}
	}
}
