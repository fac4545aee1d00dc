package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The effects of a picture's blip (its a:alphaBiLevel … a:tint children) in document order. Each
 * change of the list (add, removeAt, clear) is written into the blip at once, so a saved
 * presentation keeps it; a change to an operation's own values (a duotone's colour) reaches the
 * blip only with the list's next change. Children of names not registered here stay as they are.
 */
public class ImageTransformOperationExCollection implements Iterable<ImageTransformOperationEx>
{
	private static final Map<String, Function<XmlElement, ImageTransformOperationEx>> READERS = new HashMap<>();
	private static final Map<Class<?>, String> NAMES = new HashMap<>();

	private static void register(String name, Class<?> type, Function<XmlElement, ImageTransformOperationEx> reader)
	{
		READERS.put(name, reader);
		NAMES.put(type, name);
	}

	static
	{
		register("alphaBiLevel", AlphaBiLevel.class, AlphaBiLevel::new);
		register("alphaCeiling", AlphaCeiling.class, AlphaCeiling::new);
		register("alphaFloor", AlphaFloor.class, AlphaFloor::new);
		register("alphaInv", AlphaInverse.class, AlphaInverse::new);
		register("alphaMod", AlphaModulate.class, AlphaModulate::new);
		register("alphaModFix", AlphaModulateFixed.class, AlphaModulateFixed::new);
		register("alphaRepl", AlphaReplace.class, AlphaReplace::new);
		register("biLevel", BiLevel.class, BiLevel::new);
		register("blur", Blur.class, Blur::new);
		register("clrChange", ColorChange.class, ColorChange::new);
		register("clrRepl", ColorReplace.class, ColorReplace::new);
		register("duotone", Duotone.class, Duotone::new);
		register("fillOverlay", FillOverlay.class, FillOverlay::new);
		register("grayscl", GrayScale.class, GrayScale::new);
		register("hsl", HSL.class, HSL::new);
		register("lum", Luminance.class, Luminance::new);
		register("tint", Tint.class, Tint::new);
	}

	private final List<ImageTransformOperationEx> items = new ArrayList<>();
	private final XmlElement blip;

	ImageTransformOperationExCollection(XmlElement blip)
	{
		this.blip = blip;
		for (XmlNode n = blip.getFirstChild(); n != null; n = n.getNextSibling())
		{
			Function<XmlElement, ImageTransformOperationEx> reader = n instanceof XmlElement
					&& PresentationEx.DML_NS.equals(n.getNamespaceURI()) ? READERS.get(n.getLocalName()) : null;
			if (reader != null)
			{
				ImageTransformOperationEx operation = reader.apply((XmlElement) n);
				operation.for_ = this;
				items.add(operation);
			}
		}
	}

	/**
	 * Writes the operations into the blip in place of the registered children it has, before its
	 * a:extLst.
	 */
	private void write()
	{
		XmlNode extLst = null;
		for (XmlNode n = blip.getFirstChild(), next; n != null; n = next)
		{
			next = n.getNextSibling();
			if (PresentationEx.DML_NS.equals(n.getNamespaceURI()) && READERS.containsKey(n.getLocalName()))
				blip.removeChild(n);
			else if (PresentationEx.DML_NS.equals(n.getNamespaceURI()) && "extLst".equals(n.getLocalName()))
				extLst = n;
		}
		for (ImageTransformOperationEx operation : items)
		{
			XmlElement e = (XmlElement) blip.getOwnerDocument().createElement("a", NAMES.get(operation.getClass()), PresentationEx.DML_NS);
			operation.do__3(e);
			if (extLst != null)
				blip.insertBefore(e, extLst);
			else
				blip.appendChild(e);
		}
	}

	public int getCount()
	{
		return items.size();
	}

	public ImageTransformOperationEx get_Item(int index)
	{
		return items.get(index);
	}

	public void removeAt(int index)
	{
		items.remove(index);
		write();
	}

	public void clear()
	{
		items.clear();
		write();
	}

	/**
	 * Appends an operation (a copy of it when it belongs to a collection already).
	 *
	 * @return the index of the added operation
	 */
	public int add(ImageTransformOperationEx item)
	{
		if (item.for_ != null)
			item = item.do__2();
		item.for_ = this;
		items.add(item);
		write();
		return items.size() - 1;
	}

	public Iterator<ImageTransformOperationEx> iterator()
	{
		return items.iterator();
	}
}
