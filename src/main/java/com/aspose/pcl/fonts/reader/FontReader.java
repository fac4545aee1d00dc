package com.aspose.pcl.fonts.reader;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the soft fonts downloaded by the font management commands: the font id and character
 * code they address ("*c#D", "*c#E"), the font headers (")s#W") and character descriptors
 * ("(s#W") per id, user symbol sets ("(f#W") and alphanumeric ids ("&n#W").
 */
public class FontReader
{
	/** A downloaded font: header bytes, characters by code, temporary or permanent. */
	public static class SoftFont
	{
		public byte[] header;
		public final Map<Integer, byte[]> characters = new HashMap<Integer, byte[]>();
		public boolean permanent;
	}

	private final Map<Integer, SoftFont> fonts = new HashMap<Integer, SoftFont>();
	private final Map<Integer, byte[]> symbolSets = new HashMap<Integer, byte[]>();
	private int fontId;
	private int characterCode;
	private byte[] alphanumericId;

	public int getFontId()
	{
		return fontId;
	}

	public void setFontId(int fontId)
	{
		this.fontId = fontId;
	}

	public int getCharacterCode()
	{
		return characterCode;
	}

	public void setCharacterCode(int characterCode)
	{
		this.characterCode = characterCode;
	}

	/** The soft font of an id, or null. */
	public SoftFont getFont(int id)
	{
		return fonts.get(id);
	}

	/** A font header for the current id: a new temporary font. */
	public void addHeader(byte[] header)
	{
		SoftFont font = new SoftFont();
		font.header = header;
		fonts.put(fontId, font);
	}

	/** A character descriptor for the current character code of the current font. */
	public void addCharacter(byte[] descriptor)
	{
		SoftFont font = fonts.get(fontId);
		if (font != null)
			font.characters.put(characterCode, descriptor);
	}

	public void addSymbolSet(byte[] definition)
	{
		symbolSets.put(fontId, definition);
	}

	public void setAlphanumericId(byte[] id)
	{
		alphanumericId = id;
	}

	public byte[] getAlphanumericId()
	{
		return alphanumericId;
	}

	/**
	 * Font control ("*c#F"): 0 deletes all fonts, 1 the temporary ones, 2 the current id, 3 the
	 * current character of it; 4 makes the current font temporary, 5 permanent.
	 */
	public void control(int operation)
	{
		SoftFont current = fonts.get(fontId);
		switch (operation)
		{
			case 0:
				fonts.clear();
				break;
			case 1:
				fonts.values().removeIf(font -> !font.permanent);
				break;
			case 2:
				fonts.remove(fontId);
				break;
			case 3:
				if (current != null)
					current.characters.remove(characterCode);
				break;
			case 4:
			case 5:
				if (current != null)
					current.permanent = operation == 5;
				break;
		}
	}
}
