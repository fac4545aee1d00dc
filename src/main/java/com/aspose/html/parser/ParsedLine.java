/*
 * Classifies one trimmed script line by its leading keyword or shape, so the processor can pick a
 * parser for it. The next line is read only to spot an object literal whose opening brace stands
 * alone. Checks run in a fixed order, so earlier kinds win: keywords come before assignments, a
 * ternary assignment before a plain one, and CALL is what remains. String literals are stripped
 * before operators are searched, so an "=" or "?" inside quotes does not count.
 */
package com.aspose.html.parser;

import com.aspose.ms.System.StringUtil;

/**
 * One line of a script (after the processor put every brace and statement on its own line), and
 * the kind of statement it starts, which selects the parser for it.
 */
public class ParsedLine
{
	public static final int DOCUMENT_WRITE = 0;
	public static final int TRY = 1;
	public static final int IF = 2;
	public static final int SWITCH = 3;
	public static final int TERNARY = 4;
	public static final int CALL = 5;
	public static final int INCREMENT = 6;
	public static final int BRACE = 7;
	public static final int JUMP = 8;
	public static final int FUNCTION = 9;
	public static final int RETURN_VALUE = 10;
	public static final int ASSIGNMENT = 11;
	public static final int OBJECT_LITERAL = 12;
	public static final int LOOP = 13;
	public static final int RETURN = 14;
	public static final int NONE = 15;
	public static final int THROW = 16;
	public static final int VARIABLES = 17;
	public static final int BLOCK = 18;

	public String text;

	public int kind;

	/** Reads lines[linePosition[0]]; a position past the last line fails, as for an unclosed block. */
	public ParsedLine(String[] lines, int[] linePosition, HtmlNode node)
	{
		this.text = StringUtil.trim(lines[linePosition[0]]);
		// On the last line the next line is empty, so an object literal cannot be recognised
		// there.
		String next = linePosition[0] + 1 < lines.length ? StringUtil.trim(lines[linePosition[0] + 1]) : "";
		this.kind = classify(this.text, next);
	}

	private static boolean startsWord(String text, String word)
	{
		if (!text.startsWith(word))
		{
			return false;
		}
		if (text.length() == word.length())
		{
			return true;
		}
		char c = text.charAt(word.length());
		// A word counts only if the next character cannot continue a name or member access, so
		// "format(x)" is not "for" and "do.x" is not "do".
		return !Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '.';
	}

	private static int classify(String text, String next)
	{
		if (text.length() == 0 || text.startsWith("//"))
		{
			return NONE;
		}
		if ("{".equals(text) || "}".equals(text))
		{
			return BRACE;
		}
		// Matched case-insensitively, so "Document.Write(" also counts.
		if (StringUtil.toLowerCase(text).startsWith("document.write("))
		{
			return DOCUMENT_WRITE;
		}
		if (startsWord(text, "try"))
		{
			return TRY;
		}
		if (startsWord(text, "if") || startsWord(text, "else"))
		{
			return IF;
		}
		if (startsWord(text, "switch"))
		{
			return SWITCH;
		}
		if (startsWord(text, "for") || startsWord(text, "while") || startsWord(text, "do"))
		{
			return LOOP;
		}
		if (startsWord(text, "function"))
		{
			return FUNCTION;
		}
		if (startsWord(text, "catch") || startsWord(text, "finally"))
		{
			return NONE;
		}
		// Only a line that is exactly the keyword is a jump or a bare return; "return x" goes to
		// RETURN_VALUE.
		if ("break".equals(text) || "continue".equals(text))
		{
			return JUMP;
		}
		if ("return".equals(text))
		{
			return RETURN;
		}
		if (startsWord(text, "return"))
		{
			return RETURN_VALUE;
		}
		if (startsWord(text, "throw"))
		{
			return THROW;
		}
		if (startsWord(text, "with"))
		{
			return BLOCK;
		}
		String[] stripped = {text};
		JExpression.stripStringLiterals(stripped);
		String code = stripped[0];
		if (code.endsWith("=") && "{".equals(next))
		{
			return OBJECT_LITERAL;
		}
		boolean assigns = isAssignment(code);
		if (assigns && code.indexOf('?') > 0 && code.indexOf(':') > code.indexOf('?'))
		{
			return TERNARY;
		}
		// A var line becomes VARIABLES when splitTopLevel finds several parts or nothing is
		// assigned, as in "var a". A single "var a = 1" falls through to ASSIGNMENT.
		if (startsWord(text, "var") && (JExpression.splitTopLevel(text).size() > 1 || !assigns))
		{
			return VARIABLES;
		}
		if (assigns)
		{
			return ASSIGNMENT;
		}
		if (code.endsWith("++") || code.endsWith("--") || code.startsWith("++") || code.startsWith("--"))
		{
			return INCREMENT;
		}
		return CALL;
	}

	/** True when code has an "=" that is not part of "==", "!=", "<=", ">=" or "=>". */
	private static boolean isAssignment(String code)
	{
		for (int i = 0; i < code.length(); i++)
		{
			if (code.charAt(i) != '=')
			{
				continue;
			}
			char before = i > 0 ? code.charAt(i - 1) : ' ';
			char after = i + 1 < code.length() ? code.charAt(i + 1) : ' ';
			// In "a <= b" the "=" follows "<" and is skipped, while "a = b" returns true at its
			// "=".
			if (after == '=' || after == '>' || before == '=' || before == '!' || before == '<' || before == '>')
			{
				continue;
			}
			return true;
		}
		return false;
	}
}
