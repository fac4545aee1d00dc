/*
 * Models a slide layout that is loaded either from an XML layout node through read, or from a
 * record-based reader through readPackage, and is saved by do__15, which sets up the part's
 * relationships and then calls write to emit the element and its attributes. The layout holds a
 * link to its master slide, and setMasterSlide, readPackage and do__13 keep that link in step with
 * the master by posting pendingChange objects on it. getTheme builds the effective theme from the
 * master's theme, or the presentation's when there is no master, combined with this layout's
 * override theme.
 */
package com.aspose.slides;

import com.aspose.slides.RecordList;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * Represents slide layout.
*/
public final class LayoutSlideEx extends BaseSlideEx
{
	private MasterSlideEx masterSlide;
	private bia masterRelation;
        
	private jn colorMapOverride;
	agr headerFooter ;
        private ExtensionList layoutDrawing; 
	private String matchingName;
	private byte layoutType;
	private boolean showMasterShapes;	
	private boolean showMasterPhAnim;
	private boolean preserve;
	private boolean userDrawn;
	/**
	 * When overrideTheme.for_() is true, getTheme returns the master theme as is and write removes
	 * the themeOverride relationship; otherwise getTheme applies the override to a copy and write
	 * links the override part.
	 */
	private final OverrideThemeEx overrideTheme = new OverrideThemeEx(this); //Theme Override file
	/**
	 * read and write both pass -1 as the fallback for the type attribute; the list holds 36 names,
	 * so every index and the -1 fallback fit in the byte field layoutType.
	 */
	static final AttributeNameList layoutTypeNames = new AttributeNameList(-1,
		new String[] { "cust", "title", "tx", "twoColTx", "tbl", "txAndChart", "chartAndTx", "dgm", "chart",
			"txAndClipArt", "clipArtAndTx", "titleOnly", "blank", "txAndObj", "objAndTx", "objOnly", "obj",
			"txAndMedia", "mediaAndTx", "objOverTx", "txOverObj", "txAndTwoObj", "twoObjAndTx", "twoObjOverTx",
			"fourObj", "vertTx", "clipArtAndVertTx", "vertTitleAndTx", "vertTitleAndTxOverChart", "twoObj",
			"objAndTwoObj", "twoObjAndObj", "secHead", "twoTxTwoObj", "objTx", "picTx" });
	/**
	 * These relationship types are handed to the part's relationship list at the very start of
	 * read, before any child element is parsed.
	 */
	private static final Hashtable relTypes = bib.relationshipTypes( new String[] {
		"audio", "chart", "diagramColors", "diagramData", "diagramLayout", "diagramQuickStyle", "control",
		"oleObject", "package", "hyperlink", "image", "tags", "video" });
	/**
	 * Cached element class for the array built by getDependingSlides; filled on first use.
	 */
	static Class slideArrayClass;
	

	/**
	 * XML path: the base constructor runs first, then read parses the layout-specific children and
	 * attributes of the same node.
	 */
	LayoutSlideEx(PresentationEx parent, bfo layoutSlideNode, bdo referenceContext)
	{
		super(parent, layoutSlideNode, referenceContext);		
		read(layoutSlideNode);
	}

	/**
	 * placeholdersCol is an output parameter: readPackage stores the new placeholder object in
	 * element 0, so the caller must pass an array of length one or more.
	 */
	LayoutSlideEx(PresentationEx parent, aun reader, bem relsContext, dr[] placeholdersCol)
	{
		super(parent);		
		readPackage(reader, relsContext, placeholdersCol);
	}

