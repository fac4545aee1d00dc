/*
 * Writes a PathNode as a record holding its closed flag, and reads such a record back into a new
 * PathNode. write resolves the PathNode class once into a static cache, casts the element, opens
 * the record and adds the attribute. read goes through the context's field writer, which stays
 * null until getFieldContext has been called.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.PathNode;
import com.aspose.ms.lang.Operators;

/**
 * Maps PathNode elements to "PathFigure" records, which hold only the IsClosed flag.
 */
public class PathFigureHandler extends NodeSerializer {
	static Class pathFigureClass;

	public PathFigureHandler(WriteContext context) {
		super(context);
	}

	protected String getRecordName() {
		return "PathFigure";
	}

	public boolean matches(Element element) {
		return element instanceof PathNode;
	}

	public void write(Element element) {
		// The lookup runs only while the static cache is null, and later calls reuse the stored
		// class.
		Class pathFigureClass = PathFigureHandler.pathFigureClass;
		if (pathFigureClass == null) {
			pathFigureClass = (new PathNode[0]).getClass().getComponentType();
			PathFigureHandler.pathFigureClass = pathFigureClass;
		}
		PathNode pathFigure = (PathNode) Operators.cast(element, pathFigureClass);
		getContext().getWriter().startElement(getRecordName());
		getContext().getWriter().writeBool("IsClosed", pathFigure.isClosed());
	}

	protected Element read() {
		// This read never returns null. If IsClosed is missing, the new PathNode keeps its default
		// closed state.
		PathNode result = new PathNode();
		boolean b = true;
		boolean isClosed = false;
		// The one-element array receives the parsed value, but only the returned flag decides
		// whether that value is applied.
		boolean[] isClosed_outParam1 = new boolean[] { isClosed };
		b = b && getContext().getFieldWriter().readBool("IsClosed", isClosed_outParam1);
		isClosed = isClosed_outParam1[0];
		if (b) {
			result.setClosed(isClosed);
		}
		return result;
	}

	public Element newRecord() {
		return super.newRecord();
	}

	public boolean matchesName(String name) {
		return super.matchesName(name);
	}
}
