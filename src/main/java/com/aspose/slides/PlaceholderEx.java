/*
 * Describes a placeholder through its type, size, orientation, index and custom-prompt flag. It
 * can be read from a ph XML element, built from a binary placeholder atom by create, or built from
 * a legacy Placeholder. writeTo emits the same attributes back as a ph element, using the defaults
 * the XML constructor reads with. getMappedType turns the stored type into a second code set.
 */
package com.aspose.slides;

public class PlaceholderEx
{
	private byte orientation;
	private byte size;
	private byte type;
	private long index;
	private boolean hasCustomPrompt;
	static final AttributeNameList typeNames;
	static final AttributeNameList sizeNames;
	static final AttributeNameList orientNames;

	PlaceholderEx(final XmlElement xmlElement)
	{
		// A missing attribute yields the default given last: 8 for type, 0 for size and
		// orientation, 0 for idx and false for the prompt flag.
		this.type = (byte)xmlElement.getEnumAttribute(PlaceholderEx.typeNames, "type", "", 8);
		this.size = (byte)xmlElement.getEnumAttribute(PlaceholderEx.sizeNames, "sz", "", 0);
		this.orientation = (byte)xmlElement.getEnumAttribute(PlaceholderEx.orientNames, "orient", "", 0);
		this.index = xmlElement.getLongAttribute("idx", "", 0L);
		this.hasCustomPrompt = xmlElement.getBoolAttribute("hasCustomPrompt", "", false);
	}

	static PlaceholderEx create(final long id, final BaseSlideEx baseSlideEx, final ShapeRecord shapeRecord, final ya propertyBag, final bom namedEntry)
	{
		final atb placeholderAtom = propertyBag.getClientData().getPlaceholderAtom();
		// The position is masked to its low 32 bits before comparing, so it is treated as
		// unsigned.
		final long position = placeholderAtom.getPosition();
		// positions below 8 are resolved through the entry's table, others use the atom's placement id
		final int placementId = ((position & 0xffffffffL) < 8L) ? namedEntry.placeholderTypes.get((int)(position & 0xffffffffL)) : propertyBag.getClientData().getPlaceholderAtom().getPlacementId();
		// A placement id of 0 yields null rather than a placeholder, so callers must expect null.
		if (placementId == 0)
		{
			return null;
		}
		final PlaceholderEx placeholderEx = new PlaceholderEx();
		placeholderEx.index = position;
		// One-element arrays act as out parameters, letting the converter return both type and
		// orientation. They start from the default-constructed values.
		final byte[] type = { placeholderEx.type };
		final byte[] orientation = { placeholderEx.orientation };
		PlaceholderTypeConverter.toTypeAndOrientation(placementId, type, orientation);
		placeholderEx.type = type[0];
		placeholderEx.orientation = orientation[0];
		// Only the low 8 bits of the atom's size are kept.
		placeholderEx.size = (byte)(placeholderAtom.getSize() & 0xFF);
		return placeholderEx;
	}

	void writeTo(final XmlElement xmlElement)
	{
		// Each setter gets the same default the XML constructor reads with, so a round trip
		// reproduces the read values.
		final XmlElement placeholderElement = xmlElement.appendElement("ph", "http://schemas.openxmlformats.org/presentationml/2006/main");
		placeholderElement.setEnumAttribute(PlaceholderEx.typeNames, "type", "", this.type, 8);
		placeholderElement.setEnumAttribute(PlaceholderEx.sizeNames, "sz", "", this.size, 0);
		placeholderElement.setEnumAttribute(PlaceholderEx.orientNames, "orient", "", this.orientation, 0);
		// The index is masked to 32 bits, so the 4294967295 set by the legacy constructor is
		// written unchanged.
		placeholderElement.setLongAttribute("idx", "", this.index & 0xffffffffL, 0L);
		placeholderElement.setBoolAttribute("hasCustomPrompt", "", this.hasCustomPrompt, false);
	}

	public byte getOrientation()
	{
		return this.orientation;
	}

	public byte getSize()
	{
		return this.size;
	}

	public byte getType()
	{
		return this.type;
	}

	public long getIndex()
	{
		return this.index;
	}

	long getIndexValue()
	{
		return this.index;
	}

	void setIndex(final long index)
	{
		this.index = index;
	}

	PlaceholderEx(final Placeholder legacyPlaceholderInfo, final int n)
	{
		this.orientation = 0;
		this.size = 0;
		this.hasCustomPrompt = false;
		// 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value.
		this.index = 4294967295L;
		// Legacy ids not listed here, such as 3, 8 or 11, fall through and leave type at its
		// initial 0. For example, id 2 becomes type 3.
		switch (legacyPlaceholderInfo.getPlaceholderId())
		{
		case 0:
		{
			this.type = 0;
			break;
		}
		case 1:
		{
			this.type = 1;
			break;
		}
		case 2:
		{
			this.type = 3;
			break;
		}
		case 4:
		{
			this.type = 15;
			break;
		}
		case 5:
		{
			this.type = 8;
			break;
		}
		case 6:
		{
			this.type = 9;
			break;
		}
		case 7:
		{
			this.type = 10;
			break;
		}
		case 10:
		{
			this.type = 14;
			break;
		}
		case 12:
		{
			this.type = 7;
			break;
		}
		case 13:
		{
			this.type = 6;
			break;
		}
		case 14:
		{
			this.type = 4;
			break;
		}
		case 15:
		{
			this.type = 5;
			break;
		}
		}
	}

	PlaceholderEx()
	{
	}

	byte getMappedType()
	{
		// This mapping does not reverse the legacy constructor. Types 0 and 2 both give 0, and 8
		// gives 1. Any type not listed, such as 11, also gives 1, while legacy id 5 becomes type 8
		// and maps back to 1.
		switch (this.getType())
		{
		case 0:
		{
			return 0;
		}
		case 1:
		{
			return 1;
		}
		case 2:
		{
			return 0;
		}
		case 3:
		{
			return 2;
		}
		case 4:
		{
			return 14;
		}
		case 5:
		{
			return 15;
		}
		case 6:
		{
			return 13;
		}
		case 7:
		{
			return 12;
		}
		case 8:
		{
			return 1;
		}
		case 9:
		{
			return 6;
		}
		case 10:
		{
			return 7;
		}
		case 14:
		{
			return 10;
		}
		case 15:
		{
			return 4;
		}
		default:
		{
			return 1;
		}
		}
	}

	void copyFrom(final PlaceholderEx placeholderEx)
	{
		// All five fields are copied from the argument, which must be non-null.
		this.index = placeholderEx.index;
		this.size = placeholderEx.size;
		this.type = placeholderEx.type;
		this.orientation = placeholderEx.orientation;
		this.hasCustomPrompt = placeholderEx.hasCustomPrompt;
	}

	static
	{
		// Each name's position in these lists pairs with the numeric codes passed to the enum
		// attribute getters and setters, so reordering the names changes how stored codes are read
		// and written.
		typeNames = new AttributeNameList(new String[] { "title", "body", "ctrTitle", "subTitle", "dt", "sldNum", "ftr", "hdr", "obj", "chart", "tbl", "clipArt", "dgm", "media", "sldImg", "pic" });
		sizeNames = new AttributeNameList(new String[] { "full", "half", "quarter" });
		orientNames = new AttributeNameList(new String[] { "horz", "vert" });
	}
}
