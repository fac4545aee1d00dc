package com.aspose.linebreak;

/** The layout that owns the lines being broken; reported with each line and each overflow. */
public class ClipState
{
	private final Object owner;

	public ClipState(Object owner)
	{
		this.owner = owner;
	}

	/** The owner of the content, looked up again before an overflow is reported. */
	public final Object refresh()
	{
		return owner;
	}
}
