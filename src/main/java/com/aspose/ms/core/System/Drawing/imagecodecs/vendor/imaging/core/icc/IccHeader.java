package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.DateTimeNumber;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.XyzNumber;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;
import java.util.Arrays;

/** 
 <p>
 Represents header of ICC profile.
 All fields are public for clarity.
 </p><p>
 <c>ToString()</c> returns the short line containing this fields and sub-fields.
 </p>
 */
public class IccHeader extends Struct<IccHeader>
{
	/** 
	 <p>
	 The size of the profile (in bytes).
	 </p>
	 */
	public long Size;
	/** 
	 <p>
	 Preferred CMM type.
	 </p>
	 */
	public long CmmId;
	/** 
	 <p>
	 Profile version number.
	 </p>
	 */
	public long Version;
	/** 
	 <p>
	 Profile/device class signature.
	 </p>
	 */
	public int DeviceClass;
	/** 
	 <p>
	 Color space of data (for example 'RGB ').
	 </p>
	 */
	public int ColorSpace;
	/** 
	 <p>
	 Profile connection space.
	 </p>
	 */
	public int Pcs;
	/** 
	 <p>
	 Date profile was created.
	 </p>
	 */
	public DateTimeNumber Date = new DateTimeNumber();
	/** 
	 <p>
	 Magic number/'acsp' value.
	 </p>
	 */
	public long Magic;
	/** 
	 <p>
	 Primary platform.
	 </p>
	 */
	public long Platform;
	/** 
	 <p>
	 Various bit-flags.
	 </p>
	 */
	public long Flags;
	/** 
	 <p>
	 Device manufacturer.
	 </p>
	 */
	public long Manufacturer;
	/** 
	 <p>
	 Device model.
	 </p>
	 */
	public long Model;
	/** 
	 <p>
	 Profile characteristics.
	 </p>
	 */
	public long Attributes;
	/** 
	 <p>
	 Rendering intent.
	 </p>
	 */
	public int RenderingIntent;
	/** 
	 <p>
	 Profile illuminant.
	 </p>
	 */
	public XyzNumber Illuminant = new XyzNumber();
	/** 
	 <p>
	 Profile creator.
	 </p>
	 */
	public long Creator;
	/** 
	 <p>
	 Profile ID.
	 </p>
	 */
	public byte[] ProfileID;
	/** 
	 <p>
	 Zero padding/reserved.
	 </p>
	 */
	public byte[] Reserved;

	/** 
	 <p>
	 Gets line containing the contents of all fields and subfields (only the first byte of <code>Reserved</code>).
	 </p>
	 */
	@Override
	public String toString()
	{
		msStringBuilder sb = new msStringBuilder();

		sb.appendFormat("[Size={0};", new Object[]{Operators.boxing(Size)});
		sb.appendFormat(" CmmId={0};", new Object[]{Operators.boxing(CmmId)});

		// The version bytes are printed from the most significant byte down.
		final byte[] bCmmId = BitConverter.getBytesUInt32(Version);
		sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", new Object[]{Operators.boxing(bCmmId[3]), Operators.boxing(bCmmId[2]), Operators.boxing(bCmmId[1]), Operators.boxing(bCmmId[0])});

		sb.appendFormat(" DeviceClass={0};", new Object[]{IccUtil.convertProfileClassSignature(DeviceClass)});
		sb.appendFormat(" ColorSpace={0};", new Object[]{Operators.boxing(ColorSpace)});
		sb.appendFormat(" Pcs={0};", new Object[]{Operators.boxing(Pcs)});
		sb.appendFormat(" Date={0};", new Object[]{Operators.boxing(Date)});

		final byte[] bMagic = BitConverter.getBytesUInt32(Magic);
		// The four bytes are printed as characters, most significant byte first.
		sb.appendFormat(" Magic={0}{1}{2}{3};", new Object[]{Operators.boxing((char)bMagic[3]), Operators.boxing((char)bMagic[2]), Operators.boxing((char)bMagic[1]), Operators.boxing((char)bMagic[0])});

		sb.appendFormat(" Platform={0};", new Object[]{Operators.boxing(Platform)});
		sb.appendFormat(" Flags={0};", new Object[]{Operators.boxing(Flags)});
		sb.appendFormat(" Manufacturer={0};", new Object[]{Operators.boxing(Manufacturer)});
		sb.appendFormat(" Model={0};", new Object[]{Operators.boxing(Model)});
		sb.appendFormat(" Attributes={0};", new Object[]{Operators.boxing(Attributes)});
		sb.appendFormat(" RenderingIntent={0};", new Object[]{Operators.boxing(RenderingIntent)});
		sb.appendFormat(" Illuminant={0};", new Object[]{Operators.boxing(Illuminant)});

		sb.appendFormat(" Creator={0};", new Object[]{Operators.boxing(Creator)});

		// Each byte is printed in hex with no padding, so different IDs can give the same text.
		msStringBuilder id = new msStringBuilder();
		for (final byte b : ProfileID)
		{
			id.appendFormat("{0:x}", new Object[]{Operators.boxing(b)});
		}

		sb.appendFormat(" ProfileID={0};", new Object[]{id});
		// Throws if Reserved is null or empty.
		sb.appendFormat(" Reserved={0}]", new Object[]{Operators.boxing(Reserved[0])});

		return sb.toString();
	}

