package com.aspose.linebreak;

/**
 * A possible break of the given cost; width is added to the line when it breaks here (a hyphen).
 * A flagged penalty marks a hyphenation point; type is the break class (9 auto, 28 column, 75
 * line, 104 page).
 */
public class PenaltyElement extends Element
{
	private final int penalty;

	private final boolean flagged;

	private final int type;

	public PenaltyElement(int width, int penalty, boolean flagged, int type)
	{
		super(width, 0, 0);
		this.penalty = penalty;
		this.flagged = flagged;
		this.type = type;
	}

	@Override
	public final boolean isPenalty()
	{
		return true;
	}

	@Override
	public final int getPenalty()
	{
		return penalty;
	}

	@Override
	public final boolean isForced()
	{
		return penalty == -INFINITY;
	}

	public final boolean isFlagged()
	{
		return flagged;
	}

	public final int getType()
	{
		return type;
	}
}
