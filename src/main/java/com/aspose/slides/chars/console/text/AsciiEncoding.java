/*
 * Converts between chars and 7-bit bytes. Chars below 0x80 become single bytes, and any other char
 * goes to an encoder fallback buffer whose replacement chars are encoded again through the same
 * routine. Decoding copies bytes below 0x80 and sends higher bytes to a decoder fallback, while
 * getString maps them to '?' instead. Each public call creates one-element holder arrays, so the
 * fallback buffer and a scratch char array are created lazily and shared by the recursive calls
 * made within that call.
 */
package com.aspose.slides.chars.console.text;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.Char;
import com.aspose.ms.System.StringHelper;

/**
 * Represents 7-bit US-ASCII encoding. 
 */
public class AsciiEncoding extends ElevenValueEnum
{
	//
	// Constant
	//
	  
	static final int CODE_PAGE= 20127;

	//
	// Constructors
	//
	public AsciiEncoding()
	{
		// The code page goes to the base constructor first; the inherited name and browser fields
		// are set only after it returns.
		super(CODE_PAGE);
			
		encodingName="us-ascii";
		bodyName = "us-ascii";
		headerName = "us-ascii";
		displayName = "US-ASCII";
		
		isBrowserDisplay = true;
		
		isBrowserSave = true;		
	}

	public boolean isSingleByte()
	{
		return true;
	}      		

	@Override
	public int checkCharRange(char[] chars, int index, int count)
	{
		// Validate input parameters			
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}

		// An index equal to chars.length is allowed, so an empty range at the very end passes.
		if (index < 0 || index > chars.length)
		{
			throw new ArgumentOutOfRangeException("index", this.getResourceString("ArgRange_Array"));
		}

		// Comparing count with chars.length - index avoids overflowing index + count; with length
		// 5 and index 3, a count of 3 throws because 3 > 2.
		if (count < 0 || count > chars.length - index)
		{
			throw new ArgumentOutOfRangeException("count", this.getResourceString("ArgRange_Array"));
		}