	private void read(bfo layoutSlideNode)
	{
		long_().byte_().do__9(relTypes);

		colorMapOverride = jn.int_(layoutSlideNode);
		do__8(layoutSlideNode);
		for_ = new cag(layoutSlideNode);
		getTimeline().do__3(for_);
		headerFooter = new agr(layoutSlideNode);
		layoutDrawing = new ExtensionList(layoutSlideNode);
		showMasterShapes = layoutSlideNode.do__19("showMasterSp", "", true);
		showMasterPhAnim = layoutSlideNode.do__19("showMasterPhAnim", "", true);
		matchingName = layoutSlideNode.if__6("matchingName", "", "");
		// An unmatched or absent type attribute yields -1, which the byte cast keeps as -1.
		layoutType = (byte)layoutSlideNode.do__30(layoutTypeNames, "type", "", -1);
		preserve = layoutSlideNode.do__19("preserve", "", false);
		userDrawn = layoutSlideNode.do__19("userDrawn", "", false);
		
		//Check for Theme Override exists in Rels
		bia[] relationships;
		relationships = long_().byte_().if__2(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
		// Only the first themeOverride relationship is used; any others are ignored.
		if (relationships.length > 0)
		{
			bdp relationship = long_().pkg.do__11(relationships[0].do__2());
			overrideTheme.do__2(long_().pkg, relationship);
		}
	}
        
        private void readPackage(aun reader, bem relsContext, dr[] placeholdersCol)
	{
		auf slide = reader.int__3();
                colorMapOverride = new jn();
                for_=new cag();
		headerFooter = new agr();
                layoutDrawing = new ExtensionList();
		if (slide == null)
			throw new PptReadException("Can't open presentation. Slide is broken.");
                
		RecordList currentShapes = slide.for__3().if__3();
		ArrayList placeholders = dr.do__2(currentShapes);
		ArrayList otherPlaceholders = dr.if__2(currentShapes);
		
		placeholdersCol[0] = new dr(this, relsContext, reader.for__3(), slide, reader.class_(), reader.char_());
		
		// Unlike setMasterSlideInternal, this path also registers the layout on the master's
		// const__2, and only posts its pendingChange after do__4 has processed the placeholders.
		MasterSlideEx master = getPresentation().getMasters().do__5(reader.for__3().int__3());
		if (master != null && master.getParent() != getParent())
			throw new PptxEditException("Master slide must be from the same presentation.");
		masterSlide = master;
		if (masterSlide != null)
			masterSlide.const__2.do__3(this);
		
		do__4(placeholders, otherPlaceholders, placeholdersCol[0]);
		if (masterSlide != null) masterSlide.do__2.pendingChange = new alq(this);
		showMasterShapes = reader.for__3().try__3();
	}

	void write(XmlElement xmlWriter)
	{
		// Clearing the element first means repeated saves do not append duplicate children.
		xmlWriter.removeAll();
		xmlWriter.appendChild(do__2());
		jn.do__7(xmlWriter, colorMapOverride);
		getSlideShowTransition().if__2(xmlWriter);
		for_.if__2(xmlWriter);
		headerFooter.if__4(xmlWriter);
		layoutDrawing.if__3(xmlWriter);
		String s = "";
		// Each trailing argument equals the default that read uses for the same attribute.
		xmlWriter.do__20("showMasterSp", s, showMasterShapes, true);
		xmlWriter.do__20("showMasterPhAnim", s, showMasterPhAnim, true);
		xmlWriter.do__10("matchingName", s, matchingName, "");
		xmlWriter.do__31(layoutTypeNames, "type", s, layoutType, -1);
		xmlWriter.do__20("preserve", s, preserve, false);
		xmlWriter.do__20("userDrawn", s, userDrawn, false);		
		//Write theme override
		if (!overrideTheme.for_())
		{
			String tp_themeOverride = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride";
			long_().relationships.do__4(tp_themeOverride, overrideTheme.do__4());
		}
		else
		{
			long_().relationships.int__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
		}
	}

	/**
	 * Gets the masterslide for the layout slide.
	 * 
	 * @return The masterslide for the layout slide.
	 */
	public MasterSlideEx getMasterSlide()
	{
		return masterSlide;
	}

	/**
	 * Sets the masterslide for the layout slide.
	 * 
	 * @param value The masterslide for the layout slide.
	 * 
	 * @exception PptxEditException Thrown when given master slide belong to a different presentation.
	 */
	public void setMasterSlide(MasterSlideEx value)
	{
		// Check duplicates
		if (masterSlide == value)
			return;

		// A master from another presentation is rejected before any state changes, so on this
		// exception the old link stays intact.
		if (value != null && value.getParent() != getParent())
			throw new PptxEditException("Master slide must be from the same presentation.");

		// The old master is notified and unregistered before masterSlide is replaced, and the new
		// one is registered afterwards.
		if (masterSlide != null) { masterSlide.do__2.pendingChange = new alr(this);
		//Removing notification
		masterSlide.const__2.for_(this); //Backward notification
		}

		masterSlide = value;

		if (masterSlide != null) {masterSlide.do__2.pendingChange = new als(this);
		// Adding notification
		masterSlide.const__2.do__3(this); //Backward notification
		}
	}

	/**
	 * Same checks and pendingChange posts as setMasterSlide, but without touching const__2; do__13
	 * uses it while restoring references.
	 */
	void setMasterSlideInternal(MasterSlideEx value)
	{
		// Check duplicates
		if (masterSlide == value)
			return;

		if (value != null && value.getParent() != getParent())
			throw new PptxEditException("Master slide must be from the same presentation.");

		if (masterSlide != null) masterSlide.do__2.pendingChange = new alt(this);//Removing notification
		masterSlide = value;
		if (masterSlide != null)masterSlide.do__2.pendingChange = new alu(this);// Adding notification
	}

	/**
	 * Gets a theme applied to the slide.
	 */
	public ThemeEx getTheme()
	{
		// If no override, return master theme...
		if (overrideTheme.for_())
			return masterTheme();
		 
		// Clone master theme...
		ut result = new ut(getParent(), masterTheme());

		// Apply override settings...
		result.do__5(overrideTheme);

		// A new ut is built on every call that finds an override.
		return result;
	}
	/**
	 * Gets OverrideTheme from a slide.
	 */
	public OverrideThemeEx getOverrideTheme() 
        {
        return overrideTheme;
        }
        
	private ThemeEx masterTheme()
	{
		// With no master slide, the presentation-level theme in const_ is used.
		return masterSlide != null ? masterSlide.getTheme() : getPresentation().const_;
	}

	/**
	 * Gets Type of layout.
	 */
	public byte getLayoutType()
	{
		return layoutType;
	}

	/**
	 * Gets slides based on particular layout slide.
	 */
	public SlideEx[] getDependingSlides()
	{
		ArrayList slides = new ArrayList();

		for (int i = 0, i_ = getPresentation().getSlides().getCount(); i < i_; i++)
		{
			// Slides are matched by identity of the layout returned from void_(); for example, if
			// two of five slides use this layout, a two-element array is returned.
			if (getPresentation().getSlides().get_Item(i).void_() == this)
				slides.addItem(getPresentation().getSlides().get_Item(i));
		}

		if (slides.size() > 0)
		{
			// Element type of the result array, resolved once
			Class elementType = slideArrayClass;
			if (elementType == null)
			{
				elementType = new SlideEx[0].getClass().getComponentType();
				slideArrayClass = elementType;
			}
			return (SlideEx[])com.aspose.ms.System.Array.unboxing(
				slides.toArray(com.aspose.ms.lang.Operators.typeOf(elementType)));
		}

		// With no depending slides, the shared SlideExCollection.if__2 is returned instead of a
		// new array.
		return SlideExCollection.if__2;
	}

	boolean void_()
	{
		return showMasterShapes;
	}

	// Restore reference to the master slide
	void do__13(bdo referenceContext)
	{
		super.do__13(referenceContext);
		//SlideMaster
		bia[] relationships = long_().byte_().if__2(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");

		if (relationships != null && relationships.length > 0)
		{
			// Only the first slideMaster relationship is followed.
			masterRelation = relationships[0];

			// Restore parent (master slide)
			bdp relationship = long_().pkg.do__11(masterRelation.do__2());
			if (relationship != null)
			{
				Object target = relationship.model;
				// A relationship target that is not a MasterSlideEx clears the master link to
				// null.
				setMasterSlideInternal(target instanceof MasterSlideEx ? (MasterSlideEx)target : null);
			}
		}
	}

	void do__15(bdq writerContext)
	{
		// Create and add Layout part relations
		do__16("/ppt/slideLayouts/slideLayout.xml", true);

		//Relationship to masterslide file
		String tp_slideMaster = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster";
		// The old slideMaster relationship is removed before the current one is added, so the part
		// ends up with at most one.
		long_().byte_().int__2(tp_slideMaster);
		if (getMasterSlide() != null)
		{
			long_().byte_().do__4(tp_slideMaster, getMasterSlide().
					long_().part.name);
		}
		// Check for timeline
		getTimeline().if__2(for_);
		// The timeline is checked before the base class writes its part relations, and write runs
		// last, after for_ has been given case_().
		super.do__15(writerContext);
		// Create and save presentation document part
		String tp_sldMaster = "sldLayout";
		String ns_presentationML_main = "http://schemas.openxmlformats.org/presentationml/2006/main";
		XmlElement docXmlWriter = long_().do__4(tp_sldMaster, ns_presentationML_main);
                
                for_.do__4(case_());
		write(docXmlWriter);
	}

	jn getColorMapOverride()
	{
		if (colorMapOverride != null)
		{
			return colorMapOverride;
		}
		else
		{
			// Falls back to the master's map; this dereferences masterSlide, so a layout with
			// neither an override nor a master cannot use this path.
			return masterSlide.new_();
		}
	}

	ShapeEx[] getMatchingShapes(PlaceholderEx placeholder)
	{
		// try_ is returned both when there is no master and when the master has no shape matching
		// the placeholder.
		if (masterSlide == null)
			return try_;

		ShapeEx baseSp = masterSlide.do__2.do__3(placeholder, null);
		if (baseSp == null)
			return try_;

		// At most one matching shape is ever returned, taken from the master.
		return new ShapeEx[] { baseSp };
	}

	bon getPart()
	{
		return do__16("/ppt/slideLayouts/slideLayout.xml", true);
	}
	/**
	 * ColorScheme from a slide.
	 */
	 public void applyColorScheme(ExtraColorSchemeEx extraColorSchemeInfo)
        {
         // The color scheme always goes into the override theme, so after this call getTheme
         // builds a copy instead of returning the master theme.
         overrideTheme.if__3().do__8(extraColorSchemeInfo.getColorScheme());
         
		// A color map override is created only when the supplied info carries a map of its own.
		if ((colorMapOverride == null) && (extraColorSchemeInfo.do__2() != null))
         colorMapOverride = new jn();
		if (colorMapOverride != null)
         colorMapOverride.do__8(extraColorSchemeInfo.do__2());
        }
}
