package com.aspose.xps.export;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.xps.fonts.FontFace;

/**
 * The resources a page uses: fonts (shared with the document: part name -> FontInfo) and images,
 * each a part of the package that the page's part requires.
 */
public class ResourceRegistry
{
	public final DocumentContext context;
	public final Hashtable fonts;
	public final msStringBuilder textBuffer = new msStringBuilder();

	public ResourceRegistry(DocumentContext context)
	{
		this.context = context;
		this.fonts = context.fonts;
	}

	/** The part name of a face's font. */
	public String getFontKey(FontFace face)
	{
		return "/Resources/Fonts/" + face.getName().replaceAll("[^A-Za-z0-9_-]", "_") + ".ttf";
	}

	/** The FontUri of a face; the page part gets a required-resource relationship to it. */
	public String getFontUri(FontFace face)
	{
		String uri = getFontKey(face);
		context.currentPagePart.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/required-resource", uri, false);
		return uri;
	}

	/** Adds an image part (PNG, JPEG, TIFF by its signature) and gives its name. */
	public String addImage(byte[] data)
	{
		String ext = data.length > 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8 ? "jpg"
			: data.length > 3 && (data[0] == 'I' || data[0] == 'M') && data[1] == data[0] ? "tif" : "png";
		String type = ext.equals("jpg") ? "image/jpeg" : ext.equals("tif") ? "image/tiff" : "image/png";
		String uri = "/Resources/Images/" + (++context.imageCount) + "." + ext;
		com.aspose.xps.packaging.PackagePart part = new com.aspose.xps.packaging.PackagePart(uri, type);
		part.stream.write(data, 0, data.length);
		context.packageWriter.getParts().addPart(part);
		context.currentPagePart.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/required-resource", uri, false);
		return uri;
	}

	public void warn(int code, String message)
	{
		context.warn(code, message);
	}
}
