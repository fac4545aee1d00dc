package com.aspose.i.a;

import com.aspose.h.f.t;
import com.aspose.i.g_2;

import java.awt.Color;

/**
 * Turns what the layout engine draws on a laid-out page (filled boxes and text runs, in page points
 * from the top left corner) into page objects.
 */
public class a
{
	private final g_2 context;

	public a(g_2 context)
	{
		this.context = context;
	}

	/** Starts a page of the given size. */
	public t a(float width, float height)
	{
		return new t(width, height);
	}

	/** A filled box on page. */
	public void a(t page, float x, float y, float width, float height, Color color)
	{
		page.a(new Box(x, y, width, height, color));
	}

	/** A run of text on page, x at its start and y on its baseline. */
	public void a(t page, String text, float x, float y, float fontSize, String fontName, Color color)
	{
		if (text.trim().length() == 0)
		{
			return;
		}
		page.a(new Text(text, x, y, fontSize, fontName, color));
	}

	/** A filled box drawn on a page. */
	public static final class Box
	{
		public final float x, y, width, height;
		public final Color color;

		Box(float x, float y, float width, float height, Color color)
		{
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.color = color;
		}

		@Override
		public String toString()
		{
			return "box " + x + "," + y + " " + width + "x" + height + " " + color;
		}
	}

	/** A run of text drawn on a page. */
	public static final class Text
	{
		public final String text;
		public final float x, y, fontSize;
		public final String fontName;
		public final Color color;

		Text(String text, float x, float y, float fontSize, String fontName, Color color)
		{
			this.text = text;
			this.x = x;
			this.y = y;
			this.fontSize = fontSize;
			this.fontName = fontName;
			this.color = color;
		}

		@Override
		public String toString()
		{
			return "text '" + text + "' " + x + "," + y + " " + fontSize + "pt " + fontName + " " + color;
		}
	}
}
