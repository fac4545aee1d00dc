package com.aspose.slides.chars.console.text;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;

/**
 * Provides a method to convert a UTF-32 encoded set of bytes to a set of Unicode characters.
 */
final /*sealed*/ class Utf32Decoder extends EmfArcRecord
{
	private boolean bigEndian;
	/**
	 * pendingValue -1 means no partial value is held. pendingCount is the number of leftover
	 * bytes, 1 to 3, carried from the previous call.
	 */
	private int pendingValue;
	private int pendingCount;

	/**
	 * Initializes a new instance of the Utf32Decoder class.
	 * @param bigEndian true to use big endian byte ordering (most significant byte first), or false for little endian byte ordering.
	 */
	public Utf32Decoder(boolean bigEndian)
	{
		this.bigEndian = bigEndian;
		pendingValue = -1;
	}


	/**
	 * Returns the number of words required to decode a range of bytes.
	 * @param bytes A byte array containing the sequence of bytes to decode.
	 * @param index The zero-based index of the first byte to decode.
	 * @param count The number of bytes to decode.
	 * @return The number of words required to decode <c>count</c> bytes from the <c>index</c> position in the <c>bytes</c> array.
	 */
	public int getCharCount(byte[] bytes, int index, int count)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (index < 0 || index > bytes.length)
		{
			throw new ArgumentOutOfRangeException("index", ElevenValueEnum.getResourceString("ArgRange_Array"));
		}

		if (count < 0 || count > bytes.length - index)
		{
			throw new ArgumentOutOfRangeException("count", ElevenValueEnum.getResourceString("ArgRange_Array"));
		}

		if (pendingValue != -1)
		{
			count += pendingCount;
		}

		// The result counts whole 4-byte units, so 10 bytes give 2.
		return (count / 4);
	}


	/**
	 * Converts a range of bytes to a range of Unicode characters.
	 * @param bytes A byte array containing the sequence of bytes to decode.
	 * @param byteIndex The zero-based index of the first byte to decode.
	 * @param byteCount The number of bytes to decode.
	 * @param chars A char array to contain the decoded Unicode characters.
	 * @param charIndex The zero-based index of the first character to write to chars.
	 */
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}

		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex", ElevenValueEnum.getResourceString("ArgRange_Array"));
		}

		if (byteCount < 0 || byteCount > bytes.length - byteIndex)
		{
			throw new ArgumentOutOfRangeException("byteCount", ElevenValueEnum.getResourceString("ArgRange_Array"));
		}

		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex", ElevenValueEnum.getResourceString("ArgRange_Array"));
		}

		int charStart = charIndex;

		int iChar = pendingValue;

		int charEnd = chars.length;

		// Do first part if using pending data
		if (pendingCount > 0 && byteCount >= 4 - pendingCount)
		{
			if (bigEndian)
			{
				for (int i = 0; i < 4 - pendingCount; i++)
				{
					iChar += ((int)(bytes[byteIndex++]&0xFF)) << ((3 - pendingCount - i) * 8);
				}
			}
			else
			{
				for (int i = 0; i < 4 - pendingCount; i++)
				{
					iChar += ((int)(bytes[byteIndex++]&0xFF)) << ((pendingCount + i) * 8);
				}
			}
			byteCount -= 4 - pendingCount;
			// See if it fits in char or not
			if ((iChar > 0xFFFF) ? charIndex + 1 < charEnd : charIndex < charEnd)
			{
				if (iChar > 0xFFFF)
				{
					// Worked example: U+1F600 minus 0x10000 gives 0xF600; 0xF600 / 0x400 = 0x3D
					// gives 0xD83D, and 0xF600 % 0x400 = 0x200 gives 0xDE00.
					iChar -= 0x10000;
					chars[charIndex++] = (char)(0xD800 + (iChar / 0x400));
					chars[charIndex++] = (char)(0xDC00 + (iChar % 0x400));
				}
				else
				{
					chars[charIndex++] = (char)iChar;
				}
			}
			else
			{
				// We're out of room
				throw new ArgumentException(ElevenValueEnum.getResourceString("Arg_InsufficientSpace"));
			}

			// Clear stuff upwards.
			iChar = -1;
			pendingCount = 0;
			pendingValue = -1;
		}
		while (byteCount > 3)
		{
			if (bigEndian)
			{
				// The bytes are assembled most significant first, so 00 00 00 41 gives 0x41.
				iChar = ((int)(bytes[byteIndex++]&0xFF) << 24) |
					   (((int)(bytes[byteIndex++]&0xFF) << 16)) |
					   (((int)(bytes[byteIndex++]&0xFF) << 8)) |
					   (int)bytes[byteIndex++]&0xFF;
			}
			else
			{
				iChar = (int)(bytes[byteIndex++]&0xFF) |
					   (((int)(bytes[byteIndex++]&0xFF) << 8)) |
					   (((int)(bytes[byteIndex++]&0xFF) << 16)) |
					   (((int)(bytes[byteIndex++]&0xFF) << 24));
			}

			byteCount -= 4;
			if (iChar > 0xFFFF && charIndex + 1 < charEnd)
			{
				iChar -= 0x10000;
				chars[charIndex++] = (char)(0xD800 + (iChar / 0x400));
				chars[charIndex++] = (char)(0xDC00 + (iChar % 0x400));
			}
			else if (iChar <= 0xFFFF && charIndex < charEnd)
			{
				chars[charIndex++] = (char)iChar;
			}
			else
			{
				// Throw it, if we don't have room
				throw new ArgumentException(ElevenValueEnum.getResourceString("Arg_InsufficientSpace"));
			}
		}

		// Keep the remaining bytes pending for the next call
		if (byteCount > 0)
		{
			// The leftover 1 to 3 bytes are stored in pendingValue and pendingCount for the next
			// call.
			iChar = (pendingCount > 0) ? pendingValue : 0;
			if (bigEndian)
			{
				for (int i = 0; i < byteCount; i++)
				{
					iChar += ((int)bytes[byteIndex++]&0xFF) << ((3 - pendingCount - i) * 8);
				}
			}
			else
			{
				for (int i = 0; i < byteCount; i++)
				{
					iChar += ((int)bytes[byteIndex++]&0xFF) << ((pendingCount + i) * 8);
				}
			}
			pendingValue = iChar;
			pendingCount += byteCount;
		}
		// Returns the number of chars written in this call, with a surrogate pair counting as two.
		return (charIndex - charStart);
	}
		
}
