package com.aspose.common.outline;

/**
 * An outline (bookmark) entry: its level, its text and the named target it leads to.
 */
public class OutlineDestination
{
	private final int level;
	private final String description;
	private final String targetName;

	public OutlineDestination(int level, String description, String targetName)
	{
		this.level = level;
		this.description = description;
		this.targetName = targetName;
	}

	public int getLevel()
	{
		return level;
	}

	public String getDescription()
	{
		return description;
	}

	public String getTargetName()
	{
		return targetName;
	}
}
