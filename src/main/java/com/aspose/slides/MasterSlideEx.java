/*
 * Holds a master slide's state: its layout list, title, body and other text styles, header/footer
 * data, color map, extension list, preserve flag and theme. The first constructor reads all of it
 * from an XML part through load; the second builds it from an older binary master model through
 * init and marks the shared data as coming from binary. do__13 then resolves the layout ids and
 * the theme relationship, and do__15 writes everything back into an emptied master node with new
 * layout relationships. do__22 emits one ODF master page for each layout that a slide of this
 * master uses, and getDependingSlides and isUsed find slides by comparing break_() against this
 * instance.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * This class represents the master slide. 
 */
public class MasterSlideEx extends BaseSlideEx
{
    /**
     * Created by load or init and returned by new_; do__15 and applyColorScheme dereference it, so
     * both construction paths must set it before those are called.
     */
    jn commonData;
	/**
	 * Filled by do__13 from sldLayoutIdLst; do__15 and do__22 walk it in collection order, so that
	 * order becomes the order of written layout ids and of ODF master pages.
	 */
	LayoutSlideExCollection const__2;
	agr headerFooter = new agr();
	TextStyleEx titleStyle;
	TextStyleEx bodyStyle;
	TextStyleEx otherStyle;
	/**
	 * In load this is read from the txStyles element, not from the master element itself.
	 */
	ExtensionList colorMap = new ExtensionList();
	ExtensionList extensionList = new ExtensionList();
	/**
	 * Read in load from the "preserve" attribute with default false, and written back in do__15
	 * with the same default.
	 */
	boolean preserve;
    /**
     * Stays null after the XML constructor until do__13 finds a theme relationship; getTheme falls
     * back to the presentation's theme while it is null.
     */
    MasterThemeEx theme;
	
	final static String SLIDE_MASTER_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster";	


	/**
	 * Passed to this part's relationships at the start of load, before any content is parsed.
	 */
	private final static Hashtable IGNORED_REL_TYPES = bib.relationshipTypes(new String[] 
	{
		"audio", "chart", "diagramColors",
		"diagramData", "diagramLayout",
		"diagramQuickStyle", "control",
		"oleObject", "package", "hyperlink",
		"image", "video", "slideLayout"
	});

	// Lines of the evaluation watermark
	private String[] evalTexts = {"Evaluation only.",
			StringExtensions.concat(new String[]{"Created with ", bl.if__2, " ", "7.7.0.0"}),
			StringExtensions.concat(new String[]{"Copyright 2004-", StringExtensions.substring("2013.08.23", 0, 4), " Example Vendor Inc."})};
	
	/**
	 * The layout collection and the three styles are created before load, because load calls do__3
	 * on each style.
	 */
	MasterSlideEx(PresentationEx parent, bfp relData, bdo slideContentMaster) 
	{
		super(parent, relData, slideContentMaster);
		const__2 = new LayoutSlideExCollection(this);
		titleStyle = new TextStyleEx(this);
		bodyStyle = new TextStyleEx(this);
		otherStyle = new TextStyleEx(this);
		load(relData);
	}

	/**
	 * shapesList acts as a one-element output array: init stores the built shape holder in slot 0
	 * for the caller.
	 */
	MasterSlideEx(PresentationEx parent, auk oldMaster, bem context, dr[] shapesList) 
	{
		super(parent);
		const__2 = new LayoutSlideExCollection(this);
		titleStyle = new TextStyleEx(this);
		bodyStyle = new TextStyleEx(this);
		otherStyle = new TextStyleEx(this);
		
		init(oldMaster, context, shapesList);

		// Safe only after init, since commonData is first assigned inside init.
		commonData.fromBinary = true;
	}
	
	jn new_()
	{
		return commonData;
	}
	
