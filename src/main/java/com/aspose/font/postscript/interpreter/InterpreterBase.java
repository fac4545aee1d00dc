/*
 * Keeps one cursor (data, position, end) that the top charstring and every subroutine share, and
 * executeSubroutine saves and restores it around each call. decode turns each encoded number into
 * a stack push, and turns each operator byte, or 12 followed by a second byte, into a name looked
 * up in OPERATORS or ESCAPED. An unknown byte is logged, the stack is cleared and decoding goes
 * on. Once endchar has run, the ended flag stops the decode loop of every active level.
 */
package com.aspose.font.postscript.interpreter;

import com.aspose.font.io.CharStringReader;

/**
 * Reads a Type 2 charstring: numbers go on the operand stack and each operator is handed by name to
 * executeOperator. A subroutine is read in the same way until its return; endchar ends the
 * charstring.
 */
public abstract class InterpreterBase
{
	private static final String[] OPERATORS = { null, "hstem", null, "vstem", "vmoveto", "rlineto", "hlineto",
			"vlineto", "rrcurveto", null, "callsubr", "return", null, null, "endchar", null, null, null, "hstemhm",
			"hintmask", "cntrmask", "rmoveto", "hmoveto", "vstemhm", "rcurveline", "rlinecurve", "vvcurveto",
			"hhcurveto", null, "callgsubr", "vhcurveto", "hvcurveto" };

	private static final String[] ESCAPED = { null, null, null, "and", "or", "not", null, null, null, "abs", "add",
			"sub", "div", null, "neg", "eq", null, null, "drop", null, "put", "get", "ifelse", "random", "mul", null,
			"sqrt", "dup", "exch", "index", "roll", null, null, null, "hflex", "flex", "hflex1", "flex1" };

	private final InterpreterContext context;
	private final OperandStack stack = new OperandStack(this);
	private final InterpreterLog log = new InterpreterLog();
	private byte[] data;
	private int position;
	private int end;
	private boolean ended;
	/**
	 * Nesting level of executeSubroutine; a call made at 10 levels is logged and skipped.
	 */
	private int depth;

	protected InterpreterBase(InterpreterContext context)
	{
		this.context = context;
	}

	public OperandStack getStack()
	{
		return stack;
	}

	public InterpreterLog getLog()
	{
		return log;
	}

	public Frame getFrame()
	{
		return context.frame;
	}

	/** Runs the operator with that name on the operand stack. */
	public abstract void executeOperator(String operatorName);

	/** Runs the charstring of length bytes at offset in data. */
	public void run(byte[] data, int offset, int length)
	{
		// Cleared so that an endchar from an earlier run does not stop this charstring.
		ended = false;
		decode(data, offset, offset + length);
	}

	/** Runs the subroutine the reader holds, then goes on after the call. */
	protected void executeSubroutine(CharStringReader reader)
	{
		if (depth >= 10)
		{
			log.error("PostScript error. Subroutines nested too deep.");
			return;
		}
		// decode overwrites the cursor, so the caller's buffer and position are saved here and
		// restored in finally, even when an exception is thrown. ended is not restored, so an
		// endchar inside a subroutine also ends the caller.
		byte[] savedData = data;
		int savedPosition = position;
		int savedEnd = end;
		depth++;
		try
		{
			decode(reader.data, reader.offset, reader.offset + reader.length);
		}
		finally
		{
			depth--;
			data = savedData;
			position = savedPosition;
			end = savedEnd;
		}
	}

	void skipBytes(int count)
	{
		// Clamped so that the cursor never moves past end.
		position = Math.min(end, position + count);
	}

	private void decode(byte[] source, int start, int stop)
	{
		data = source;
		position = start;
		end = stop;
		while (position < end && !ended)
		{
			int b0 = data[position++] & 0xFF;
			// Number encodings work as follows. 28 takes a signed 16-bit value. 32 to 246 give b0
			// - 139, a range of -107 to 107. 247 to 250 and 251 to 254 take one more byte, so 247
			// 0 gives 108 and 251 0 gives -108. 255 takes a 16.16 fixed value. When too few bytes
			// are left, 28 falls through and is logged as an unknown operator, and the other
			// encodings are dropped.
			if (b0 == 28 && position + 2 <= end)
			{
				stack.push((short) ((data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF)));
				position += 2;
			}
			else if (b0 >= 32 && b0 <= 246)
			{
				stack.push(b0 - 139);
			}
			else if (b0 >= 247 && b0 <= 250 && position < end)
			{
				stack.push((b0 - 247) * 256 + (data[position++] & 0xFF) + 108);
			}
			else if (b0 >= 251 && b0 <= 254 && position < end)
			{
				stack.push(-(b0 - 251) * 256 - (data[position++] & 0xFF) - 108);
			}
			else if (b0 == 255 && position + 4 <= end)
			{
				int fixed = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
						| (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
				stack.push(fixed / 65536.0);
				position += 4;
			}
			else if (b0 <= 31)
			{
				String name;
				if (b0 == 12)
				{
					// A missing second byte gives -1, which is logged as an unknown operator.
					int b1 = position < end ? data[position++] & 0xFF : -1;
					name = b1 >= 0 && b1 < ESCAPED.length ? ESCAPED[b1] : null;
				}
				else
				{
					name = OPERATORS[b0];
				}
				if (name == null)
				{
					log.error("PostScript error. Unknown operator " + b0 + ".");
					stack.clear();
					continue;
				}
				// return ends this level's decode without reaching executeOperator.
				if (name.equals("return"))
				{
					return;
				}
				executeOperator(name);
				if (name.equals("endchar"))
				{
					ended = true;
				}
			}
		}
	}
}
