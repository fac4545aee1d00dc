package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A glyph's outline: its path elements, and for a TrueType glyph its instructions.
 */
public class Outline
{
	public final List<PathElement> elements = new ArrayList<PathElement>();
	public byte[] instructions = new byte[0];
}
