package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A slide of the presentation.
 */
public class SlideEx extends BaseSlideEx
{
	SlideEx(PresentationEx presentation, String partUri, XmlElement root)
	{
		super(presentation, partUri, root);
	}
}
