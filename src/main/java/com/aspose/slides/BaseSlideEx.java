package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;

/**
 * What slides, layouts and masters share: the part they are read from and the shapes of their
 * common slide data (p:cSld/p:spTree).
 */
public abstract class BaseSlideEx
{
	private final PresentationEx presentation;
	private String partUri;
	private final ShapeExCollection shapes = new ShapeExCollection();
	private String name;
	private bon document;
	/**
	 * The id the presentation or master lists the slide under (p:sldId, p:sldLayoutId,
	 * p:sldMasterId), unsigned 32 bits.
	 */
	private long slideId;
	private TransitionEx transition;
	/**
	 * The part's p:cSld (name, background, shape tree), kept so that a master or layout writing
	 * its root anew appends it again.
	 */
	private XmlElement cSld;
	/**
	 * The p:extLst of the slide's entry in its owner's id list (p:sldId, p:sldLayoutId), kept as read.
	 */
	private final ExtensionList idListExtensions = new ExtensionList();
	/**
	 * The slide's timing (p:timing): masters and layouts read it as they load, a slide when its
	 * timeline is first asked for.
	 */
	cag for_;
	private TimeLineEx timeline;
	/**
	 * The slide's placeholders, which the slides below it (a master's layouts, a layout's
	 * slides) take their places and formats from.
	 */
	axx do__2 = new axx(this);
	/** No shapes (what a lookup without a match gives). */
	static final ShapeEx[] try_ = new ShapeEx[0];

	BaseSlideEx(PresentationEx presentation, String partUri, XmlElement root)
	{
		this.presentation = presentation;
		this.partUri = partUri;
		document = (bon) root.getOwnerDocument();
		cSld = PresentationEx.child(root, "cSld", PresentationEx.PML_NS);
		name = cSld == null ? "" : cSld.getAttribute("name");
		readShapes();
	}

	/**
	 * A master or layout made from the root of its part; its shapes are read later, by
	 * do__13, once the parts it refers to are made.
	 */
	BaseSlideEx(PresentationEx presentation, XmlElement root, bdo context)
	{
		this.presentation = presentation;
		document = (bon) root.getOwnerDocument();
		partUri = document.part == null ? null : document.part.name;
		cSld = PresentationEx.child(root, "cSld", PresentationEx.PML_NS);
		name = cSld == null ? "" : cSld.getAttribute("name");
	}

	/**
	 * A slide made from the PPT model, with no part of its own yet.
	 */
	BaseSlideEx(PresentationEx presentation)
	{
		this.presentation = presentation;
		partUri = null;
		document = null;
		name = "";
	}

