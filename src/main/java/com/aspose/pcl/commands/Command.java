package com.aspose.pcl.commands;

import com.aspose.pcl.composer.Composer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A PCL command as the parser hands it to a composer. An escape command is read from its
 * sequence (the bytes after the escape, e.g. "&l1O" or "*c300A"): the value is the number between
 * the group characters and the final letter, signed when given with "+" or "-" (relative moves).
 * Commands whose final letter is "W" (or "X" for transparent data) read that many data bytes from
 * the stream after the sequence. A combined sequence ("&l1o2A", "(s1p12v3B") is read by a group
 * command into one part per parameter letter, each read as the single sequence of its letter.
 */
public abstract class Command
{
	/** The sequence this command was read from. */
	protected String sequence = "";
	/** The value of the sequence; 0 when it has none. */
	protected float value;
	/** Whether the value was given with a sign (a relative move for cursor commands). */
	protected boolean signed;
	/** The data bytes read after the sequence, or null. */
	protected byte[] data;
	/** The parts of a combined sequence, in the order given. */
	protected final List<Command> parts = new ArrayList<Command>();

	/** True for commands that carry printable text. */
	public boolean isText()
	{
		return false;
	}

	/** True for the command that ends the command queue. */
	public boolean isEnd()
	{
		return false;
	}

	/**
	 * Reads the command from its sequence; a sequence with more than one parameter letter is split
	 * into parts (createPart gives the command of each letter; letters without one are skipped).
	 * The stream is handed only to the last part, which is the one that may carry data.
	 */
	public void read(String sequence, InputStream stream) throws IOException
	{
		this.sequence = sequence;
		List<String> singles = split(sequence);
		if (singles.size() > 1)
		{
			for (int i = 0; i < singles.size(); i++)
			{
				String single = singles.get(i);
				Command part = createPart(single.charAt(single.length() - 1));
				if (part == null)
				{
					// the data of an unknown last part still has to leave the stream
					if (i == singles.size() - 1 && single.endsWith("W"))
						readData(stream, (int) parseValue(single));
					continue;
				}
				part.read(single, i == singles.size() - 1 ? stream : null);
				parts.add(part);
			}
			return;
		}

		value = parseValue(sequence);
		signed = isSigned(sequence);
		if (stream != null && carriesData())
			data = readData(stream, (int) value);
	}

	/**
	 * Runs the command on the composer; a combined command runs its parts in order.
	 */
	public void execute(Composer composer)
	{
		for (Command part : parts)
			part.execute(composer);
	}

	/** The command of one parameter letter (upper case) of a combined sequence; none by default. */
	protected Command createPart(char letter)
	{
		return null;
	}

	/** Whether the value counts data bytes that follow the sequence. */
	protected boolean carriesData()
	{
		return false;
	}

	/** True when the sequence starts with "(" (the primary font) rather than ")". */
	protected boolean isPrimary()
	{
		return !sequence.startsWith(")");
	}

	protected static byte[] readData(InputStream stream, int count) throws IOException
	{
		if (count <= 0 || stream == null)
			return new byte[0];
		byte[] bytes = new byte[count];
		int off = 0;
		while (off < count)
		{
			int n = stream.read(bytes, off, count - off);
			if (n < 0)
				break;
			off += n;
		}
		if (off < count)
		{
			byte[] shorter = new byte[off];
			System.arraycopy(bytes, 0, shorter, 0, off);
			return shorter;
		}
		return bytes;
	}

	/**
	 * Splits a combined sequence into single ones: "&l1o2A" gives "&l1O" and "&l2A". The group
	 * characters are the first two, or only the first for "(" and ")" followed by a digit.
	 */
	protected static List<String> split(String sequence)
	{
		List<String> result = new ArrayList<String>();
		int start = groupLength(sequence);
		String prefix = sequence.substring(0, start);
		StringBuilder number = new StringBuilder();
		for (int i = start; i < sequence.length(); i++)
		{
			char ch = sequence.charAt(i);
			if (Character.isLetter(ch) || ch == '@')
			{
				result.add(prefix + number + Character.toUpperCase(ch));
				number.setLength(0);
			}
			else
				number.append(ch);
		}
		return result;
	}

	private static int groupLength(String sequence)
	{
		if (sequence.length() < 2)
			return sequence.length();
		char second = sequence.charAt(1);
		return Character.isDigit(second) || second == '+' || second == '-' || second == '.' ? 1 : 2;
	}

	/** The number in a single sequence ("*c300A" gives 300, "&a-7.5H" gives -7.5), or 0. */
	protected static float parseValue(String sequence)
	{
		int start = groupLength(sequence);
		int end = sequence.length() - 1;
		if (end <= start)
			return 0;
		String number = sequence.substring(start, end);
		try
		{
			return Float.parseFloat(number);
		}
		catch (NumberFormatException ex)
		{
			return 0;
		}
	}

	private static boolean isSigned(String sequence)
	{
		int start = groupLength(sequence);
		return sequence.length() > start && (sequence.charAt(start) == '+' || sequence.charAt(start) == '-');
	}

	// The PDF composer's names for isText, isEnd and execute.

	public boolean a()
	{
		return isText();
	}

	public boolean b()
	{
		return isEnd();
	}

	public void a(Composer composer)
	{
		execute(composer);
	}

	/** isEnd (the PCL 6 composer's name). */
	public boolean isEndOfJob()
	{
		return isEnd();
	}
}
