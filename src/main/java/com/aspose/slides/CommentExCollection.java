package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one author, in the order read or added.
 */
public class CommentExCollection
{
	private final CommentAuthorEx author;
	private final List<CommentEx> list = new ArrayList<CommentEx>();

	CommentExCollection(CommentAuthorEx author)
	{
		this.author = author;
	}

	void add(CommentEx comment)
	{
		list.add(comment);
	}

	public int getCount()
	{
		return list.size();
	}

	public CommentEx get_Item(int index)
	{
		return list.get(index);
	}
}
