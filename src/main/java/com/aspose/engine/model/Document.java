package com.aspose.engine.model;

/** The document being laid out into pages; its name marks the pages made for it. */
public class Document
{
	private final String name;

	public Document(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}
}