	private void load(bfp relData)
	{
        String PRESENTATIONML_NAMESPACE =
                "http://schemas.openxmlformats.org/presentationml/2006/main";
		
        long_().byte_().do__9(IGNORED_REL_TYPES);

		// Must precede do__8, getTimeline and the later readers, since do__15 and applyColorScheme
		// rely on it.
		commonData = new jn(relData);
		
		do__8(relData);
        
		for_ = new cag(relData);
        getTimeline().do__3(for_);

		headerFooter.do__4(relData);
		
		// When txStyles is absent, the three styles keep the defaults from the constructor and
		// colorMap is not read.
		XmlElement txStyles = relData.byte__3("txStyles", PRESENTATIONML_NAMESPACE);

		if (txStyles != null)
		{
			titleStyle.do__3(txStyles, "titleStyle", PRESENTATIONML_NAMESPACE); 
			bodyStyle.do__3(txStyles, "bodyStyle", PRESENTATIONML_NAMESPACE); 
			otherStyle.do__3(txStyles, "otherStyle", PRESENTATIONML_NAMESPACE); 
			colorMap.do__4(txStyles);
		}

		extensionList.do__4(relData); 

		preserve = relData.do__19("preserve", "", false);
	}
	
	private void init(auk oldMaster, bem context, dr[] shapesList)
	{
		bom header = oldMaster.try__3();
		auf body = oldMaster.byte__3();

		// A master missing either part is rejected with PptException before any state is built.
		if (header == null || body == null)
			throw new PptException("Can't open presentation. Master is broken.");

		// The same list is passed as both of the first two arguments of do__4 at the end of init.
		ArrayList model = dr.do__2(body.for__3().if__3());
		
		commonData = new jn();
		
		// Unlike the XML path, the binary path always creates its own theme here, so getTheme
		// never falls back for such a master.
		theme = new MasterThemeEx(getPresentation());
        theme.do__5(oldMaster, commonData);
		
		// Init cag
		for_ = new cag();
				
		// Init shapes
		shapesList[0] = new dr(this, context, header, body, oldMaster.class_(), oldMaster.goto_());
		// A fresh table keyed by the boxed value of plStyle.final_(); if two children share a key,
		// the later set_Item replaces the earlier style.
		shapesList[0].textStyles = new Hashtable();
		for(int i = 0; i < oldMaster.children.size(); i++)
		{
			Object aux = oldMaster.children.get_Item(i);
			cfi plStyle = aux instanceof cfi ? (cfi) aux : null;
			
			if (plStyle == null)
				continue;
			
			TextStyleEx textStyle = null;
			
			// Keys 0, 1 and 4 fill the master's own title, body and other styles; any other key,
			// for example 2, gets a new TextStyleEx that lives only in this table.
			switch(plStyle.final_())
			{
				case 0:
					titleStyle.do__5(plStyle, context);
					textStyle = titleStyle;
					break;
				case 1:
					bodyStyle.do__5(plStyle, context);
					textStyle = bodyStyle;
					break;
				case 4:
					otherStyle.do__5(plStyle, context);
					textStyle = otherStyle;
					break;
				default:
					textStyle = new TextStyleEx(this);
					textStyle.do__5(plStyle, context);
					break;
			}

			shapesList[0].textStyles.set_Item(Integer.valueOf(plStyle.final_()), textStyle);
		}
 
		do__4(model, model, shapesList[0]);   
	}
	
	
	/**
	 * When no layout exists for the requested type, type 11 is used instead; the result is then
	 * added to the presentation-wide layout list before it is returned.
	 */
	LayoutSlideEx addLayoutSlide(byte type)
	{
		LayoutSlideEx layout = getPresentation().do__26(this, type);
		if (layout == null)
		{
			layout = getPresentation().do__26(this, (byte) 11);
		}
		getPresentation().getLayoutSlides().do__3(layout);
		return layout;
	}
	
