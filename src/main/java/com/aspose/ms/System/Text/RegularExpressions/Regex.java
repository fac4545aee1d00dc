package com.aspose.ms.System.Text.RegularExpressions;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A compiled regular expression on java.util.regex. The options are java.util.regex.Pattern flags
 * (e.g. 66 = CASE_INSENSITIVE | UNICODE_CASE); the .NET syntax the callers use, named groups
 * {@code (?<name>...)} and {@code \G} included, is also Java syntax.
 */
public class Regex
{
	private final Pattern pattern;

	public Regex(String pattern)
	{
		this(pattern, 0);
	}

	public Regex(String pattern, int options)
	{
		if (pattern == null)
			throw new ArgumentNullException("pattern");
		try
		{
			this.pattern = Pattern.compile(pattern, options);
		}
		catch (PatternSyntaxException e)
		{
			throw new ArgumentException("Invalid pattern '" + pattern + "': " + e.getDescription());
		}
	}

	/** The first match in the input; its getSuccess() is false when there is none. */
	public Match match(String input)
	{
		if (input == null)
			throw new ArgumentNullException("input");
		return new Match(pattern, input, 0);
	}

	/** Whether the pattern matches somewhere in the input. */
	public boolean isMatch(String input)
	{
		return match(input).getSuccess();
	}

	/** Every match in the input, left to right; an empty match moves the search on by one char. */
	public static MatchCollection matches(String input, String pattern)
	{
		return new Regex(pattern).matches(input);
	}

	public MatchCollection matches(String input)
	{
		if (input == null)
			throw new ArgumentNullException("input");
		MatchCollection result = new MatchCollection();
		int offset = 0;
		while (offset <= input.length())
		{
			Match m = new Match(pattern, input, offset);
			if (!m.getSuccess())
				break;
			result.add(m);
			int end = m.getIndex() + m.getLength();
			offset = m.getLength() == 0 ? end + 1 : end;
		}
		return result;
	}

	/** The first match of the pattern, compiled with the options, in the input. */
	public static Match match(String input, String pattern, int options)
	{
		return new Regex(pattern, options).match(input);
	}

	/** The input with every match of the pattern replaced; $1 or ${name} in the replacement name a group. */
	public static String replace(String input, String pattern, String replacement)
	{
		if (input == null)
			throw new ArgumentNullException("input");
		return new Regex(pattern).pattern.matcher(input).replaceAll(replacement);
	}

	/** The pattern text. */
	@Override
	public String toString()
	{
		return pattern.pattern();
	}

	/** The java.util.regex pattern. */
	public Pattern toJava()
	{
		return pattern;
	}
}
