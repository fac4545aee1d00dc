package com.aspose.pagerecognition.elements;

/**
 * Whether clip paths are applied when elements are collected (switched on for every user).
 */
public final class ClipState
{
	private static volatile boolean enabled;

	public static void setEnabled(boolean value) { enabled = value; }

	public static boolean isEnabled() { return enabled; }
}
