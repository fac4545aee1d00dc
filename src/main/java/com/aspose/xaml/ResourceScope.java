package com.aspose.xaml;

import com.aspose.graphics.scene.Container;
import com.aspose.graphics.scene.Page;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * Converts the XAML elements that hold content (pages, canvases, paths, glyphs) into scene nodes.
 */
public interface ResourceScope
{
	void convertDrawable(XmlNode drawable, Container canvas);
	void convertGlyphs(XmlNode element, Container canvas);
	void convertCanvas(XmlNode element, Container canvas);
	Page convertFixedPage(XmlNode element);
}
