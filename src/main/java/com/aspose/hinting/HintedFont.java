package com.aspose.hinting;

import com.aspose.ms.core.truetype.FontHeader;

/**
 * The tables of a font that instructions use: the header, the control values and the font
 * program ('fpgm'), whose function definitions glyph programs call.
 */
final class HintedFont implements FontProvider
{
	private final FontHeader header;
	private final ControlValueTable controlValueTable;
	private final byte[] fontProgramBytes;
	private CharStringInterpreter fontProgram;

	HintedFont(FontHeader header, ControlValueTable controlValueTable, byte[] fontProgramBytes)
	{
		this.header = header;
		this.controlValueTable = controlValueTable;
		this.fontProgramBytes = fontProgramBytes;
	}

	@Override
	public HintedFont getFont()
	{
		return this;
	}

	FontHeader getHeader()
	{
		return header;
	}

	ControlValueTable getControlValueTable()
	{
		return controlValueTable;
	}

	/** The font program, run once on first use so that its functions are defined. */
	synchronized CharStringInterpreter getFontProgram()
	{
		if (fontProgram == null)
		{
			fontProgram = new CharStringInterpreter(fontProgramBytes, this);
			fontProgram.run();
		}
		return fontProgram;
	}
}