	/**
	 * Builds the shapes of a slide made from a PPT slide (a master, a layout) from the records of
	 * its drawing, each once: the records of shapes, then those of placeholders. Each becomes a
	 * shape of a shape tree the slide holds (p:cSld/p:spTree of a document of its own): its id,
	 * its frame (from the anchor, master units of 576 an inch) and, for a shape whose client data
	 * holds a PlaceholderAtom, a placeholder of that position.
	 */
	void do__4(com.aspose.ms.System.Collections.ArrayList shapeRecords,
			com.aspose.ms.System.Collections.ArrayList placeholderRecords, dr converter)
	{
		XmlDocument doc = new PresentationEx.PartDocument();
		XmlElement root = doc.createElement("p", "sld", PresentationEx.PML_NS);
		doc.appendChild(root);
		cSld = doc.createElement("p", "cSld", PresentationEx.PML_NS);
		root.appendChild(cSld);
		XmlElement spTree = doc.createElement("p", "spTree", PresentationEx.PML_NS);
		cSld.appendChild(spTree);
		java.util.List<Object> records = new java.util.ArrayList<Object>();
		for (com.aspose.ms.System.Collections.ArrayList list : new com.aspose.ms.System.Collections.ArrayList[] { shapeRecords, placeholderRecords })
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (!records.contains(list.get_Item(i)))
					records.add(list.get_Item(i));
			}
		}
		for (Object record : records)
		{
			if (record instanceof ya)
				spTree.appendChild(shapeElement(doc, (ya) record));
		}
		readShapes();
	}

	private static final double EMU_PER_MASTER_UNIT = 12700.0 * 72 / 576;

	private static XmlElement shapeElement(XmlDocument doc, ya record)
	{
		String p = PresentationEx.PML_NS, a = PresentationEx.DML_NS;
		XmlElement sp = doc.createElement("p", "sp", p);
		XmlElement nvSpPr = append(doc, sp, "p", "nvSpPr", p);
		XmlElement cNvPr = append(doc, nvSpPr, "p", "cNvPr", p);
		int id = record.long_() == null ? 0 : record.long_().getShapeId();
		cNvPr.setAttribute("id", Integer.toString(id));
		cNvPr.setAttribute("name", "Shape " + id);
		append(doc, nvSpPr, "p", "cNvSpPr", p);
		XmlElement nvPr = append(doc, nvSpPr, "p", "nvPr", p);
		atb placeholder = record.case_() == null ? null : record.case_().byte_();
		if (placeholder != null)
			append(doc, nvPr, "p", "ph", p).setAttribute("idx", Long.toString(placeholder.int__3() & 0xFFFFFFFFL));
		XmlElement xfrm = append(doc, append(doc, sp, "p", "spPr", p), "a", "xfrm", a);
		ain anchor = record.do__2(RecordTypes.CLIENT_ANCHOR) instanceof ain ? (ain) record.do__2(RecordTypes.CLIENT_ANCHOR) : null;
		if (anchor != null)
		{
			XmlElement off = append(doc, xfrm, "a", "off", a);
			off.setAttribute("x", Long.toString(Math.round(anchor.getFirst() * EMU_PER_MASTER_UNIT)));
			off.setAttribute("y", Long.toString(Math.round(anchor.getSecond() * EMU_PER_MASTER_UNIT)));
			XmlElement ext = append(doc, xfrm, "a", "ext", a);
			ext.setAttribute("cx", Long.toString(Math.round(anchor.getThird() * EMU_PER_MASTER_UNIT)));
			ext.setAttribute("cy", Long.toString(Math.round(anchor.getFourth() * EMU_PER_MASTER_UNIT)));
		}
		return sp;
	}

	private static XmlElement append(XmlDocument doc, XmlElement parent, String prefix, String localName, String ns)
	{
		XmlElement e = doc.createElement(prefix, localName, ns);
		parent.appendChild(e);
		return e;
	}

	/**
	 * Takes a page of an OpenDocument presentation (a master page) as this slide's: its name.
	 */
	void do__17(aqs page, ati context)
	{
		setName(page.getName());
	}

	/**
	 * Reads the content of the slide's part: the shapes of p:cSld/p:spTree.
	 */
	void do__13(bdo context)
	{
		readShapes();
	}

	private void readShapes()
	{
		XmlElement spTree = cSld == null ? null : PresentationEx.child(cSld, "spTree", PresentationEx.PML_NS);
		if (spTree != null)
			ShapeEx.readShapes(this, spTree, shapes);
	}

	public PresentationEx getParentPresentation()
	{
		return presentation;
	}

	PresentationEx getPresentation()
	{
		return presentation;
	}

	PresentationEx getParent()
	{
		return presentation;
	}

	public long getSlideId()
	{
		return slideId;
	}

	void do__5(long id)
	{
		slideId = id;
	}

	/**
	 * The document of the slide's part.
	 */
	bon long_()
	{
		return document;
	}

	/**
	 * HyperlinkEx's name for long_.
	 */
	bon this_()
	{
		return long_();
	}

	String getPartUri()
	{
		return partUri;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Renames the slide: the name stands in p:cSld's name attribute of the slide's part.
	 */
	public void setName(String value)
	{
		name = value == null ? "" : value;
		if (cSld != null)
		{
			if (name.length() == 0)
				cSld.removeAttribute("name");
			else
				cSld.setAttribute("name", name);
		}
	}

	public ShapeExCollection getShapes()
	{
		return shapes;
	}

	/**
	 * Saving: the slide's content is edited in its part's document (p:cSld, its name and shapes), so
	 * the presentation writes that document; a slide without a part (made from a PPT) has none.
	 */
	void do__15(bdq context)
	{
		if (document != null)
			presentation.keepDocument(partUri, document);
	}

	/**
	 * The document a master or layout saves into: its part's, kept by the presentation so that
	 * saving writes it; a slide made without a part gets a new part named from the template
	 * ("/ppt/slideMasters/slideMaster.xml"), with the first free number before ".xml" when
	 * numbered, and the content type of its kind ("…presentationml.slideMaster+xml").
	 */
	bon do__16(String template, boolean numbered)
	{
		if (document == null)
		{
			bdj pkg = presentation.for_;
			int dot = template.lastIndexOf('.');
			String name = template;
			for (int n = 1; numbered && (n == 1 || pkg.do__11(name) != null); n++)
				name = template.substring(0, dot) + n + template.substring(dot);
			bdp part = new bdp(name, null);
			String kind = template.substring(template.lastIndexOf('/') + 1, dot);
			part.contentType = "application/vnd.openxmlformats-officedocument.presentationml." + kind + "+xml";
			pkg.do__12(part);
			document = new bon(part, pkg);
			part.document = document;
			partUri = name;
		}
		presentation.keepDocument(partUri, document);
		return document;
	}

	/**
	 * The extensions of the slide's id-list entry: the owner reads them from the entry (do__4)
	 * and writes them into the entry it makes on save (if__3).
	 */
	ExtensionList if__2()
	{
		return idListExtensions;
	}

	/**
	 * The slide's p:cSld element; null for a slide with no part.
	 */
	XmlElement do__2()
	{
		return cSld;
	}

	/**
	 * The background (p:cSld/p:bg) as the slide's part holds it now.
	 */
	public BackgroundEx getBackground()
	{
		return new BackgroundEx(cSld == null ? null : PresentationEx.child(cSld, "bg", PresentationEx.PML_NS));
	}

	/**
	 * The slide's (layout's, master's) transition, read from its p:transition when first asked for.
	 */
	public TransitionEx getSlideShowTransition()
	{
		if (transition == null)
			do__8(document != null ? long_().getDocumentElement()
					: new PresentationEx.PartDocument().createElement("p", "sld", PresentationEx.PML_NS));
		return transition;
	}

	/**
	 * Reads what the slide's root holds beside p:cSld for every kind of slide: its transition.
	 */
	void do__8(XmlElement root)
	{
		XmlElement fallback = transitionFallback(root);
		transition = new TransitionEx((com.aspose.slides.XmlElement) (fallback != null ? fallback : root), this);
	}

	static final String MC_NS = "http://schemas.openxmlformats.org/markup-compatibility/2006";

	/**
	 * When the slide has no p:transition of its own but an mc:AlternateContent holding one (as
	 * files give transitions with newer attributes), its mc:Fallback, which a reader of the base
	 * format takes; else null.
	 */
	private static XmlElement transitionFallback(XmlElement root)
	{
		if (PresentationEx.child(root, "transition", PresentationEx.PML_NS) != null)
			return null;
		for (XmlElement alternate : PresentationEx.children(root, "AlternateContent", MC_NS))
		{
			XmlElement fallback = PresentationEx.child(alternate, "Fallback", MC_NS);
			if (fallback != null && PresentationEx.child(fallback, "transition", PresentationEx.PML_NS) != null)
				return fallback;
		}
		return null;
	}

	/**
	 * Writes the transition back into the slide's part when it was asked for: p:transition
	 * stands before p:timing and p:extLst. A transition of type None writes nothing and leaves
	 * the part as it is.
	 */
	void saveTransition()
	{
		if (transition == null || document == null)
			return;
		XmlElement root = long_().getDocumentElement();
		// A transition read from an mc:AlternateContent is written in its place as a plain one.
		XmlElement fallback = transitionFallback(root);
		if (fallback != null && transition.getType() != TransitionTypeEx.None)
			root.removeChild(fallback.getParentNode());
		transition.save((com.aspose.slides.XmlElement) root);
		XmlElement written = PresentationEx.child(root, "transition", PresentationEx.PML_NS);
		XmlElement next = PresentationEx.child(root, "timing", PresentationEx.PML_NS);
		if (next == null)
			next = PresentationEx.child(root, "extLst", PresentationEx.PML_NS);
		if (written != null && next != null)
			root.insertBefore(root.removeChild(written), next);
	}

	/**
	 * The slide's animations (its main and interactive sequences).
	 */
	public TimeLineEx getTimeline()
	{
		if (timeline == null)
			timeline = new TimeLineEx(this);
		return timeline;
	}

	/**
	 * The slide's shapes by id (as text), which a timing keeps its nodes' targets to.
	 */
	com.aspose.ms.System.Collections.Hashtable case_()
	{
		com.aspose.ms.System.Collections.Hashtable shapesById = new com.aspose.ms.System.Collections.Hashtable();
		for (int i = 0; i < shapes.getCount(); i++)
			shapesById.set_Item(com.aspose.ms.System.UInt32Extensions.toString(shapes.get_Item(i).public_()), shapes.get_Item(i));
		return shapesById;
	}

	/**
	 * Writes the timeline back into the slide's part when it was read: its sequences into the
	 * timing, the nodes of shapes no longer there dropped, the timing into p:timing.
	 */
	void saveTimeline()
	{
		if (for_ == null || timeline == null || document == null)
			return;
		timeline.if__2(for_);
		for_.do__4(case_());
		for_.if__2((com.aspose.slides.XmlElement) document.getDocumentElement());
	}
}
