/*
 * Serializes ShapeNode elements as Page records holding the width and height of the node's
 * location plus its kind as PaperTray. Reading requires both dimensions and treats PaperTray as
 * optional, choosing the ShapeNode constructor by whether it was read.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.SizeF;

public class PageHandler extends NodeSerializer {
	static Class pageClass;

	public PageHandler(WriteContext context) {
		super(context);
	}

	protected String getRecordName() {
		return "Page";
	}

	public boolean matches(Element element) {
		return element instanceof ShapeNode;
	}

	public void write(Element element) {
		// The ShapeNode Class is resolved once and cached statically for the cast below.
		Class pageClass = PageHandler.pageClass;
		if (pageClass == null) {
			pageClass = (new ShapeNode[0]).getClass().getComponentType();
			PageHandler.pageClass = pageClass;
		}
		ShapeNode page = (ShapeNode) Operators.cast(element, pageClass);
		getContext().getWriter().startElement(getRecordName());
		getContext().getWriter().writeFloat("Width", page.getLocation().getWidth());
		getContext().getWriter().writeFloat("Height", page.getLocation().getHeight());
		getContext().getWriter().writeInt("PaperTray", page.getKind());
	}

	protected Element read() {
		boolean b = true;
		float width = 0;
		float height = 0;
		float[] width_outParam1 = new float[] { width };
		float[] height_outParam1 = new float[] { height };
		b = b && getContext().getFieldWriter().readFloat("Width", width_outParam1)
				&& getContext().getFieldWriter().readFloat("Height", height_outParam1);
		width = width_outParam1[0];
		height = height_outParam1[0];
		// Without both Width and Height no page is built and null is returned, and PaperTray is
		// not read at all.
		if (b) {
			int paperTrayId = 0;
			int[] paperTrayId_outParam1 = new int[] { paperTrayId };
			boolean hasPaperTray = getContext().getFieldWriter().readInt("PaperTray", paperTrayId_outParam1);
			paperTrayId = paperTrayId_outParam1[0];

			// For example, Width 612 and Height 792 with no PaperTray give new ShapeNode(612,
			// 792); with PaperTray 2 they give the SizeF constructor with tray id 2.
			if (hasPaperTray) {
				return new ShapeNode(new SizeF(width, height), paperTrayId);
			} else {
				return new ShapeNode(width, height);
			}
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
