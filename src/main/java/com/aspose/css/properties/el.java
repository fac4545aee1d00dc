package com.aspose.css.properties;

import com.aspose.b.a.d.b.ag;
import com.aspose.i.c.dl;

import java.util.Arrays;
import java.util.List;

/**
 * One property an element declares, as its attribute list (bo) gives it: a() the property id,
 * c() the declared value, a(content) whether the property applies to that content (CSS's "applies
 * to": table properties to tables, caption-side to captions, offsets and z-index to positioned
 * elements, width and height not to inline boxes that are not replaced, text-align and the like to
 * block containers …).
 */
public class el
{
	/** Elements whose content is replaced (width and height apply to them even when inline). */
	private static final List<String> REPLACED = Arrays.asList("img", "input", "textarea", "select", "button",
		"object", "iframe", "embed", "video", "audio", "canvas");

	private static final List<String> BLOCK_CONTAINERS = Arrays.asList("block", "list-item", "inline-block",
		"table-cell", "table-caption", "run-in", "flex", "inline-flex");

	private static final List<String> TABLE_PARTS = Arrays.asList("table-row-group", "table-header-group",
		"table-footer-group", "table-row", "table-column-group", "table-column");

	private final int id;
	private final String name;
	private final bo list;

	el(int id, String name, bo list)
	{
		this.id = id;
		this.name = name;
		this.list = list;
	}

	/** The property id. */
	public int a()
	{
		return id;
	}

	/** The declared value (as the element's declarations or a shorthand of them give it). */
	public ag c()
	{
		String text = list.declared(name);
		return new ag(text == null ? "" : text.trim());
	}

	/** Whether the property applies to content's element. */
	public boolean a(dl content)
	{
		String display = content.y().display();
		if (display.equals("none"))
		{
			return false;
		}
		boolean table = display.equals("table") || display.equals("inline-table");
		switch (id)
		{
		case 39: // border-collapse
		case 56: // border-spacing
		case 238: // table-layout
			return table;
		case 69: // caption-side
			return display.equals("table-caption");
		case 101: // empty-cells
			return display.equals("table-cell");
		case 65: // bottom
		case 150: // left
		case 222: // right
		case 263: // top
		case 290: // z-index
			return content.y().H() != 0;
		case 71: // clip
			return content.y().H() >= 2;
		case 142: // height
		case 286: // width
		case 173: // max-height
		case 174: // max-width
		case 175: // min-height
		case 176: // min-width
			return !(display.equals("inline") && !REPLACED.contains(content.e().normalName()))
				&& !(id == 286 || id == 174 || id == 176 ? display.equals("table-row") || display.equals("table-row-group")
					|| display.equals("table-header-group") || display.equals("table-footer-group")
					: display.equals("table-column") || display.equals("table-column-group"));
		case 240: // text-align
		case 241: // text-align-last
		case 254: // text-indent
		case 187: // orphans
		case 285: // widows
			return BLOCK_CONTAINERS.contains(display);
		case 273: // vertical-align
			return display.startsWith("inline") || display.equals("table-cell");
		case 162: // margin
		case 163:
		case 164:
		case 165:
		case 166:
			return !display.equals("table-cell") && !TABLE_PARTS.contains(display);
		case 198: // padding
		case 199:
		case 200:
		case 201:
		case 202:
			return !TABLE_PARTS.contains(display);
		default:
			return true;
		}
	}
}
