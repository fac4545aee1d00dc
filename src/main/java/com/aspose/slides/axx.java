package com.aspose.slides;

/**
 * The placeholders of a slide (a master's, a layout's): finds the shape of the slide that a
 * placeholder of a slide below it takes its place and format from. Matches are kept until the
 * slides linked to it change: a change set in do__2 is handed on at the next lookup.
 */
class axx
{
	/**
	 * What changed in the slides linked to this one (a layout joined or left its master), run and
	 * cleared at the next lookup; null when nothing changed.
	 */
	Change pendingChange;

	private final BaseSlideEx slide;
	private final java.util.Map<String, ShapeEx> matches = new java.util.HashMap<String, ShapeEx>();

	axx(BaseSlideEx slide)
	{
		this.slide = slide;
	}

	/**
	 * The slide's shape whose placeholder matches the one given (the same index when it has one,
	 * else the same kind: the title kinds match each other), else the match of fallback (when
	 * not null), else null.
	 */
	ShapeEx do__3(PlaceholderEx placeholder, PlaceholderEx fallback)
	{
		if (pendingChange != null)
		{
			Change change = pendingChange;
			pendingChange = null;
			change.run();
		}
		String key = placeholder.getType() + "/" + placeholder.getIndex();
		ShapeEx shape;
		if (matches.containsKey(key))
			shape = matches.get(key);
		else
		{
			shape = find(placeholder);
			matches.put(key, shape);
		}
		if (shape == null && fallback != null)
			return do__3(fallback, null);
		return shape;
	}

	private ShapeEx find(PlaceholderEx placeholder)
	{
		ShapeEx byKind = null;
		ShapeExCollection shapes = slide.getShapes();
		for (int i = 0; i < shapes.getCount(); i++)
		{
			PlaceholderEx p = shapes.get_Item(i).getPlaceholder();
			if (p == null)
				continue;
			if (placeholder.getIndex() != 0 && p.getIndex() == placeholder.getIndex())
				return shapes.get_Item(i);
			if (byKind == null && kind(p.getType()) == kind(placeholder.getType()))
				byKind = shapes.get_Item(i);
		}
		return byKind;
	}

	/**
	 * The title (0) and centred title (2) are one kind; the other types are their own.
	 */
	private static int kind(byte type)
	{
		return type == 2 ? 0 : type;
	}

	/**
	 * Drops the matches kept, so that the next lookups search the shapes again.
	 */
	void clear()
	{
		matches.clear();
	}

	/**
	 * A change of the slides linked to a master: a layout joined or left it. Running it drops the
	 * matches the layout and its master keep.
	 */
	static abstract class Change
	{
		private final LayoutSlideEx layout;

		Change(LayoutSlideEx layout)
		{
			this.layout = layout;
		}

		void run()
		{
			layout.do__2.clear();
			if (layout.getMasterSlide() != null)
				layout.getMasterSlide().do__2.clear();
		}
	}
}