	/**
	 * Must run after construction, because it fills const__2 and theme before the base class's
	 * do__13 is called at the end.
	 */
	void do__13(bdo slideContentContainer)
	{
		XmlElement sldLayoutIdLst = long_().if__5(
				bfp.do__6, "http://schemas.openxmlformats.org/presentationml/2006/main").byte__3("sldLayoutIdLst", "http://schemas.openxmlformats.org/presentationml/2006/main");
		
		if (sldLayoutIdLst != null)
		{
			bdj partMap = sldLayoutIdLst.try_().pkg;
			bib rels = sldLayoutIdLst.try_().byte_();
			String ns = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
			
			Iterator iterator = sldLayoutIdLst.iterator();
			while (iterator.hasNext())
			{
				com.aspose.ms.System.Xml.XmlNode node = (com.aspose.ms.System.Xml.XmlNode) iterator.next();
				XmlElement xNode = node instanceof XmlElement ? (XmlElement) node : null;
				if (xNode != null && "sldLayoutId".equals(xNode.getLocalName()))
				{
					String id = xNode.char_("id", ns);
					// Entries whose relationship target reads "*" are skipped and produce no
					// layout.
					if ("*".equals(rels.do__8(id).do__2()))
						continue;
					
					LayoutSlideEx layoutSlide = (LayoutSlideEx)partMap.do__11(rels.do__8(id).do__2()).
						model;
					// The layout takes its id from the element's "id" attribute, default 0.
					layoutSlide.do__5(xNode.do__16("id", "", 0L));
					// This ensures the Id is not reused.
					if ((getParent().super_ & 0x00000000FFFFFFFFl) < (layoutSlide.getSlideId() & 0x00000000FFFFFFFFl))
					{
						// Reached only when the layout id, read as unsigned 32-bit, exceeds the
						// parent's counter; for example, an id of 0x80000000 masks to 2147483648
						// and so beats a counter of 0x7FFFFFFF even though it is negative as a
						// signed int.
						getParent().super_ = layoutSlide.getSlideId();
					}
					layoutSlide.if__2().do__4(xNode);
					const__2.do__3(layoutSlide);
				}
			}
			
			// Called with the slideLayout relationship type only after every sldLayoutId entry has
			// been resolved.
			rels.int__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
		}
		
		// Load the master's theme
		bia[] rs = long_().byte_().if__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
		// Only the first theme relationship is used; the theme object is cached on the part's
		// model, so another master that reaches the same part gets the same MasterThemeEx.
		if (rs.length > 0)
		{
			bdp jtheme= long_().pkg.do__11(rs[0].do__2());
			if (jtheme.model == null)
			{
				theme = new MasterThemeEx(getParent(), jtheme.document);
				jtheme.model = theme;
			}
			else
				theme = (MasterThemeEx)jtheme.model;
			
		}
		
		super.do__13(slideContentContainer);
		
	}
	
