package internal;

/**
 * What a charstring reads besides itself: the subroutines and their bias, and the glyph origin.
 * A font's local data holds its Private subroutines; the glyph table's data holds the global ones.
 */
public class FontData
{
	public SubroutineIndex subroutines = new SubroutineIndex();
	public SubroutineBias subroutineBias = SubroutineBias.of(0);
	public SubroutineBias globalSubroutineBias = SubroutineBias.of(0);
	public PointD origin = new PointD(0.0, 0.0);
}
