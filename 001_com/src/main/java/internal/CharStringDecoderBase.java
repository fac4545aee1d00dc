package internal;

/**
 * Reads a Type 2 charstring: numbers go on the operand stack and each operator is handed by name
 * to execute. A subroutine is read in the same way until its return; endchar ends the charstring.
 */
public abstract class CharStringDecoderBase
{
	private static final String[] OPERATORS = { null, "hstem", null, "vstem", "vmoveto", "rlineto", "hlineto",
			"vlineto", "rrcurveto", null, "callsubr", "return", null, null, "endchar", null, null, null, "hstemhm",
			"hintmask", "cntrmask", "rmoveto", "hmoveto", "vstemhm", "rcurveline", "rlinecurve", "vvcurveto",
			"hhcurveto", null, "callgsubr", "vhcurveto", "hvcurveto" };

	private static final String[] ESCAPED = new String[38];

	static
	{
		String[] names = { "and", "or", "not", null, null, null, "abs", "add", "sub", "div", null, "neg", "eq", null,
				null, "drop", null, "put", "get", "ifelse", "random", "mul", null, "sqrt", "dup", "exch", "index",
				"roll", null, null, null, "hflex", "flex", "hflex1", "flex1" };
		for (int i = 0; i < names.length; i++)
		{
			ESCAPED[3 + i] = names[i];
		}
	}

	private final DecoderContext context;
	private final OperandStack stack = new OperandStack(this);
	private final ErrorReporter reporter = new ErrorReporter();
	private byte[] data;
	private int position;
	private int end;
	private boolean ended;
	private int depth;

	protected CharStringDecoderBase(DecoderContext context)
	{
		this.context = context;
	}

	public DecoderContext getContext()
	{
		return context;
	}

	public OperandStack stack()
	{
		return stack;
	}

	public ErrorReporter reporter()
	{
		return reporter;
	}

	/** Runs the operator with that name on the operand stack. */
	public abstract void execute(String operatorName);

	/** Decodes the charstring of length bytes at offset in data. */
	public void decode(byte[] data, int offset, int length)
	{
		ended = false;
		run(data, offset, offset + length);
	}

	/** Decodes a subroutine, then goes on after the call. */
	protected void executeSubroutine(SubroutineState subroutine)
	{
		if (depth >= 10)
		{
			reporter.report("PostScript error. Subroutines nested too deep.");
			return;
		}
		byte[] savedData = data;
		int savedPosition = position;
		int savedEnd = end;
		depth++;
		try
		{
			run(subroutine.data, subroutine.offset, subroutine.offset + subroutine.size);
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
		position = Math.min(end, position + count);
	}

	private void run(byte[] source, int start, int stop)
	{
		data = source;
		position = start;
		end = stop;
		while (position < end && !ended)
		{
			int b0 = data[position++] & 0xFF;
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
				String name = b0 == 12 ? (position < end ? escaped(data[position++] & 0xFF) : null) : OPERATORS[b0];
				if (name == null)
				{
					reporter.report("PostScript error. Unknown operator " + b0 + ".");
					stack.clear();
					continue;
				}
				if (name.equals("return"))
				{
					return;
				}
				execute(name);
				if (name.equals("endchar"))
				{
					ended = true;
				}
			}
		}
	}

	private static String escaped(int code)
	{
		return code < ESCAPED.length ? ESCAPED[code] : null;
	}
}
