package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A picture shape (p:pic): the image its blip fill embeds (a:blip r:embed), read from the
 * package part the slide's relationship points at; null for a linked or missing image.
 */
public class PictureFrameEx extends ShapeEx
{
	private ImageEx image;
	private ImageTransformOperationExCollection imageTransform;

	PictureFrameEx(BaseSlideEx slide, XmlElement pic)
	{
		super(slide, pic);
		XmlElement blipFill = PresentationEx.child(pic, "blipFill", PresentationEx.PML_NS);
		XmlElement blip = blipFill == null ? null : PresentationEx.child(blipFill, "blip", PresentationEx.DML_NS);
		if (blip != null)
		{
			imageTransform = new ImageTransformOperationExCollection((com.aspose.slides.XmlElement) blip);
			PresentationEx pres = slide.getParentPresentation();
			String uri = pres.resolveRelationship(slide.getPartUri(), blip.getAttribute("embed", PresentationEx.REL_NS));
			byte[] data = uri == null ? null : pres.getPartData(uri);
			if (data != null)
				image = new ImageEx(data, pres.getContentType(uri));
		}
	}

	public ImageEx getImage()
	{
		return image;
	}

	/**
	 * The effects of the picture's blip (a:grayscl, a:duotone …); null without a blip.
	 */
	public ImageTransformOperationExCollection getImageTransform()
	{
		return imageTransform;
	}
}
