/*
 * Reads and writes the target of an animation time node, which is one of sldTgt, sndTgt, spTgt or
 * inkTgt. An spTgt can be narrowed by a child such as bg, subSp, oleChartEl, txEl or graphicEl.
 * Element and attribute names are stored as byte positions in the static name lists; parse derives
 * these positions and write maps them back to names. The lists and the switch cases must therefore
 * stay in the same order. isResolved checks a shape target's spid against a map of known shapes.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;

class TimeNodeTarget
{
	/**
	 * Position in targetTypes: 0 sldTgt, 1 sndTgt, 2 spTgt, 3 inkTgt. The value -1 means write
	 * emits nothing.
	 */
	byte do__2;
	String embedId;
	String name;
	boolean builtIn = false;
	/**
	 * Position in subshapeTypes, which counts from 1 (bg is 1, graphicEl is 5); 0 means the spTgt
	 * had no sub-shape child.
	 */
	byte new_;
	/**
	 * spid of the spTgt element, which isResolved looks up.
	 */
	String try_;
	String spTargetId;
	byte grElementType = 0;
	long level = 0;
	/**
	 * Position in rangeTypes (0 pRg, 1 charRg), or -1 when txEl has no range; goto_ and long_ hold
	 * the range's st and end.
	 */
	byte else_ = -1;
	long goto_ = 0;
	long long_ = 0;
	byte grType;
	byte bldStep = 0;

	/**
	 * Each instance starts from its own copy of defaultFormat, and parse copies into this object
	 * rather than replacing it.
	 */
	com.aspose.ms.System.Guid idFormat = com.aspose.slides.TimeNodeTarget.defaultFormat.copy();

	/**
	 * The field default 5 is allPts in chartBldTypes, but parse sets -1 when a chart element has
	 * no bldStep.
	 */
	byte chartBldStep = 5;
	int seriesIdx = -1;
	int categoryIdx = -1;

	// Element and attribute names, indexed by the byte codes kept in the fields above
	private static final AttributeNameList targetTypes = new AttributeNameList(new String[] { "sldTgt", "sndTgt", "spTgt", "inkTgt" });
	private static final AttributeNameList subshapeTypes = new AttributeNameList(1, new String[] { "bg", "subSp", "oleChartEl", "txEl", "graphicEl" });
	private static final AttributeNameList rangeTypes = new AttributeNameList(new String[] { "pRg", "charRg" });
	private static final AttributeNameList graphicTypes = new AttributeNameList(new String[] { "dgm", "chart" });
	private static final AttributeNameList ptTypes = new AttributeNameList(new String[] { "gridLegend", "series", "category", "ptInSeries", "ptInCategory" });
	private static final AttributeNameList bldSubTypes = new AttributeNameList(new String[] { "sp", "bg" });
	private static final AttributeNameList chartBldTypes = new AttributeNameList(new String[] { "gridLegend", "series", "category", "ptInSeries", "ptInCategory", "allPts" });
	private static final com.aspose.ms.System.Guid defaultFormat = new com.aspose.ms.System.Guid(0, (short)0, (short)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0);

	public TimeNodeTarget()
	{
	}

	/**
	 * A null root gives the target type (do__2) -1, so write then emits nothing. Codes that no case handles
	 * throw PptxReadException instead of being kept.
	 */
	void parse(XmlElement rootNode)
	{
		if (null == rootNode)
		{
			this.do__2 = (byte)-1;
		}
		else
		{
			String ns_p = rootNode.getNamespaceURI();

			// The first child named in targetTypes decides the kind, and its list position becomes
			// the code, so spTgt gives 2.
			XmlElement targetNode = rootNode.findFirstChild(targetTypes.names, ns_p);

			this.do__2 = (byte)targetTypes.indexOf(targetNode.getLocalName());
			switch (this.do__2)
			{
				case 0:
					break;
				case 1:
					// The sound target's embed attribute comes from the relationships namespace,
					// not the presentation one.
					this.embedId = targetNode.readAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					this.name = targetNode.readAttributeOrDefault("name", "", null);
					this.builtIn = targetNode.readBoolAttribute("builtIn", "", false);
					break;
				case 2:
				{
					this.try_ = targetNode.readAttribute("spid", "");

					XmlElement subShapeNode = targetNode.findFirstChild(subshapeTypes.names, ns_p);
					if (null == subShapeNode)
					{
						this.new_ = (byte)0;
						break;
					}

					// bg gives 1 and carries no attributes, so case 1 reads nothing.
					this.new_ = (byte)subshapeTypes.indexOf(subShapeNode.getLocalName());
					switch (this.new_)
					{
						case 1:
							break;
						case 2:
							this.spTargetId = subShapeNode.readAttribute("spid", "");
							break;
						case 3:
							// type is stored as its ptTypes position, e.g. series is 1, or -1 when
							// absent.
							this.grElementType = (byte)subShapeNode.readEnumAttribute(ptTypes, "type", "", -1);
							this.level = subShapeNode.readLongAttribute("lvl", "", 0L);
							break;
						case 4:
						{
							XmlElement rangeNode = subShapeNode.findFirstChild(rangeTypes.names, ns_p);
							if (null == rangeNode)
							{
								this.else_ = (byte)-1;
								break;
							}
							this.else_ = (byte)rangeTypes.indexOf(rangeNode.getLocalName());
							this.goto_ = rangeNode.readLongAttribute("st", "", 0L);
							this.long_ = rangeNode.readLongAttribute("end", "", 0L);
							break;
						}
						case 5:
						{
							// dgm and chart are looked up in the drawingml namespace rather than
							// ns_p; a dgm gives grType 0 and a chart gives 1.
							XmlElement grNode = subShapeNode.findFirstChild(graphicTypes.names, "http://schemas.openxmlformats.org/drawingml/2006/main");

							this.grType = (byte)graphicTypes.indexOf(grNode.getLocalName());
							switch (this.grType)
							{
								case 0:
									grNode.readGuidAttribute("id", "", defaultFormat.copy()).copyTo(this.idFormat);
									this.bldStep = (byte)grNode.readEnumAttribute(bldSubTypes, "bldStep", "", 0);
									break;
								case 1:
									this.seriesIdx = grNode.readIntAttribute("seriesIdx", "", -1);
									this.categoryIdx = grNode.readIntAttribute("categoryIdx", "", -1);
									this.chartBldStep = (byte)grNode.readEnumAttribute(chartBldTypes, "bldStep", "", -1);
									break;
								default:
									throw new PptxReadException("Unknown TimeNodeGrElementTypeEx value");
							}
							break;
						}
						default:
							throw new PptxReadException("Unknown TimeNodeSubshapeTargetTypeEx value");
					}
					break;
				}
				case 3:
					this.spTargetId = targetNode.readAttribute("spid", "");
					break;
				default:
					throw new PptxReadException("Unknown TimeNodeTargetTypeEx value");
			}
		}
	}

	void write(XmlElement timeNode, String elementName, String ns)
	{
		// Nested elements are always written in the presentationml namespace, whatever namespace
		// was read.
		String ns_p = "http://schemas.openxmlformats.org/presentationml/2006/main";
		if (this.do__2 == -1)
			return;

		// A wrapper named by the caller holds the target element. sldTgt has no case below, so it
		// is written as an empty element inside the wrapper.
		XmlElement prstVal = timeNode.appendElement(elementName, ns);
		XmlElement targetNode = prstVal.appendElement(targetTypes.nameOf(this.do__2), ns_p);

		switch (this.do__2)
		{
			case 1:
				targetNode.writeAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", this.embedId);
				targetNode.writeAttribute("name", "", this.name);
				targetNode.writeOptionalBoolAttribute("builtIn", "", this.builtIn, false);
				break;
			case 2:
			{
				targetNode.writeAttribute("spid", "", this.try_);
				// new_ 0 writes an spTgt without a child, matching what parse does when none is
				// present.
				if (this.new_ == 0)
				{
					break;
				}
				XmlElement subShapeNode = targetNode.appendElement(subshapeTypes.nameOf(this.new_), ns_p);

				switch (this.new_)
				{
					case 2:
						subShapeNode.writeAttribute("spid", "", this.spTargetId);
						break;
					case 3:
						subShapeNode.writeOptionalEnumAttribute(ptTypes, "type", "", this.grElementType, -1);
						// levels and ranges are written as unsigned 32-bit values
						subShapeNode.writeOptionalLongAttribute("lvl", "", this.level & 0xffffffffL, 0L);
						break;
					case 4:
					{
						if (this.else_ == -1)
						{
							break;
						}
						XmlElement rangeNode = subShapeNode.appendElement(rangeTypes.nameOf(this.else_), ns_p);
						// With the mask, a stored -1 is written as 4294967295 rather than as a
						// negative number.
						rangeNode.writeLongAttribute("st", "", this.goto_ & 0xffffffffL);
						rangeNode.writeLongAttribute("end", "", this.long_ & 0xffffffffL);
						break;
					}
					case 5:
					{
						XmlElement grNode = subShapeNode.appendElement(graphicTypes.nameOf(this.grType), "http://schemas.openxmlformats.org/drawingml/2006/main");
						switch (this.grType)
						{
							case 0:
								// Each value is passed with the same default that parse uses when
								// the attribute is missing, so a read followed by a write treats
								// absent attributes alike.
								grNode.writeOptionalGuidAttribute("id", "", this.idFormat.copy(), defaultFormat.copy());
								grNode.writeOptionalEnumAttribute(bldSubTypes, "bldStep", "", this.bldStep, 0);
								break;
							case 1:
								grNode.writeOptionalIntAttribute("seriesIdx", "", this.seriesIdx, -1);
								grNode.writeOptionalIntAttribute("categoryIdx", "", this.categoryIdx, -1);
								grNode.writeOptionalEnumAttribute(chartBldTypes, "bldStep", "", this.chartBldStep, -1);
								break;
							default:
								break;
						}
						break;
					}
					default:
						break;
				}
				break;
			}
			case 3:
				targetNode.writeAttribute("spid", "", this.spTargetId);
				break;
			default:
				break;
		}
	}

	/**
	 * Only shape targets (code 2) depend on the map; every other kind, including none, counts as
	 * resolved. An spTgt whose spid is not a key returns false.
	 */
	boolean isResolved(Hashtable shapeMap) { return this.do__2 != 2 || shapeMap.containsKey(this.try_); } 

	// the names the timing nodes call these by
	void do__2(XmlElement rootNode) { parse(rootNode); }
	void do__3(XmlElement timeNode, String elementName, String ns) { write(timeNode, elementName, ns); }
	boolean do__4(Hashtable shapeMap) { return isResolved(shapeMap); }
}
