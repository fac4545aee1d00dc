/*
 * Builds a LockedCanvas or GroupShape tree from a ShapeReader by walking the children of a
 * lockedCanvas or grpSp element. Each child tag is sent to a helper parser (group properties,
 * connector, shape or text shape), and nested grpSp elements recurse through the same walk. The
 * helper parsers are created lazily with default implementations and can be replaced through
 * setters. The reader is kept in a field shared by the recursive walk.
 */
package com.aspose.slides.internal.drawing.model.parsers;

import com.aspose.slides.chars.util.PerfectHashIndex;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.internal.drawing.model.GroupShape;
import com.aspose.slides.internal.drawing.model.LockedCanvas;
import com.aspose.slides.internal.drawing.model.ShapeContainer;
import com.aspose.slides.internal.drawing.model.ShapeReader;

public class ShapeTreeParser
{
	private GroupPropsParser groupPropsParser;
	private ShapeParser shapeParser;
	private ShapeReader reader;
	private ConnectorParser connectorParser;
	private TextShapeParser textShapeParser;
	/**
	 * Case numbers below are indices into this array; extLst, graphicFrame and nvGrpSpPr (indices
	 * 6 to 8) have no case and are skipped.
	 */
	private static final PerfectHashIndex shapeTagNames = new PerfectHashIndex(new String[] {"grpSpPr", "sp", "cxnSp", "grpSp", "pic", "txSp", "extLst", "graphicFrame", "nvGrpSpPr"});
    static Class groupShapeClass;

	/**
	 * Returns null without storing or moving the reader when the current element is not
	 * lockedCanvas.
	 */
	public LockedCanvas parseLockedCanvas(ShapeReader reader)
	{
		if (!"lockedCanvas".equals(reader.getElementName()))
		{
			return null;
		}

		this.reader = reader;
		LockedCanvas canvas = new LockedCanvas();
		parseGroupChildren(canvas);
		return canvas;
	}

	public GroupShape parseGroupShape(ShapeReader reader)
	{
		if (!"grpSp".equals(reader.getElementName()))
		{
			return null;
		}

		this.reader = reader;
		GroupShape canvas = new GroupShape();
		parseGroupChildren(canvas);
		return canvas;
	}

	/**
	 * Recurses through addGroup for nested grpSp children, so all levels share the one reader
	 * field.
	 */
	private void parseGroupChildren(ShapeContainer item)
	{
		String name = reader.getElementName();
		while (reader.readNextChild(name))
		{
			switch (shapeTagNames.indexOf(reader.getElementName()))
			{
				case 0: // case "grpSpPr":
					getGroupPropsParser().parse(reader, item);
					break;
				case 1: // case "sp":
				// Both sp and cxnSp are handed to the connector parser.
				case 2: // case "cxnSp":
					addShape(item);
					break;
				case 3: // case "grpSp":
					addGroup(item);
					break;
				case 4: // case "pic":
					addPicture(item);
					break;
				case 5: // case "txSp":
				  // The text shape is only kept when the container is a group shape.
				  Class groupClass = groupShapeClass;
               // The GroupShape class is looked up once and cached in a static field for the
               // tryCast below, which yields null when the container is a LockedCanvas.
               if (groupClass == null)
               {
                  groupClass = new GroupShape[0].getClass().getComponentType();
                  
                  groupShapeClass = groupClass;
                  
               }


	            GroupShape group = (GroupShape)Operators.tryCast(item, groupClass);
					if (group != null)
					{
						group.setTextShape(getTextShapeParser().parse(reader));
					}
					break;
				default:
					reader.skip();
					break;
			}
		}
	}

	private void addPicture(ShapeContainer container)
	{
		container.addChild(getShapeParser().parse(reader));
	}

	private void addGroup(ShapeContainer container)
	{
		GroupShape group = new GroupShape();
		// The nested group's children are all parsed before it is attached to its parent
		// container.
		parseGroupChildren(group);
		container.addChild(group);
	}

	private void addShape(ShapeContainer container)
	{
		container.addChild(getConnectorParser().parse(reader));
	}

	public ConnectorParser getConnectorParser()
	{
		// Created on first use; passing null to the setter makes the next call build a new default
		// parser.
		if (connectorParser == null)
		{
			connectorParser = new DefaultConnectorParser();
		}

		return connectorParser;
	}

	public void setConnectorParser(ConnectorParser value)
	{
		connectorParser = value;
	}

	public ShapeParser getShapeParser()
	{
		if (shapeParser == null)
		{
			shapeParser = new DefaultShapeParser();
		}

		return shapeParser;
	}

	public void setShapeParser(ShapeParser value)
	{
		shapeParser = value;
	}

	public GroupPropsParser getGroupPropsParser()
	{
		if (groupPropsParser == null)
		{
			groupPropsParser = new GroupPropsParser();
		}

		return groupPropsParser;
	}

	public void setGroupPropsParser(GroupPropsParser groupPropsParser)
	{
		this.groupPropsParser = groupPropsParser;
	}

	public TextShapeParser getTextShapeParser()
	{
		if (textShapeParser == null)
		{
			textShapeParser = new DefaultTextShapeParser();
		}

		return textShapeParser;
	}

	public void setTextShapeParser(TextShapeParser textShapeParser)
	{
		this.textShapeParser = textShapeParser;
	}
}
