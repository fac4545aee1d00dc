/*
 * Serializes PDF syntax into a Stream, one byte per character: tokens, names, numbers, arrays,
 * dictionaries, matrices, rectangles, dates, and literal or hex strings. Every write reaches the
 * stream through writeRaw, writeByte or writeBytes, and spaces and CRLF line ends are added
 * explicitly by the helpers. An optional ByteStreamEncoder, set with setEncoder, changes how
 * writeNamedString and writeUnicodeString emit strings. With an encoder, the bytes are encoded and
 * written as hex between angle brackets. Without one, they go out as a parenthesised literal.
 * Floats pass through formatFloat, which checks that their magnitude is at most 32767.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.internal.export.pdf.filters.ByteStreamEncoder;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.DateTime;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pbdb106a0.brushes.ValueFormatter;
import com.aspose.slides.util.Preconditions;
import com.aspose.slides.util.StringHelper;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.util.drawing.TextureMap;

public class ContentStreamWriter
{
	private final Stream stream;
	/**
	 * When non-null, strings written by writeNamedString and writeUnicodeString are encoded and
	 * come out as hex. Null, the constructor default, means plain literal strings.
	 */
	private ByteStreamEncoder encoder;
	/**
	 * Largest magnitude formatFloat accepts; countSegments divides by the same bound.
	 */
	public static final float MAX_VALUE = 32767.0F;

	public ContentStreamWriter(Stream stream)
	{
		// The stream is checked once here, so no later write needs its own null check.
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		else
		{
			this.stream = stream;
			this.encoder = null;
		}
	}

	public Stream getStream()
	{
		return this.stream;
	}

	public void flush()
	{
		this.stream.flush();
	}

	public void writeByte(byte b)
	{
		this.stream.write(b);
	}

	public void writeRaw(String text)
	{
		// Each char is cast to byte, keeping only its low 8 bits: 'A' (65) writes byte 65, but a
		// char above 255 loses its high byte.
		for (int i = 0; i < text.length(); ++i)
		{
			this.stream.write((byte)text.charAt(i));
		}

	}

	/**
	 * Uses StringExtensions.format placeholders such as "{0}" and writes the result with no
	 * trailing space or line end.
	 */
	public void writeFormatted(String format, String arg0)
	{
		this.writeRaw(StringExtensions.format(format, new Object[] {arg0}));
	}

	public void writeFormatted(String format, String arg0, String arg1)
	{
		this.writeRaw(StringExtensions.format(format, new Object[] {arg0, arg1}));
	}

	public void writeFormatted(String format, String arg0, String arg1, String arg2)
	{
		this.writeRaw(StringExtensions.format(format, new Object[] {arg0, arg1, arg2}));
	}

	public void writeBytes(byte[] buffer, int offset, int count)
	{
		this.stream.write(buffer, offset, count);
	}

	/**
	 * The trailing space keeps consecutive tokens apart: writeToken("/Type") then
	 * writeToken("/Page") gives "/Type /Page ".
	 */
	public void writeToken(String token)
	{
		this.writeRaw(token);
		this.writeSpace();
	}

	public void writeSpace()
	{
		this.writeRaw(" ");
	}

	public void writeFloat(float value)
	{
		this.writeRaw(formatFloat(value));
	}

	public void writeInt(int value)
	{
		this.writeRaw(ValueFormatter.formatIntegerText(value));
	}

	/**
	 * The forms PdfStream calls: a name or operand followed by a space, an operator on its own
	 * line, an operator with operands (format "{0} w") on its own line or followed by more
	 * operators on the same line, a literal string's escaped bytes, a float array.
	 */
	public void writeName(String name)
	{
		this.writeToken(name);
	}

	/** The form CheckBoxAnnotation calls for a dictionary's keys and values: writeToken. */
	public void writeValue(String value)
	{
		this.writeToken(value);
	}

	public void writeSingleToken(String operator)
	{
		this.writeLine(operator);
	}

	/**
	 * These forward to the line-ending variants, so the formatted operator ends with CRLF; the
	 * writeOperand forms below write no line end.
	 */
	public void writeTokenPair(String format, String arg0)
	{
		this.writeFormattedLine(format, arg0);
	}

	public void writeTokenTriple(String format, String arg0, String arg1)
	{
		this.writeFormattedLine(format, arg0, arg1);
	}

	public void writeOperandPair(String format, String arg0)
	{
		this.writeFormatted(format, arg0);
	}

	public void writeOperandTriple(String format, String arg0, String arg1)
	{
		this.writeFormatted(format, arg0, arg1);
	}

	public void writeLiteral(String text)
	{
		this.writeEscapedString(text);
	}

	public void writeFloats(float[] values)
	{
		this.writeFloatArray(values);
	}

	/**
	 * A dictionary entry on its own line (nothing for an empty value).
	 */
	public void writeEntry(String name, String value)
	{
		this.writeNameValue(name, value);
		this.writeNewline();
	}

	/**
	 * PDF line end written as CR followed by LF.
	 */
	public void writeNewline()
	{
		this.writeRaw("\r\n");
	}

	public void writeLine(String text)
	{
		this.writeRaw(text);
		this.writeNewline();
	}

	public void writeFormattedLine(String format, String arg0)
	{
		this.writeLine(StringExtensions.format(format, new Object[] {arg0}));
	}

	public void writeFormattedLine(String format, String arg0, String arg1)
	{
		this.writeLine(StringExtensions.format(format, new Object[] {arg0, arg1}));
	}

	public void beginDictionary()
	{
		this.writeRaw("<<");
	}

	public void endDictionary()
	{
		this.writeRaw(">>");
	}

	public void writeNameValue(String name, String value)
	{
		// When StringHelper.isNotEmpty reports the value empty, nothing is written, not even the
		// name, so callers can pass optional keys unconditionally.
		if (!StringHelper.isNotEmpty(value))
		{
			;
		}
		else
		{
			this.writeRaw(name);
			this.writeSpace();
			this.writeRaw(value);
		}
	}

	public void writeNameValue(String name, boolean value)
	{
		this.writeNameValue(name, formatBoolean(value));
	}

	public void writeNameValue(String name, float value)
	{
		this.writeNameValue(name, formatFloat(value));
	}

	public void writeNameValue(String name, int value)
	{
		this.writeNameValue(name, ValueFormatter.formatIntegerText(value));
	}

	public void writeNamedBooleanArray(String name, boolean[] items)
	{
		this.writeRaw(name);
		this.writeSpace();
		this.writeBooleanArray(items);
	}

	public void writeNamedFloatArray(String name, float[] items)
	{
		this.writeRaw(name);
		this.writeSpace();
		this.writeFloatArray(items);
	}

	public void writeNamedIntArray(String name, int[] items)
	{
		this.writeRaw(name);
		this.writeSpace();
		this.writeIntArray(items);
	}

	/**
	 * Same empty-value skip as writeNameValue. No space is written after the name, because the
	 * string starts with its own delimiter, "(" or "<".
	 */
	public void writeNameUnicode(String name, String value)
	{
		if (!StringHelper.isNotEmpty(value))
		{
			;
		}
		else
		{
			this.writeRaw(name);
			this.writeUnicodeString(value);
		}
	}

	public void writeNamedString(String name, String value, boolean escape)
	{
		if (!StringHelper.isNotEmpty(value))
		{
			;
		}
		else
		{
			this.writeRaw(name);
			// With an encoder, the value is taken as Latin-1 bytes, one per char, so the buffer
			// length equals the string length. Those bytes are encoded and written as hex between
			// < and >.
			if (this.encoder != null)
			{
				byte[] plain = new byte[value.length()];
				Encoding.getLatin1Encoding().getBytes(value, 0, value.length(), plain, 0);
				byte[] encoded = this.encoder.encode(plain);
				this.writeRaw("<");
				this.writeRaw(StringHelper.toHex(encoded));
				this.writeRaw(">");
			}
			else
			{
				this.writeRaw("(");
				// Without an encoder, escape decides whether parentheses, backslashes and CR are
				// escaped; otherwise the text is written raw inside the parentheses.
				if (escape)
				{
					this.writeEscapedString(value);
				}
				else
				{
					this.writeRaw(value);
				}

				this.writeRaw(")");
			}
		}
	}

	public void writeUnicodeString(String value)
	{
		if (this.encoder != null)
		{
			// The buffer holds two bytes per UTF-16 unit plus two for the FE FF marker in slots 0
			// and 1, and the text bytes start at offset 2; for example, "Hi" needs 6 bytes.
			byte[] plain = new byte[value.length() * 2 + 2];
			plain[0] = -2;
			plain[1] = -1;
			Encoding.getUtf16().getBytes(value, 0, value.length(), plain, 2);
			byte[] encoded = this.encoder.encode(plain);
			this.writeRaw("<");
			this.writeRaw(StringHelper.toHex(encoded));
			this.writeRaw(">");
		}
		else
		{
			this.writeRaw("(");
			// The unencoded form writes the same FE FF marker raw, then each char as two escaped
			// bytes, high byte first.
			this.writeByte((byte) 254);
			this.writeByte((byte) 255);

			for (int i = 0; i < value.length(); ++i)
			{
				this.writeUnicodeChar(value.charAt(i));
			}

			this.writeRaw(")");
		}
	}

	/**
	 * Emits "name [left bottom right top]"; each coordinate goes through the formatFloat range
	 * check.
	 */
	public void writeRect(String name, Rect rect)
	{
		this.writeRaw(name);
		this.writeSpace();
		this.writeRaw("[");
		this.writeFloat(rect.getLeft());
		this.writeSpace();
		this.writeFloat(rect.getBottom());
		this.writeSpace();
		this.writeFloat(rect.getRight());
		this.writeSpace();
		this.writeFloat(rect.getTop());
		this.writeRaw("]");
	}

	public void writeDate(String name, DateTime value)
	{
		// DateTime.EMPTY means no date, so the entry is omitted. Otherwise the value is prefixed
		// with "D:" and written as an escaped named string, or as hex if an encoder is set.
		if (DateTime.isEqual(value, DateTime.EMPTY))
		{
			;
		}
		else
		{
			this.writeNamedString(name, StringExtensions.format("D:{0}", new Object[] {ValueFormatter.formatCompactDateTime(value.getValue())}), true);
		}

	}

	/** The form XObjectAppearance calls: writeNamedMatrix. */
	public void writeMatrixEntry(String name, TextureMap matrix)
	{
		this.writeNamedMatrix(name, matrix);
	}

	public void writeNamedMatrix(String name, TextureMap matrix)
	{
		this.writeRaw(name);
		this.writeSpace();
		this.writeRaw("[");
		this.writeMatrix(matrix);
		this.writeRaw("]");
	}

	public void writeEscapedString(String value)
	{
		for (int i = 0; i < value.length(); ++i)
		{
			this.writeEscapedByte((byte) value.charAt(i));
		}

	}

	/**
	 * Only bits 8 to 15 and then bits 0 to 7 are written, so 0x00E9 becomes bytes 0x00 and 0xE9.
	 */
	public void writeUnicodeChar(int value)
	{
		this.writeEscapedByte((byte) (value >> 8));
		this.writeEscapedByte((byte) value);
	}

	public void writeEscapedByte(byte value)
	{
		// CR (13) becomes the octal escape \015, and '(' (40), ')' (41) and '\' (92) get a
		// backslash prefix, so the bytes survive inside a parenthesised literal.
		switch (value)
		{
			case 13:
				this.writeRaw("\\015");
				break;
			case 40:
			case 41:
			case 92:
				this.writeByte((byte) 92);
				this.writeByte(value);
				break;
			default:
				this.writeByte(value);
		}

	}

	public void writeBooleanArray(boolean[] arr)
	{
		this.writeRaw("[");

		// Spaces go only between items, giving "[true false]"; an empty array writes "[]".
		for (int i = 0; i < Array.asArray(arr).getLength(); ++i)
		{
			this.writeRaw(formatBoolean(arr[i]));
			if (i < Array.asArray(arr).getLength() - 1)
			{
				this.writeSpace();
			}
		}

		this.writeRaw("]");
	}

	public void writeFloatArray(float[] arr)
	{
		this.writeRaw("[");

		// Same layout as writeBooleanArray, with each value range-checked by formatFloat.
		for (int i = 0; i < Array.asArray(arr).getLength(); ++i)
		{
			this.writeFloat(arr[i]);
			if (i < Array.asArray(arr).getLength() - 1)
			{
				this.writeSpace();
			}
		}

		this.writeRaw("]");
	}

	public void writeIntArray(int[] arr)
	{
		this.writeRaw("[");

		for (int i = 0; i < Array.asArray(arr).getLength(); ++i)
		{
			this.writeRaw(ValueFormatter.formatIntegerText(arr[i]));
			if (i < Array.asArray(arr).getLength() - 1)
			{
				this.writeSpace();
			}
		}

		this.writeRaw("]");
	}

	/**
	 * Writes the six operands in the a b c d e f order PDF matrices use, space-separated and
	 * without brackets.
	 */
	public void writeMatrix(TextureMap matrix)
	{
		this.writeFloat(matrix.getScaleX());
		this.writeSpace();
		this.writeFloat(matrix.getShearY());
		this.writeSpace();
		this.writeFloat(matrix.getShearX());
		this.writeSpace();
		this.writeFloat(matrix.getScaleY());
		this.writeSpace();
		this.writeFloat(matrix.getTranslateX());
		this.writeSpace();
		this.writeFloat(matrix.getTranslateY());
	}

	/**
	 * Affects only strings written after the call; passing null returns to literal strings.
	 */
	public void setEncoder(ByteStreamEncoder encoder)
	{
		this.encoder = encoder;
	}

	public static String formatColor(Color value)
	{
		// Each 0 to 255 channel is scaled to 0 to 1, so a channel of 255 gives 1 and 0 gives 0.
		return StringExtensions.format("{0} {1} {2}", new Object[] {formatFloat(value.getR() / 255.0F), formatFloat(value.getG() / 255.0F), formatFloat(value.getB() / 255.0F)});
	}

	private static String formatBoolean(boolean value)
	{
		return value ? "true" : "false";
	}

	public static String formatFloat(float value)
	{
		// Values of exactly ±32767 pass; anything larger in magnitude fails the check before
		// formatting.
		Preconditions.checkArgument(MathHelper.absFloat(value) <= 32767.0F);
		return ValueFormatter.formatFloat(value);
	}

	public static int countSegments(float x, float y)
	{
		// The larger magnitude is divided by 32767, truncated, and increased by one. For example,
		// (40000, 10) gives 1 + 1 = 2, (0, 0) gives 1, and exactly 32767 already gives 2.
		return (int)(MathHelper.maxFloat(MathHelper.absFloat(x), MathHelper.absFloat(y)) / 32767.0F) + 1;
	}
}
