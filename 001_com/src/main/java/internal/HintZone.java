package internal;

/**
 * A zone of points: where they are now (current) and where they were before hinting (original).
 */
public class HintZone
{
	public Outline current;
	public Outline original;

	public HintZone(Outline original)
	{
		this.original = original;
		this.current = original.copyPoints();
	}
}