	/**
	 * Writes the master: the base class writes first, then the master node is emptied and rebuilt
	 * from this object's state.
	 */
	void do__15(bdq context)
	{

		do__16("/ppt/slideMasters/slideMaster.xml", true);
		getTimeline().if__2(for_);
        super.do__15(context);
        
        String PRESENTATIONML_NAMESPACE =
            "http://schemas.openxmlformats.org/presentationml/2006/main";
		String RELATIONSHIPS_NAMESPACE =
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		
		XmlElement sldMasterNode = long_().if__5(
                bfp.do__6, PRESENTATIONML_NAMESPACE);

        // Clearing first means the children appended below appear in exactly this order, whatever
        // the loaded XML held.
        sldMasterNode.removeAll();
        sldMasterNode.appendChild(do__2());
        commonData.for_(sldMasterNode);
        		
		XmlElement sldLayoutIdLst = sldMasterNode.do__3("sldLayoutIdLst", PRESENTATIONML_NAMESPACE);
		if (sldLayoutIdLst != null)
		{
			Iterator iterator = const__2.iterator();
			while (iterator.hasNext())
			{
				LayoutSlideEx layoutSlide = (LayoutSlideEx) iterator.next();
				XmlElement sldlayout_elem = sldLayoutIdLst.do__3(
					"sldLayoutId", PRESENTATIONML_NAMESPACE);
				// Each layout writes its own data into a new sldLayoutId element before that
				// element is given its id and r:id.
				layoutSlide.if__2().if__3(sldlayout_elem);
				// Adds the layout relationship to the master rels
				bia rel = long_().byte_().do__4(
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", layoutSlide.long_().part.name);

				// The id is written as an unsigned 32-bit value with default 0, matching how
				// do__13 compared ids.
				sldlayout_elem.do__17("id", "", layoutSlide.getSlideId() & 0xFFFFFFFFL, (long)0);
				// The r:id comes from the relationship created just above, so each layout in the
				// collection gets its own relationship.
				sldlayout_elem.int_("id", RELATIONSHIPS_NAMESPACE, rel.for_());
				
			}
		}		
		
		getSlideShowTransition().if__2(sldMasterNode);
		for_.do__4(case_());
		for_.if__2(sldMasterNode);
		
		headerFooter.if__4(sldMasterNode);
		
		XmlElement txStyles = sldMasterNode.do__3("txStyles", PRESENTATIONML_NAMESPACE);
        if (txStyles != null)
        {
        	titleStyle.if__3(txStyles, "titleStyle", PRESENTATIONML_NAMESPACE);
        	bodyStyle.if__3(txStyles, "bodyStyle", PRESENTATIONML_NAMESPACE);
            otherStyle.if__3(txStyles, "otherStyle", PRESENTATIONML_NAMESPACE);
        }

		extensionList.if__3(sldMasterNode);
		
		sldMasterNode.do__20("preserve", "", preserve, false);

		// With a theme, the theme relationship is written; without one, int__2 is called with the
		// theme relationship type.
		if (theme != null)
		{
            theme.do__6();
			long_().byte_().if__3("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", theme.if__5(),
			                                                         (byte)-1);
		}
		else
		{
			long_().byte_().int__2("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
		}
		
	}
	
	/**
	 * Gets the theme.
	 * 
	 * @return The theme.
	 */
	public ThemeEx getTheme()
	{
		// Falls back to the presentation's const_ theme when this master has none of its own.
		return theme != null ? theme : getPresentation().const_;
	}

	/**
	 * Gets the style of the title text.
	 * 
	 * @return The title text style.
	 */
	public TextStyleEx getTitleStyle()
	{
		return titleStyle;
	}

	/**
	 * Gets the style of the body text.
	 * 
	 * @return The body text style.
	 */
	public TextStyleEx getBodyStyle()
	{
		return bodyStyle;
	}

	/**
	 * Gets the style of the other text.
	 * 
	 * @return The other text style.
	 */
	public TextStyleEx getOtherStyle()
	{
		return otherStyle;
	}

	/**
	 * Gets the layout slides.
	 * 
	 * @return The layout slides.
	 */
	public LayoutSlideExCollection getLayoutSlides()
	{
		return const__2;
	}

	/**
	 * Gets a value indicating whether the master slide will be removed from presentation when no slide is depending from it.
	 * 
	 * @return true if the master slide will be removed from presentation when no slide is depending from it;
	 * otherwise, false.
	 */
	public boolean getPreserve()
	{
		return preserve;
	}

	/**
	 * Sets a value indicating whether the master slide will be removed from presentation when no slide is depending from it.
	 * If true - the master slide will be removed from presentation when no slide is depending from it.
	 */
	public void setPreserve(boolean value)
	{
		preserve = value;
	}
	
	/**
	 * Returns slides, depending on current master slide.
	 * 
	 * @return Slides, depending on current master slide
	 */
	public SlideEx[] getDependingSlides()
	{
		// Scans every presentation slide and keeps those whose break_() is this exact instance.
		ArrayList list = new ArrayList();
		int count = getPresentation().getSlides().getCount();
		for (int i = 0; i < count; i++)
		{
			if (getPresentation().getSlides().get_Item(i).break_() == this)
				list.addItem(getPresentation().getSlides().get_Item(i));
		}
		if (list.size() > 0)
        {
			// The SlideEx class is looked up once and cached in slideClass for the typed array
			// conversion.
			Class arrayClass = slideClass;
			if (arrayClass == null)
			{
				arrayClass = new SlideEx[0].getClass().getComponentType();
				slideClass = arrayClass;
			}
            return (SlideEx[])com.aspose.ms.System.Array.unboxing(list.toArray(com.aspose.ms.lang.Operators.typeOf(arrayClass)));
        }
        else
        {
            // With no matches, the shared SlideExCollection.if__2 is returned instead of a new
            // array.
            return SlideExCollection.if__2;
        }
	}
	
	static Class slideClass;
	
	/**
	 * Uses the same identity test as getDependingSlides, but stops at the first matching slide.
	 */
	boolean isUsed()
	{
		int count = getPresentation().getSlides().getCount();
		for (int i = 0; i < count; i++)
		{
			if (getPresentation().getSlides().get_Item(i).break_() == this)
				return true;
		}
		return false;
	}

	bon this_()
	{
		return do__16("/ppt/slideMasters/slideMaster.xml", true);
	}
	void do__21(aqs master, ati context)
	{
        // Dereferences theme, so a theme must already be set when this is called.
        theme.do__2 = master.getName();
		
		do__17(master, context);
		do__2 = new axx(this);
		
	}

	
	void do__22(ati context)
	{
		// The name uses the unsigned id; for example, an id of -1 gives "MasterSlide_4294967295".
		setName(StringExtensions.concat(new Object[]{"MasterSlide_",Long.valueOf(getSlideId()&0xFFFFFFFFL)}));
		
		Iterator layoutIterator = getLayoutSlides().iterator();
		while (layoutIterator.hasNext())
		{
			LayoutSlideEx layoutSlide = (LayoutSlideEx) layoutIterator.next();
			boolean isSlideBelongsToLayoutSlide = false;
			
			Iterator slideIterator = getParent().getSlides().iterator();
			while (slideIterator.hasNext())
			{
				SlideEx slide = (SlideEx) slideIterator.next();
				if ((slide.break_() == this) && (slide.void_() == layoutSlide))
				{
					isSlideBelongsToLayoutSlide = true;
					break;
				}
			}
			
			
			// A layout gets an ODF master page, named masterName_layoutName, only if at least one
			// slide of this master uses it.
			if (isSlideBelongsToLayoutSlide)
			{
				aqs master = context.parts.else_(StringExtensions.concat(new String[] { getName(), "_", layoutSlide.getName() })); 
	
				OdfElement styles = context.parts.aZ_();
				// Each generated style name takes the next nameCounter value, so names stay unique
				// within one context.
				DrawingStyle style = (styles instanceof bsm ? (bsm) styles : null).do__18(StringExtensions.format("{0}{1}", new Object[]{"gp",Integer.valueOf(context.nameCounter++)}));    
				style.else__2();
				master.do__20(style);
				style.do__19((byte)10);
	
				style.char__2().new__3(false);
				style.char__2().try__4(false);
				style.char__2().int__8(false);
				style.char__2().for__6(false);
				
				BackgroundEx background = layoutSlide.getBackground();
				
	
				// A layout background of type -1 falls back to the background of the layout's
				// master.
				if ((background.getType() == -1) && (layoutSlide.getMasterSlide() != null))
				{
					background = layoutSlide.getMasterSlide().getBackground();
				}
				
				aat linker = new aat(background.getFillFormat());
	
				linker.do__4(style.char__2().for__4(), this, context, jj.new_);
				
				
				
				// When void_() is true, this master's own shapes are emitted into the page before
				// the layout's shapes.
				if (layoutSlide.void_())
				{
					getShapes().do__24(master, context, (bsm)context.parts.aZ_());
				}
				
				layoutSlide.getShapes().do__24(master, context, (bsm)context.parts.aZ_());
				
				// Adds a 504.8 by 123.6 frame centered on the slide; slide size is divided by
				// 12700 to get points, so a width of 9144000 gives 720 and a left of (720 - 504.8)
				// / 2 = 107.6.
				if (LicenseController.isEval())
				{
					tj frameElement = (tj)master.int__5("frame", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
					frameElement.if__16(StringExtensions.concat (new Object[] { "evaluation", Integer.valueOf(context.nameCounter++) }));
					frameElement.case_().for__2(504.8F);
					frameElement.case_().int__2(123.6F);
					frameElement.case_().do__4((getPresentation().getSlideSize().do__2 / 12700L - 504.8F) / 2.0F);
					frameElement.case_().if__4((getPresentation().getSlideSize().if__2 / 12700L - 123.6F) / 2.0F);
					
					// Three more counter values are used, one each for the graphic, span and
					// paragraph style names.
					String gpElement = StringExtensions.format("{0}{1}", new Object[] {"gp", Integer.valueOf(context.nameCounter++) });
					String spanElement = StringExtensions.format("{0}{1}", new Object[] {"T", Integer.valueOf(context.nameCounter++) });
					String pElement = StringExtensions.format("{0}{1}", new Object[] { "P", Integer.valueOf(context.nameCounter++) });
	
					OdfElement gpStyles = context.parts.aZ_();
					DrawingStyle gp = (gpStyles instanceof bsm ? (bsm) gpStyles : null).do__18(gpElement);
					gp.do__19((byte)11);
	
					OdfElement spanStyles = context.parts.aZ_();
					DrawingStyle spanStyle = (spanStyles instanceof bsm ? (bsm) spanStyles : null).do__18(spanElement);
					spanStyle.do__19((byte)1);
	
					OdfElement pStyles = context.parts.aZ_();
					DrawingStyle pStyle = (pStyles instanceof bsm ? (bsm) pStyles : null).do__18(pElement);
					pStyle.do__19((byte)0);
					
					
					gp.setInnerXml("<style:graphic-properties fo:wrap-option=\"no-wrap\" fo:padding-top=\"0.05in\" fo:padding-bottom=\"0.05in\" fo:padding-left=\"0.1in\" fo:padding-right=\"0.1in\" draw:textarea-vertical-align=\"middle\" draw:textarea-horizontal-align=\"center\" draw:fill=\"none\" draw:stroke=\"none\" draw:auto-grow-width=\"true\" draw:auto-grow-height=\"true\" style:protect=\"position size\" draw:opacity=\"50%\"/>");
					
					spanStyle.setInnerXml("<style:text-properties fo:color=\"#ff9999\" fo:font-family=\"Calibri\" style:font-family-generic=\"swiss\" fo:font-size=\"0.44444in\" style:font-size-asian=\"0.44444in\" style:font-size-complex=\"0.44444in\" fo:language=\"en\" fo:country=\"US\" fo:text-shadow=\"0.04167in 0in 0pc #000000\" fo:font-weight=\"bold\" style:font-weight-asian=\"bold\" style:font-weight-complex=\"bold\"/>");
					pStyle.setInnerXml("<style:paragraph-properties fo:line-height=\"150%\" fo:text-align=\"center\" style:tab-stop-distance=\"1in\" fo:margin-left=\"0in\" fo:margin-right=\"0in\" fo:text-indent=\"0in\" fo:margin-top=\"0in\" fo:margin-bottom=\"0in\" style:punctuation-wrap=\"hanging\" style:vertical-align=\"auto\" style:writing-mode=\"lr-tb\"/>");
					frameElement.byte_().if__5(gp);
					
					String innerXml = "<draw:text-box>";
					
					// One paragraph per evalTexts line: format slot 0 takes the paragraph style,
					// slot 1 the text and slot 2 the span style.
					for (String s:evalTexts)
					{
						String pXml = StringExtensions.format("<text:p text:style-name=\"{0}\"><text:span text:style-name=\"{2}\">{1}</text:span></text:p>", new Object[] { pElement, s, spanElement });
						innerXml = StringExtensions.concat(new String[]{ innerXml, pXml });
					}
					
					innerXml = StringExtensions.concat(new String[]{ innerXml, "</draw:text-box>" });
					
					frameElement.setInnerXml(innerXml);
					
				}
			}
		}

	}

	/**
	 * Applies new color scheme to master slide.
	 * 
	 * @param newColorScheme New color scheme.
	 */
	public void applyColorScheme(ExtraColorSchemeEx newColorScheme)
	{
		// Needs a non-null theme; the new scheme's colors are copied into the theme, and its do__2
		// result goes to commonData.
		theme.getColorScheme().do__8(newColorScheme.getColorScheme());
		commonData.do__8(newColorScheme.do__2());
	}
}
