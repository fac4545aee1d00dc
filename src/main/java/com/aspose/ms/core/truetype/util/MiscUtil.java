package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Char;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Reflection.FieldInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class MiscUtil
{
	/** Private constructor. */
	private MiscUtil()
	{
	}

	// #region Miscellaneous

	/** The 'list separator' symbols that are used in this user's region. */
	private static final char[] ListSeparatorsSemicolon = { ';' };

	/** The 'list separator' symbols that are used in this user's region. */
	private static final char[] ListSeparatorsComma = { ',' };

	/**
	 * Ticks (100 ns units) from 0001-01-01 to 1601-01-01, the FILETIME origin; adding it turns a
	 * FILETIME into DateTime ticks and subtracting it reverses that.
	 */
	private static final long Win32Epoch = 504911232000000000L;

	/**
	 * Splits the value at the given delimiters. Non-blank delimiters are kept as separate items,
	 * blank parts are dropped.
	 */
	public static String[] splitAndRemoveEmpty(String value, char... delimiters)
	{
		if (!hasChars(value))
		{
			return new String[0];
		}

		List<String> list = new List<String>();
		int i = 0;
		while (i < value.length())
		{
			// Each delimiter is returned as its own item unless it is blank, so "a, b" split on
			// ',' and ' ' yields "a", ",", "b".
			int index = StringExtensions.indexOfAny(value, delimiters, i);
			if (index == i)
			{
				// A delimiter sits right at i; it is kept only when it is not whitespace.
				if (StringExtensions.trim(StringExtensions.substring(value, i, 1)).length() > 0)
				{
					list.addItem(StringExtensions.substring(value, i, 1));
				}
				++i;
			}
			else if (index >= 0)
			{
				// Text before the delimiter is kept only if it holds something other than
				// whitespace, but it is added untrimmed.
				if (StringExtensions.trim(StringExtensions.substring(value, i, index - i)).length() > 0)
				{
					list.addItem(StringExtensions.substring(value, i, index - i));
				}
				if (StringExtensions.trim(StringExtensions.substring(value, index, 1)).length() > 0)
				{
					list.addItem(StringExtensions.substring(value, index, 1));
				}
				i = index + 1;
			}
			else
			{
				// No delimiter remains, so the tail is the last item.
				if (StringExtensions.trim(StringExtensions.substring(value, i)).length() > 0)
				{
					list.addItem(StringExtensions.substring(value, i));
				}
				break;
			}
		}
		return list.toArray(new String[0]);
	}

	/** Stores a UInt32 in a byte array (LSB first). */
	public static void writeUInt32ToByteArray(int value, byte[] bytes, int offset)
	{
		for (int i = 0; i < 4; i++)
		{
			// The cast keeps the low 8 bits; the signed shift is harmless because only four bytes
			// are ever written.
			bytes[offset + i] = (byte)value;
			value >>= 8;
		}
	}

	/** Stores a UInt32 in a stream (LSB first). */
	public static void writeUInt32ToStream(long value, Stream stream)
	{
		for (int i = 0; i < 4; i++)
		{
			stream.writeByte((byte)value);
			// The mask keeps the value in the unsigned 32-bit range so bits above 32 never feed
			// the later bytes.
			value = (value & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL;
		}
	}

	/** Writes an ASCII string to a stream (converting each char value to a byte). */
	public static void writeAnsiStringToStream(String value, Stream stream)
	{
		for (int i = 0; i < value.length(); i++)
		{
			// Characters above 0xFF are cut to their low byte.
			stream.writeByte((byte)value.charAt(i));
		}
	}

	/** Is the specified value odd? */
	public static boolean isOdd(long value)
	{
		return (value & 1) != 0;
	}

	/** Divides the _value to the given _divider, rounding up. */
	public static int divUp(long value, int divider)
	{
		long result;
		// Rounding up assumes non-negative values and a positive divider; e.g. 10/4 gives 2,
		// remainder 2, so 3. For a negative value, truncation toward zero makes the result one too
		// high.
		result = value / divider;
		if (value % divider != 0)
		{
			result++;
		}
		// The narrowing cast wraps silently when the quotient exceeds the int range.
		return (int)result;
	}

	/** Rounds up the _value to the closest multiple of the _divider. */
	public static int roundUp(long value, int divider)
	{
		// E.g. roundUp(10, 4) = 3 * 4 = 12; a value already a multiple is returned unchanged.
		return divUp(value, divider) * divider;
	}

	public static final byte[] EmptyByteArray = new byte[0];
	/** Seeks to the next page in the stream, extending the stream if it is too short. */
	public static void seekToNextPage(Stream stream, int pageSize)
	{
		// A position already on a page boundary stays put; otherwise it moves to the next
		// boundary, and the stream is padded if shorter.
		int newPos = roundUp(stream.getPosition(), pageSize);
		if (stream.getLength() < newPos)
		{
			stream.setLength(newPos);
		}
		stream.setPosition(newPos);
	}

	/** Saves the current stream position, reads some data, then restores the position. */
	public static byte[] readAndReturn(Stream stream, int length)
	{
		long savePos = stream.getPosition();
		byte[] data = new byte[length];
		// A short read leaves the tail of the array zero-filled; the returned length is always the
		// requested one.
		stream.read(data, 0, data.length);
		stream.setPosition(savePos);
		return data;
	}

	// #region Stream I/O

	/** Copies one stream to another. */
	public static void copyStream(Stream srcStream, Stream dstStream)
	{
		if (srcStream == null)
		{
			throw new ArgumentNullException("srcStream");
		}
		if (dstStream == null)
		{
			throw new ArgumentNullException("dstStream");
		}

		byte[] buf = new byte[4096];
		while (true)
		{
			int bytesRead = srcStream.read(buf, 0, buf.length);
			// A zero or negative count is taken as end of stream.
			if (bytesRead <= 0)
			{
				break;
			}
			dstStream.write(buf, 0, bytesRead);
		}
	}

	/**
	 * Returns a memory stream having the contents of the given _srcStream.
	 * If the _srcStream is already a memory stream, it is returned as is.
	 */
	public static MemoryStream copyStreamIfNotMemory(Stream srcStream)
	{
		// The caller may receive the same MemoryStream instance, so its position and later changes
		// are shared.
		MemoryStream mem = Operators.as(srcStream, MemoryStream.class);
		if (mem != null)
		{
			return mem;
		}
		else
		{
			// Copying starts at the source's current position, not at its start; the length only
			// sizes the initial capacity.
			MemoryStream result = new MemoryStream((int)srcStream.getLength());
			copyStream(srcStream, result);
			return result;
		}
	}

	/** Copies a stream to a byte array. */
	public static byte[] copyStreamToByteArray(Stream srcStream)
	{
		if (srcStream == null)
		{
			throw new ArgumentNullException("srcStream");
		}

		// The array is filled through a MemoryStream wrapped around it, so a source that yields
		// more bytes than its reported length makes the write fail.
		byte[] result = new byte[(int)srcStream.getLength()];
		MemoryStream dstStream = new MemoryStream(result);
		try
		{
			// Rewinding requires a seekable source and changes its position for the caller.
			srcStream.setPosition(0);
			copyStream(srcStream, dstStream);
		}
		finally
		{
			if (dstStream != null)
			{
				((IDisposable)dstStream).dispose();
			}
		}
		return result;
	}

	/** Copies a file to a stream. */
	public static void copyFileToStream(String fileName, Stream dstStream)
	{
		Stream fileStream = File.openRead(fileName);
		try
		{
			copyStream(fileStream, dstStream);
		}
		finally
		{
			if (fileStream != null)
			{
				((IDisposable)fileStream).dispose();
			}
		}
	}

	/** Copies a file to a byte array. */
	public static byte[] copyFileToByteArray(String fileName)
	{
		Stream stream = File.openRead(fileName);
		try
		{
			return copyStreamToByteArray(stream);
		}
		finally
		{
			if (stream != null)
			{
				((IDisposable)stream).dispose();
			}
		}
	}

	// #endregion

	public static DateTime createDateTimeSafely(int year, int month, int day, int hour, int min, int sec, int msec)
	{
		try
		{
			// Any invalid component (e.g. month 13) yields DateTime.MinValue instead of an
			// exception.
			return new DateTime(year, month, day, hour, min, sec, msec);
		}
		catch (RuntimeException ignore)
		{
		}
		return DateTime.MinValue;
	}

	public static DateTime fromFileTimeUtc(long fileTime, String paramName)
	{
		// Negative FILETIMEs would fall before 1601 and are rejected.
		if (fileTime < 0)
			throw new ArgumentOutOfRangeException(paramName);

		long num1 = fileTime + Win32Epoch;

		return new DateTime(num1);
	}

	public static long toFileTimeUtc(DateTime value, String paramName)
	{
		long num1 = value.getTicks() - Win32Epoch;
		// Dates before 1601-01-01 have no FILETIME form.
		if (num1 < 0)
			throw new ArgumentOutOfRangeException(paramName);

		return num1;
	}


	public static String objectToLogString(Object obj, String name)
	{
		msStringBuilder builder = new msStringBuilder();
		builder.appendFormat("{0} Start\n", new Object[] { name });
		Type type = ObjectExtensions.getType(obj);
		FieldInfo[] fields = type.getFields();
		for (FieldInfo field : fields)
		{
			// Each field value is written twice: once plainly and once in hex format.
			builder.appendFormat("{0}:{1}, 0x{2:X}\n", new Object[] { field.getName(), field.getValue(obj), field.getValue(obj) });
		}
		builder.appendFormat("{0} End", new Object[] { name });
		return builder.toString();
	}

	// #endregion

	// #region Tests

	/** Returns true if the specified string has at least one character. */
	public static boolean hasChars(String value)
	{
		return (value != null) && (value.length() > 0);
	}

	/** Returns true if all characters of the string are 7-bit (ASCII) characters. */
	public static boolean is7BitString(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			// Chars are UTF-16 units, so anything above 127 is outside ASCII; an empty string
			// passes.
			if (text.charAt(i) > 127)
			{
				return false;
			}
		}
		return true;
	}

	/** Returns true if all characters of the string are ASCII characters. */
	public static boolean isAsciiString(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) > 127)
			{
				return false;
			}
		}
		return true;
	}

	public static boolean equalsPaperSize(SizeF size1, SizeF size2, double tolerance)
	{
		// Sizes match in either orientation, so portrait and landscape of one paper size are
		// equal.
		if (msMath.abs(size1.getWidth() - size2.getWidth()) <= tolerance
			&& msMath.abs(size1.getHeight() - size2.getHeight()) <= tolerance)
			return true;

		if (msMath.abs(size1.getWidth() - size2.getHeight()) <= tolerance
				&& msMath.abs(size1.getHeight() - size2.getWidth()) <= tolerance)
				return true;

		return false;
	}

	/** Shortens a string to maximum _length, and adds ellipsis (i.e. "...") to the end. */
	public static String ellipsisize(String s, int length)
	{
		// The length must be at least 3 when the string is cut, or the substring length goes
		// negative; e.g. ("abcdefgh", 6) gives "abc...".
		return (s != null && s.length() > 3 && s.length() > length) ? StringExtensions.format("{0}...", new Object[] { StringExtensions.substring(s, 0, (length-3)) }) : s;
	}

	/** Returns _value, or String.Empty if _value is null. */
	public static String nullToEmptyString(String value)
	{
		return (value != null) ? value : StringExtensions.Empty;
	}

	/** Checks that the argument has at least one character. */
	public static void checkHasChars(String value, String paramName)
	{
		if (!hasChars(value))
		{
			throw new ArgumentException("The argument cannot be null or empty string.", paramName);
		}
	}

	/** Checks that the argument is not null. */
	public static void checkNotNull(Object value, String paramName)
	{
		if (value == null)
		{
			throw new ArgumentNullException(paramName);
		}
	}

	/** Checks that the argument is in the inclusive range [min .. max]. */
	public static void checkRangeInclusive(int value, int min, int max, String paramName)
	{
		if (value < min || value > max)
		{
			throw new ArgumentOutOfRangeException(
				paramName,
				StringExtensions.format("Expected a value between {0} and {1}.", new Object[] { Integer.valueOf(min), Integer.valueOf(max) }));
		}
	}

	/** Checks that the argument is positive. */
	public static void checkPositive(int value, String paramName)
	{
		if (value <= 0)
		{
			throw new ArgumentOutOfRangeException(paramName, "Expected a positive value.");
		}
	}

	// #endregion

	public static double validateRange(double value, double minMargin, double minSaturation, double maxMargin, double maxSaturation, boolean isThrow, String paramName)
	{
		// Values below minMargin or above maxMargin either throw or are replaced by the given
		// saturation values; bounds themselves pass.
		if (value < minMargin)
		{
			if (isThrow)
				throw new ArgumentOutOfRangeException(paramName);
			return minSaturation;
		}

		if (value > maxMargin)
		{
			if (isThrow)
				throw new ArgumentOutOfRangeException(paramName);
			return maxSaturation;
		}

		return value;
	}

	public static int doubleToInt(double value)
	{
		return Operators.castToInt32(msMath.round(value), 14);
	}

	public static int castDoubleToInt(double value)
	{
		// Converts through 64 bits then truncates to the low 32 bits, so large values wrap instead
		// of failing.
		long temp = Operators.castToInt64(value, 14);
		return (int)temp;
	}

	public static boolean contains(String text, String searchStr, boolean ignoreCase)
	{
		if (ignoreCase)
		{
			// Upper-casing both sides uses the current culture's rules; a null argument is not
			// checked.
			text = StringExtensions.toUpper(text);
			searchStr = StringExtensions.toUpper(searchStr);
		}
		return StringExtensions.indexOf(text, searchStr) >= 0;
	}

	public static boolean containsOnlySpaces(String text)
	{
		int length = text.length();
		for (int i = 0; i < length; i++)
		{
			if (text.charAt(i) != ' ')
			{
				return false;
			}
		}
		return true;
	}

	public static char[] copyTo(msStringBuilder builder)
	{
		int num = builder.getLength();

		char[] char_data = new char[num];

		// The array is sized from the builder, so it exactly holds its contents.
		builder.copyTo(0, char_data, 0, builder.getLength());

		return char_data;

	}

	public static boolean containsOnlyWhitespaces(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (!Char.isWhiteSpace(text.charAt(i)))
			{
				return false;
			}
		}
		return true;
	}

	public static boolean containsAnyWhitespaces(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (Char.isWhiteSpace(text.charAt(i)))
			{
				return true;
			}
		}
		return false;
	}

	public static int hexCharToDigit(char digit)
	{
		// Valid only for characters accepted by isHexDigit; other input gives meaningless values,
		// e.g. 'G' maps to 16.
		if (digit > '9')
		{
			return (digit <= 'F' ? digit - 'A' : digit - 'a') + 10;
		}
		return digit - '0';
	}

	public static boolean isHexDigit(char ch)
	{
		return (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f');
	}

	private static boolean isDecDigit(char ch)
	{
		return ch >= '0' && ch <= '9';
	}

	public static boolean isDecimal(String value)
	{
		for (int strLoop = 0; strLoop < value.length(); strLoop++)
		{
			char ch = value.charAt(strLoop);

			if (!isDecDigit(ch))
				return false;
		}
		return true;
	}

	public static boolean isHexadecimal(String value)
	{
		for (int strLoop = 0; strLoop < value.length(); strLoop++)
		{
			char ch = value.charAt(strLoop);

			if (!isHexDigit(ch))
				return false;
		}
		return true;
	}


	/** Upper-case hexadecimal digits. */
	private static final char[] gHexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};




	/// <summary>
	/// Converts a range of bytes to a HEX string, optionally in reversed order.
	/// </summary>
	/// <returns>A String</returns>
	public static String bytesToHex(byte[] bytes, int startIndex, int length, boolean reversed)
	{
		msStringBuilder stringBuilder = new msStringBuilder(length * 2);
		int step = reversed? -1: 1;
		if (reversed)
		{
			// When reversed, reading begins at the last byte of the range and walks back, e.g.
			// {0x12,0x34} gives "3412".
			startIndex +=length-1;
		}

		for (int i = 0; i < length; i++)
		{
			stringBuilder.append(byteToHex(bytes[startIndex]));
			startIndex += step;
		}
		return stringBuilder.toString();
	}

	/// <summary>
	/// Converts a byte to an hexadecimal string.
	/// </summary>
	/// <param name="b">A byte to convert.</param>
	/// <returns>An array of char containing the hexadecimal representation of <i>b</i>.</returns>
	public static char[] byteToHex(byte b)
	{
		char[] hex = new char[2];
		// The mask with 0xFF undoes sign extension so bytes above 0x7F index the table correctly.
		hex[0] = gHexChars[(((int)b & 0xFF) >> 4) & 0x0F];
		hex[1] = gHexChars[((int)b & 0xFF) & 0x0F];
		return hex;
	}

	/**
	 * Converts an array of bytes to an hexadecimal string.
	 *
	 * @param bytes The array of bytes.
	 * @return An hexadecimal string representing the array.
	*/
	public static String bytesToHex(byte[] bytes)
	{
		return bytesToHex(bytes, 0, bytes.length, false);
	}

	// #endregion

	public static boolean equalsIgnoreCase(String a, String b)
	{
		return PalString.equalsIgnoreCase(a, b);
	}

	/**
	 * Given an input byte return an array of the bools
	 * @param input Byte to convert.
	 * @return Bool array corresponding to the byte.
	*/
	public static boolean[] byteToBool(byte input)
	{
		boolean[] output = new boolean[8];
		for (int i = 0; i < output.length; i++)
			output[i] = ((int)input & 0xFF & (1 << i)) != 0;
		return output;
	}

	public static byte[] guidToByteArray(Guid guid)
	{

		byte[] guidBytes = guid.toByteArray();

		// Reversing the first three groups swaps the little-endian Data1, Data2 and Data3 fields
		// of the .NET byte layout to big-endian order.
		Array.reverse(Array.boxing(guidBytes), 0,4);
		Array.reverse(Array.boxing(guidBytes), 4,2);
		Array.reverse(Array.boxing(guidBytes), 6,2);
		return guidBytes;
	}


	// #endregion

	// #region Win32Util

	public static char[] getListSeparators()
	{
		switch (PalFormatter.getDecimalSeparatorCurrent())
		{
			// Where the comma is the decimal separator, lists use a semicolon so the two never
			// clash.
			case ',':
				return ListSeparatorsSemicolon;

			default:
				return ListSeparatorsComma;
		}
	}

	/** Checks for enough bytes to read.*/
	public static boolean hasEnoughBytesToRead(BinaryReader reader, int bytesCount)
	{
		// Needs a stream with known length and position.
		return bytesCount <= (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition());
	}

	public static PointF[] convertRectToPoints(RectangleF rect)
	{
		PointF[] points = (PointF[])Array.unboxing(Array.createInstance(Operators.typeOf(PointF.class), 4));
		// Corners run clockwise in screen coordinates, starting at top-left.
		points[0] = new PointF(rect.getLeft(), rect.getTop());
		points[1] = new PointF(rect.getRight(), rect.getTop());
		points[2] = new PointF(rect.getRight(), rect.getBottom());
		points[3] = new PointF(rect.getLeft(), rect.getBottom());
		return points;
	}
}
