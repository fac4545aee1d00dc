/*
 * Serializes LabelNode elements as OutlineItem records. write opens the record and stores the
 * label as Title, the code as Level and the anchor point as Origin, and read rebuilds a LabelNode
 * from those three fields.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelNode;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.imaging.bitmap.PathPoint;

public class OutlineItemHandler extends NodeSerializer {
	static Class itemClass;

	public OutlineItemHandler(WriteContext context) {
		super(context);
	}

	protected String getRecordName() {
		return "OutlineItem";
	}

	public boolean matches(Element element) {
		return element instanceof LabelNode;
	}

	public void write(Element element) {
		// The LabelNode Class is looked up on first use and kept in the static field for every
		// later cast.
		Class itemClass = OutlineItemHandler.itemClass;
		if (itemClass == null) {
			itemClass = (new LabelNode[0]).getClass().getComponentType();
			OutlineItemHandler.itemClass = itemClass;
		}
		LabelNode item = (LabelNode) Operators.cast(element, itemClass);
		getContext().getWriter().startElement(getRecordName());
		getContext().getWriter().writeString("Title", item.getLabel());
		getContext().getWriter().writeInt("Level", item.getCode());
		getContext().getWriter().writePoint("Origin", item.getAnchor().toPoint());
	}

	protected Element read() {
		boolean b = true;
		String title = null;
		PathPoint origin = new PathPoint();
		int level = 0;
		// Single-element arrays receive the values read for each field.
		String[] title_outParam = new String[] { title };
		PathPoint[] origin_outParam = new PathPoint[] { origin };
		int[] level_outParam = new int[] { level };
		// The && chain stops at the first field that fails to read, so no later field is read and
		// the method returns null; Level is read last though written second.
		b = b && getContext().getFieldWriter().readItems("Title", title_outParam)
				&& getContext().getFieldWriter().readPoint("Origin", origin_outParam)
				&& getContext().getFieldWriter().readInt("Level", level_outParam);
		title = title_outParam[0];
		// Copies the point read into the local origin, which becomes the new node's anchor.
		origin_outParam[0].copyTo(origin);
		level = level_outParam[0];
		if (b) {
			return new LabelNode(origin.toPoint(), level, title);
		}
		return null;
	}

	public Element newRecord() {
		return super.newRecord();
	}

	public boolean matchesName(String name) {
		return super.matchesName(name);
	}
}
