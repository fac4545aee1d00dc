package com.aspose.flow.model;

/**
 * A counter of ids handed out while a document is written (the shape ids).
 */
public class IdCounter
{
	public int value;
}