		return count;
	}
		
	@Override
	public int getCharCount(String chars)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
	    
		// Counts UTF-16 units, so a surrogate pair counts as two chars.
		return chars.length();
	}

	public int getBytes(char[] chars, int charIndex, int charCount,
			byte[] bytes, int byteIndex)
	{
		// Fresh one-element holders keep the fallback state local to this call while still letting
		// recursive calls reuse it.
		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, new LineStyle[]{null}, new char[][]{null});
	}
		
	private int getBytesInternal(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, LineStyle[] fallback, char[][] fallbackChar)
	{
		// Validate input parameters 
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}

		return encodeChars(chars, chars.length, charIndex, charCount, bytes, byteIndex, fallback, fallbackChar);
	}
		
	public int getBytes(String chars, int charIndex, int charCount,
			byte[] bytes, int byteIndex)
	{
		 return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, new LineStyle[]{null}, new char[][]{null});
	}
		
	private int getBytesInternal(String chars, int charIndex, int charCount,byte[] bytes, int byteIndex, LineStyle[] fallback, char[][] fallbackChar)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}

		// The string is turned into a char array, and its length is passed as the bound used for
		// range checks.
		return encodeChars(StringHelper.toCharArray(chars), chars.length(), charIndex, charCount, bytes, byteIndex, fallback, fallbackChar);
	}

	private int encodeChars(char[] chars, int charsLength, int charIndex, int charCount, byte[] bytes, int byteIndex, LineStyle[] fallback, char[][] fallbackChar)
	{
		// contract validation
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
			
		if (charIndex < 0 || charIndex > charsLength)
		{
			throw new ArgumentOutOfRangeException("charIndex", this.getResourceString("ArgRange_StringIndex"));
		}
		if (charCount < 0 || charCount > charsLength - charIndex)
		{
			throw new ArgumentOutOfRangeException("charCount", this.getResourceString("ArgRange_StringRange"));
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex", this.getResourceString("ArgRange_Array"));
		}
		
		// At least charCount free bytes are required; with a bytes length of 10, byteIndex 8 and
		// charCount 3, the check 2 < 3 throws.
		if (bytes.length - byteIndex < charCount)
		{
			// Throw an exception if appropriate
			throw new ArgumentException(this.getResourceString("Arg_InsufficientSpace"));
		}

		int remaining = charCount;
		int startByteIndex = byteIndex;

		// The post-decrement runs the body exactly charCount times, and the pair branch below
		// decrements remaining again for the char it consumes.
		while (remaining-- > 0)
		{
			// charIndex now points past ch, which is why ch's own position is passed to the
			// fallback as charIndex - 1.
			char ch = chars[charIndex++];
				
			// Fast encode the easy parts
			if (ch < 0x0080)
			bytes[byteIndex++] = (byte)ch;
			else 
			{
				// Do a fallback
				if (fallback[0] == null)
				fallback[0] = this.createEncoderFallback().createFallbackBuffer();
					
				// Two adjacent surrogates are handed to the fallback together, but only when
				// another char remains in the range.
				if (Char.isSurrogate(ch) &&
					(((remaining > 0) && Char.isSurrogate(chars[charIndex]))))
				{
					// charIndex++ - 1 yields the first surrogate's position and then skips the
					// second one.
					fallback[0].fallback(ch, chars[charIndex], charIndex++ - 1);
					remaining--;
				}
				else
					fallback[0].fallback(ch, charIndex - 1);

				// Reallocate char buffer (if necessary)
				int fallbackCount = fallback[0].remaining();
				// The scratch array is reused across fallbacks and only replaced when it is too
				// small for this fallback's output.
				if ((fallbackChar[0] == null) ||
						(fallbackChar[0].length < fallbackCount))
					fallbackChar[0] = new char[fallbackCount];

				// Grab each char then encode them recursively
				for (int l = 0; l < fallbackCount; l++)
					fallbackChar[0][l] = fallback[0].getNextChar();

				// Replacement chars are re-encoded with the same holders. Any that are still
				// non-ASCII go through the fallback again, and the bytes written are added to
				// byteIndex.
				byteIndex += this.getBytesInternal(fallbackChar[0], 0, fallbackCount, bytes, byteIndex, fallback, fallbackChar);
			}
		}

		// The returned count includes bytes produced from fallback output.
		return byteIndex - startByteIndex;
	}

	public int checkByteRange(byte[] bytes, int index, int count)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (index < 0 || index > bytes.length)
		{
			throw new ArgumentOutOfRangeException("index", this.getResourceString("ArgRange_Array"));
		}

		if (count < 0 || count > bytes.length - index)
		{
			throw new ArgumentOutOfRangeException("count", this.getResourceString("ArgRange_Array"));
		}

		return count;
	}
		
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		return decodeBytes(bytes, byteIndex, byteCount, chars, charIndex, new DecoderFallbackBuffer[]{null});
	}

	private int decodeBytes(byte[] bytes, int byteIndex, int byteCount,char[] chars, int charIndex, DecoderFallbackBuffer[] fallback)
	{
		// contract validation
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
			throw new ArgumentOutOfRangeException("byteIndex", this.getResourceString("ArgRange_Array"));
		}
			
		if (byteCount < 0 || byteCount > bytes.length - byteIndex)
		{
			throw new ArgumentOutOfRangeException("byteCount", this.getResourceString("ArgRange_Array"));
		}

			
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex", this.getResourceString("ArgRange_Array"));
		}
			
		// This checks one char per byte up front, and each fallback char is checked again at write
		// time.
		if (chars.length - charIndex < byteCount)
		{
			// Throw an exception if appropriate
			throw new ArgumentException(this.getResourceString("Arg_InsufficientSpace"));
		}

			
		int remaining = byteCount;
		int startCharIndex = charIndex;
			
		while (remaining-- > 0)
		{
			// Masking makes the byte unsigned: byte -1 becomes 255 and goes to the fallback, while
			// 0x41 becomes 'A'.
			char bTemp = (char)(bytes[byteIndex++] & 0xFF);
			if (bTemp < 0x80)
			{
				chars[charIndex++] = bTemp;
				continue;
			}
			// Handle non-ASCII bytes
			if (fallback[0] == null)
				fallback[0] = this.createDecoderFallback().createFallbackBuffer();
	
			// The whole array is passed along with the offending byte's position, which is
			// byteIndex - 1 after the increment.
			fallback[0].fallback(bytes, byteIndex - 1);

			// Read the fallback buffer
			while (fallback[0].remaining() > 0)
			{
				// Fallback output can be longer than one char, so every write is bounds-checked.
				if (charIndex >= chars.length)
					throw new ArgumentException(this.getResourceString("Arg_InsufficientSpace"));
				chars[charIndex++] = fallback[0].getNextChar();
			}
		}
		// Done, return this.
		return charIndex - startCharIndex;
	}

	@Override
	public int  getMaxByteCount(int charCount)
	{
		if (charCount < 0)
		{
			throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
		}
		// Get byteCount 
		long byteCount = (long)charCount + 1;

		// One byte beyond charCount is reserved, and the total is scaled only when the encoding
		// info reports more than one byte per char; 10 chars at one byte per char give 11.
		if (this.getEncodingInfo().maxBytesPerChar() > 1)
		{
			byteCount *= this.getEncodingInfo().maxBytesPerChar();
		}

		// Check for overflows
		if (byteCount > 0x7fffffff)
			throw new ArgumentOutOfRangeException("charCount", "Too many characters. The resulting number of bytes is larger than what can be returned as an int.");

		// Working in long catches overflow: charCount Integer.MAX_VALUE gives 2147483648, which is
		// above 0x7fffffff and throws.
		return (int)byteCount;
	}
		
	public int getMaxCharCount(int byteCount)
	{
		if (byteCount < 0)
		{
			throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
		}

		// Each byte decodes to at most one char here.
		return byteCount;
	}
		
	public String getString(byte[] bytes, int index, int count)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
			
		if (index < 0 || index > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex", this.getResourceString("ArgRange_Array"));
		}

		if (count < 0 || count > bytes.length - index)
		{
			throw new ArgumentOutOfRangeException("byteCount", this.getResourceString("ArgRange_Array"));
		}
			
		// If nothing encoded return nothing
		if (count == 0)
		{
			// An empty range returns at once, without allocating a buffer.
			return StringHelper.EMPTY;
		}

		char[] Chars;
		Chars = new char[count];
		int pByte = index;
		int pEndByte = pByte + count;
		int pChar = 0;
		// Non-ASCII bytes become '?'
		while (pByte < pEndByte)
		{
			byte b = bytes[pByte++];

			// Masking before the compare means 0xC3 reads as 195 rather than a negative value, so
			// it becomes '?'.
			if ((b&0xFF) > 0x7F)
			{
				Chars[pChar++] = (char)('?');
			}
			else
			{
				Chars[pChar++] = (char)(b&0xFF);
			}
		}
			
		// Return our new string
		return StringHelper.fromCharArray(Chars);
	}

	@Override
	public EmfArcRecord getEncoder()
	{
		// Delegates to the base encoder unchanged.
		return super.getEncoder();
	}	

	@Override
	public SixValueEnum getDecoder()
	{
		// Delegates to the base decoder unchanged.
		return super.getDecoder();
	}	
}
