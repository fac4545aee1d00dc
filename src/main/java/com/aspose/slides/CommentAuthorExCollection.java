package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment authors of a presentation (the commentAuthors part), in the order read.
 */
public class CommentAuthorExCollection
{
	private final List<CommentAuthorEx> list = new ArrayList<CommentAuthorEx>();

	void add(CommentAuthorEx author)
	{
		list.add(author);
	}

	CommentAuthorEx findById(long id)
	{
		for (CommentAuthorEx author : list)
		{
			if (author.getId() == id)
				return author;
		}
		return null;
	}

	public int getCount()
	{
		return list.size();
	}

	public CommentAuthorEx get_Item(int index)
	{
		return list.get(index);
	}
}
