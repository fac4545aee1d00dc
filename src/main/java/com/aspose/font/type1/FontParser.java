package com.aspose.font.type1;

import com.aspose.font.FontProgram;
import com.aspose.font.sources.FontInput;

/**
 * A Type 1 font read from its files: the program's state, the metrics and the encoding.
 */
public class FontParser extends FontProgram
{
	protected final FontInput input;
	private final FontState state = new FontState();
	private final FontInfoHolder font = new FontInfoHolder();
	private final CharSetHolder fontHolder = new CharSetHolder();

	public FontParser(FontInput input)
	{
		this.input = input;
	}

	public FontState getState()
	{
		return state;
	}

	/** The metrics. */
	public FontInfoHolder getFont()
	{
		return font;
	}

	/** The encoding. */
	public CharSetHolder getFontHolder()
	{
		return fontHolder;
	}

	/** The program's FontName, or the name the metrics give. */
	@Override
	public String getFontName()
	{
		return state.fontName != null ? state.fontName : font.familyName;
	}
}
