/*
 * Serializes GeometryList elements as Path records. write always stores the fill mode and adds the
 * transform, brush, clip, pen and hyperlink only when the path has them; the clip is itself a
 * GeometryList and is written as a nested record through the context's document writer. read
 * starts from an empty GeometryList and applies each field only when its read succeeds, so it
 * never returns null and missing fields keep the list's defaults.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.TextToken;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.slides.util.drawing.TextureMap;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Direction;

class PathHandler extends NodeSerializer {
	/**
	 * Class objects resolved on first use and kept for every later call: the Direction enum type
	 * for reading FillMode, and GeometryList for the cast in write.
	 */
	static Class fillModeClass;
	static Class pathClass;

	public PathHandler(WriteContext context) {
		super(context);
	}

	protected String getRecordName() {
		return "Path";
	}

	public boolean matches(Element element) {
		return element instanceof GeometryList;
	}

	public void write(Element element) {
		Class pathClass = PathHandler.pathClass;
		if (pathClass == null) {
			pathClass = (new GeometryList[0]).getClass().getComponentType();
			PathHandler.pathClass = pathClass;
		}
		GeometryList path = (GeometryList) Operators.cast(element, pathClass);
		getContext().getWriter().startElement(getRecordName());
		getContext().getWriter().writeInt("FillMode", path.getFillMode());
		// The transform is written through writeTextRange as one attribute of six space-separated
		// numbers.
		if (path.getTransform() != null) {
			getContext().getWriter().writeTextRange("RenderTransform", path.getTransform());
		}
		if (path.getFill() != null) {
			getContext().getWriter().writeBrush("Brush", path.getFill());
		}
		if (path.getClip() != null) {
			getContext().getWriter().writeRecord("Clip", path.getClip());
		}
		if (path.getStroke() != null) {
			getContext().getWriter().writePen("Pen", path.getStroke());
		}
		if (path.getHyperlink() != null) {
			getContext().getWriter().writeHyperlink("Hyperlink", path.getHyperlink());
		}
	}

	protected Element read() {
		GeometryList result = new GeometryList();
		TextureMap[] transform_outParam = new TextureMap[] { null };
		// read looks up RenderTransform, Clip, Hyperlink, Pen, Brush and FillMode in that order;
		// each call returns whether the value was read, and the one-element array carries the
		// value out.
		boolean hasTransform = getContext().getFieldWriter().readTransform("RenderTransform", transform_outParam);
		TextureMap transform = transform_outParam[0];
		if (hasTransform) {
			result.setTransform(transform);
		}
		GeometryList[] clip_outParam = new GeometryList[] { null };
		boolean hasClip = getContext().getFieldWriter().readClip("Clip", clip_outParam);
		GeometryList clip = clip_outParam[0];
		if (hasClip) {
			result.setClip(clip);
		}
		TextToken[] hyperlink_outParam = new TextToken[] { null };
		boolean hasHyperlink = getContext().getFieldWriter().readHyperlink("Hyperlink", hyperlink_outParam);
		TextToken hyperlink = hyperlink_outParam[0];
		if (hasHyperlink) {
			result.setHyperlink(hyperlink);
		}
		Pen[] pen_outParam = new Pen[] { null };
		boolean hasPen = getContext().getFieldWriter().readPen("Pen", pen_outParam);
		Pen pen = pen_outParam[0];
		if (hasPen) {
			result.setStroke(pen);
		}
		Brush[] brush_outParam = new Brush[] { null };
		boolean hasBrush = getContext().getFieldWriter().readBrush("Brush", brush_outParam);
		Brush brush = brush_outParam[0];
		if (hasBrush) {
			result.setFill(brush);
		}
		int fillMode = 0;
		int[] fillMode_outParam = new int[] { fillMode };
		Class fillModeClass = PathHandler.fillModeClass;
		if (fillModeClass == null) {
			fillModeClass = (new Direction[0]).getClass().getComponentType();
			PathHandler.fillModeClass = fillModeClass;
		}
		// FillMode is read as an enum of the cached Direction type, and the resulting int goes to
		// setFillMode.
		boolean hasFillMode = getContext().getFieldWriter().readEnum("FillMode", fillMode_outParam, fillModeClass);
		fillMode = fillMode_outParam[0];
		if (hasFillMode) {
			result.setFillMode(fillMode);
		}
		return result;
	}
}