	@Override
	public void CloneTo(IccHeader that)
	{
		// If that is null, the copy goes to a new object the caller never sees.
		that = that == null ? new IccHeader() : that;

		that.Size = Size;
		that.CmmId = CmmId;
		that.Version = Version;
		that.DeviceClass = DeviceClass;
		that.ColorSpace = ColorSpace;
		that.Pcs = Pcs;
		Date.CloneTo(that.Date);
		that.Magic = Magic;
		that.Platform = Platform;
		that.Flags = Flags;
		that.Manufacturer = Manufacturer;
		that.Model = Model;
		that.Attributes = Attributes;
		that.RenderingIntent = RenderingIntent;
		Illuminant.CloneTo(that.Illuminant);
		that.Creator = Creator;
		// ProfileID and Reserved arrays are shared with the copy; Date and Illuminant are copied
		// field by field.
		that.ProfileID = ProfileID;
		that.Reserved = Reserved;
	}

	@Override
	public IccHeader Clone()
	{
		final IccHeader struct = new IccHeader();
		this.CloneTo(struct);
		return struct;
	}

	/** Creates a copy of the current instance
	 @return Returns the copy of the current instance
	 */
	@Override
	public Object clone()
	{
		return this.Clone();
	}

	private boolean EqualsByValue(IccHeader that)
	{
		return
			that.Size == this.Size &&
				that.CmmId == this.CmmId &&
				that.Version == this.Version &&
				that.DeviceClass == this.DeviceClass &&
				that.ColorSpace == this.ColorSpace &&
				that.Pcs == this.Pcs &&
				ObjectExtensions.equals(that.Date,this.Date) &&
				that.Magic == this.Magic &&
				that.Platform == this.Platform &&
				that.Flags == this.Flags &&
				that.Manufacturer == this.Manufacturer &&
				that.Model == this.Model &&
				that.Attributes == this.Attributes &&
				that.RenderingIntent == this.RenderingIntent &&
				ObjectExtensions.equals(that.Illuminant, this.Illuminant) &&
				that.Creator == this.Creator &&
				Arrays.equals(that.ProfileID, this.ProfileID) &&
				Arrays.equals(that.Reserved, this.Reserved);
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (ObjectExtensions.referenceEquals(null,obj))
		{
			return false;
		}
		if (ObjectExtensions.referenceEquals(this,obj))
		{
			return true;
		}
		if (!(obj instanceof IccHeader))
		{
			return false;
		}
		return EqualsByValue((IccHeader)obj);
	}

	/** Compares two headers by value.
	 @param obj1 The first header.
	 @param obj2 The second header.
	 @return Returns true if objects are equal; otherwise false
	 */
	public static boolean equals(IccHeader obj1, IccHeader obj2)
	{
		// Throws if obj1 is null.
		return obj1.equals(obj2);
	}

}
