package internal;

/**
 * The functions of a font: defined by running its font program (fpgm) once, on first use.
 */
public class SubrLookup
{
	private final byte[] fontProgram;
	private final FontContext context;
	public SubrTable functions = new SubrTable();
	private boolean loaded;

	public SubrLookup(byte[] fontProgram, FontContext context)
	{
		this.fontProgram = fontProgram;
		this.context = context;
	}

	public void ensureLoaded()
	{
		if (loaded)
			return;
		loaded = true;
		if (fontProgram != null && fontProgram.length > 0)
		{
			CharStringInterpreter2 program = new CharStringInterpreter2(fontProgram, context);
			program.subrs = functions;
			program.run();
		}
	}
}
