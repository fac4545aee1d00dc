/*
 * Keeps the extended-properties XML part of a document in step with eight property values. A
 * static block registers element names from zv.do__6 against the shared namespace object that x_()
 * hands to the base class. Y_ builds an empty part with a declaration and a Properties root. do__2
 * writes one value, either into the element already held in the matching field or into a new child
 * of the root from else_(). int_ passes a fixed list of element names to the root's do__23.
 */
package com.aspose.slides;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.TimeSpan;

class ExtendedPropertiesPart extends bby
{
	
	/**
	 * Namespace URI of the root and of every property element this class creates.
	 */
	static final String EXTENDED_PROPERTIES_NS = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties"; //$NON-NLS-1$
	static final String VTYPES_NS = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"; //$NON-NLS-1$
	
    /**
     * Each field holds the element already present for one property, or null; do__2 writes into it
     * when set and otherwise creates a new element, which it does not store back into the field.
     */
    zv application;
	zv company;
	zv manager;
	zv presentationFormat;
	zv sharedDoc;
	zv template;
	zv totalTime;
	zv hyperlinkBase;
	
	/**
	 * Holds the component type of a zv array once the first registration fills it, and the later
	 * registrations reuse it.
	 */
	static Class zvClass;
	/**
	 * Shared by every instance: the static block fills it, and x_() returns it.
	 */
	static cie namespace = new cie(EXTENDED_PROPERTIES_NS);

	// Registers the element type for the known property element names.
	static
	{
		namespace.do__3(zv.do__6[0],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[1],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[2],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[3],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[4],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[5],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[6],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
		namespace.do__3(zv.do__6[8],Operators.typeOf((Class)(zvClass!=null ? zvClass : (zvClass = (new zv[0]).getClass().getComponentType()))));
	}
	
	public ExtendedPropertiesPart(bdj document)
	{
		super(document);
	}
	
	/**
	 * Returns the one static namespace object, so the registrations made once in the static block
	 * apply to every part.
	 */
	@Override
	protected cie x_() 
	{
		return namespace;
	}

	/**
	 * Takes the root from else_() and calls its do__23 with ten names in EXTENDED_PROPERTIES_NS;
	 * none of the eight properties handled by do__2 is in the list.
	 */
	public void int_()
	{
        XmlElement nav = else_();
        nav.do__23(new String[] 
    		{ 
    			"Characters", 
    			"CharactersWithSpaces", 
    			"HeadingPairs", 
    			"HiddenSlides", 
    			"Lines", 
    			"MMClips", 
    			"Notes",
    			"Paragraphs", 
    			"TitlesOfParts", 
    			"Words"
        	}
            ,
            EXTENDED_PROPERTIES_NS);
	}
	
    /**
     * Sets one property. The value must be a String for text properties, a Boolean for SHARED_DOC
     * and a TimeSpan for TOTAL_TIME, or the cast throws. Unknown type codes are ignored.
     */
    public void do__2(int propertyType, Object value) {
        // The root is fetched up front, even for cases that only touch an element already held in
        // a field.
        XmlElement nav = else_();
        switch(propertyType)
        {
            case ExtendedPropertyType.APPLICATION:
                // An existing element is overwritten even with an empty string, but a new one is
                // made only for non-empty text, so setting "" on an absent property leaves the
                // part unchanged; a null value passes this check, and the other text cases follow
                // the same pattern.
                if (application != null)
                    application.setInnerText((String)value);
                else if (application == null && !"".equals((String)value))
                    nav.do__3("Application", EXTENDED_PROPERTIES_NS).setInnerText((String)value);
                break;
            case ExtendedPropertyType.COMPANY:
                if (company != null)
                    company.setInnerText((String)value);
                else if (company == null && !"".equals((String)value))
                    nav.do__3("Company", EXTENDED_PROPERTIES_NS).setInnerText((String)value);
                break;
            case ExtendedPropertyType.MANAGER:
                if (manager != null)
                    manager.setInnerText((String)value);
                else if (manager == null && !"".equals((String)value))
                    nav.do__3("Manager", EXTENDED_PROPERTIES_NS).setInnerText((String)value);
                break;
            case ExtendedPropertyType.PRESENTATION_FORMAT:
                if (presentationFormat != null)
                    presentationFormat.setInnerText((String)value);
                else if (presentationFormat == null && !"".equals((String)value))
                    nav.do__3("PresentationFormat", EXTENDED_PROPERTIES_NS).setInnerText((String)value);
                break;
            case ExtendedPropertyType.SHARED_DOC:
                // There is no empty check here, so when no element is held a new SharedDoc element
                // is always created, holding lowercase true or false.
                if (sharedDoc != null)
                    sharedDoc.setInnerText(((Boolean)value).booleanValue() ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
                else if (sharedDoc == null)
                    nav.do__3("SharedDoc", EXTENDED_PROPERTIES_NS).setInnerText(((Boolean)value).booleanValue() ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case ExtendedPropertyType.TEMPLATE:
                if (template != null)
                    template.setInnerText((String)value);
                else if (template == null && !"".equals((String)value))
                    nav.do__3("Template", EXTENDED_PROPERTIES_NS).setInnerText((String)value);
                break;
            case ExtendedPropertyType.TOTAL_TIME:
                // TotalTime counts minutes: an existing element gets getTotalMinutes(), a new one the
                // whole minutes of it.
                if (totalTime != null)
                    totalTime.setInnerText(DoubleExtensions.try_(((TimeSpan)value).getTotalMinutes()));
                else if (totalTime == null)
                {
                    // The cast truncates toward zero: 90.5 minutes gives 90 and -0.5 gives 0,
                    // while -3 is turned into 0 by the guard below.
                    int minutes = (int) ((TimeSpan)value).getTotalMinutes();
                    
                    // a negative time is written as 0
                    nav.do__3("TotalTime", EXTENDED_PROPERTIES_NS).setInnerText(Int32Extensions.toString(minutes >= 0 ? minutes : 0));
                }
                break;
            case ExtendedPropertyType.HYPERLINK_BASE:
                if (hyperlinkBase != null)
                    hyperlinkBase.setInnerText((String)value);
                else if (hyperlinkBase == null && !"".equals((String)value))
                    nav.do__3("HyperlinkBase", EXTENDED_PROPERTIES_NS).setInnerText((String)value);
                break;
        }
    }

	@Override
	void Y_()
	{
		// An insertBefore with a null reference appends, so the declaration goes in first to come
		// ahead of the Properties root.
		insertBefore(createXmlDeclaration("1.0", "UTF-8", "yes"), null);
		XmlElement mElem = x_().do__7("", "Properties", EXTENDED_PROPERTIES_NS, this); 
		this.insertBefore(mElem, null);
		// Pairs xmlns:vt with the VTYPES_NS URI on the root once the root is in the document.
		mElem.break_("xmlns:vt", VTYPES_NS);
	}

}
