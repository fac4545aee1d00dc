/*
 * Maps an error-bars XML element to fields and back. read looks up each known child of the given
 * element by name, in that element's own namespace; parts that have wrapper classes then parse
 * themselves from the same parent element, while extLst and spPr are kept as raw elements. write
 * adds an errBars child to the given element and emits each stored part into it.
 */
package com.aspose.slides;

class ErrBars {
	
	
	wd plus; 
	vu minus; 
	wh val; 
	XmlElement extLst;	//<extLst>
	
	asi errBarOptions; 
	bfj spPr; 
	wg numRef; 
	private blu txPr; 
	private blu tx; 
	/**
	 * A wrapper field whose child is absent keeps its earlier value, while extLst and spPr are
	 * overwritten even with null.
	 */
	void read(XmlElement XmlElement)
	{
		if (XmlElement.byte__3(wd.if__2, XmlElement.getNamespaceURI()) != null)
		{
			plus = new wd();
			plus.do__2(XmlElement);
		}
		 
		if (XmlElement.byte__3(vu.if__2, XmlElement.getNamespaceURI()) != null)
		{
			minus = new vu();
			minus.do__2(XmlElement);
		}
		 
		if (XmlElement.byte__3(wh.if__2, XmlElement.getNamespaceURI()) != null)
		{
			val = new wh();
			val.do__2(XmlElement);
		}
		 
		extLst=XmlElement.byte__3("extLst",XmlElement.getNamespaceURI()); /*<extLst>*/

		
		if (XmlElement.byte__3(asi.if__2, XmlElement.getNamespaceURI()) != null)
		{
			errBarOptions = new asi();
			errBarOptions.do__2(XmlElement);
		}
		 
		spPr = (bfj) XmlElement.byte__3("spPr", XmlElement.getNamespaceURI()); //<spPr>
		
		if (XmlElement.byte__3(wg.if__2, XmlElement.getNamespaceURI()) != null)
		{
			numRef = new wg();
			numRef.do__2(XmlElement);
		}
		 
		// tx and txPr share type blu and differ only by the name key passed to both the lookup and
		// do__2.
		if (XmlElement.byte__3(blu.else_, XmlElement.getNamespaceURI()) != null)
		{
			txPr = new blu();
			txPr.do__2(XmlElement, blu.else_);
		}
		 
		if (XmlElement.byte__3(blu.goto_, XmlElement.getNamespaceURI()) != null)
		{
			tx = new blu();
			tx.do__2(XmlElement, blu.goto_);
		}
		 
	
	}
	
	static String elementName = "errBars";
	/**
	 * Output order differs from the order read checks: tx goes before txPr, and the raw spPr and
	 * extLst come last.
	 */
	void write(XmlElement XmlElement)
	{
		XmlElement errBarsNode;
		errBarsNode = XmlElement.do__3(elementName, XmlElement.getNamespaceURI());

		if (plus != null)
		    plus.if__2(errBarsNode);
		 
		if (minus != null)
		    minus.if__2(errBarsNode);
		 
		if (val != null)
		    val.if__2(errBarsNode);
		 
	
		if (errBarOptions != null)
		    errBarOptions.if__2(errBarsNode);
	
		if (tx != null)
		{
		    tx.if__2(errBarsNode, blu.goto_);
		}
		 
			if (txPr != null)
			{
				txPr.if__2(errBarsNode, blu.else_);
			}

		 
	
		if (numRef != null)
		    numRef.if__2(errBarsNode);
		 
		if (spPr != null)
			errBarsNode.appendChild(spPr);
	
		if (extLst != null)
		    errBarsNode.appendChild(extLst);
		 
	
	}
}
