/*
 * Holds the decoded fields of an ICC profile header as a mutable value struct, which
 * IccProfile.readBasic fills in file order and exposes through getHeader. toString renders the
 * fields for display: signature and flag fields become names through the registered enums, and the
 * version and magic are printed byte by byte. CloneTo and equals give value semantics over every
 * field, recursing into Date and Illuminant.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.lang.Struct;
import java.util.Arrays;

public class IccHeader extends Struct<IccHeader>
{
	public long Size;
	public long CmmId;
	public long Version;
	public long DeviceClass;
	public long ColorSpace;
	public long Pcs;
	/**
	 * Date and Illuminant are created with the header so that CloneTo can copy into the target's
	 * existing nested objects instead of replacing them.
	 */
	public DateTimeNumber Date = new DateTimeNumber();
	public long Magic;
	public long Platform;
	public long Flags;
	public long Manufacturer;
	public long Model;
	public long Attributes;
	public int RenderingIntent;
	public XyzNumber Illuminant = new XyzNumber();
	public long Creator;
	/**
	 * ProfileId and Reserved stay null until readBasic sets them to 16 and 28 bytes; toString
	 * needs both non-null and Reserved non-empty.
	 */
	public byte[] ProfileId;
	public byte[] Reserved;

	@Override
	public String toString()
	{
		byte[] buf;
		msStringBuilder id;
		msStringBuilder sb = new msStringBuilder();
		sb.appendFormat("[Size={0};", Size);
		sb.appendFormat(" CmmId={0};", CmmId);
		// The bytes come out least significant first, so printing buf[3] down to buf[0] shows the
		// most significant byte first: 0x04200000 prints as 4.20.0.0.
		buf = BitConverter.getBytesUInt32(Version);
		sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", buf[3], buf[2], buf[1], buf[0]);
		sb.appendFormat(" DeviceClass={0};", IccUtil.convert(DeviceClass));
		sb.appendFormat(" ColorSpace={0};", EnumExtensions.toString(ColorSpaceSignature.class, ColorSpace));
		sb.appendFormat(" Pcs={0};", EnumExtensions.toString(ColorSpaceSignature.class, Pcs));
		sb.appendFormat(" Date={0};", Date.Clone());
		buf = BitConverter.getBytesUInt32(Magic);
		// Masking with 0xff maps each signed byte to 0..255 before the cast, so bytes of 0x80 and
		// above become the matching char instead of a sign-extended one.
		sb.appendFormat(" Magic={0}{1}{2}{3};", (char)(buf[3] & 0xff), (char)(buf[2] & 0xff), (char)(buf[1] & 0xff), (char)(buf[0] & 0xff));
		sb.appendFormat(" Platform={0};", EnumExtensions.toString(PlatformSignature.class, Platform));
		sb.appendFormat(" Flags={0};", EnumExtensions.toString(FlagsBitMask.class, Flags));
		sb.appendFormat(" Manufacturer={0};", Manufacturer);
		sb.appendFormat(" Model={0};", Model);
		sb.appendFormat(" Attributes={0};", EnumExtensions.toString(AttributesBitMask.class, Attributes));
		sb.appendFormat(" RenderingIntent={0};", EnumExtensions.toString(RenderingIntent.class, RenderingIntent));
		sb.appendFormat(" Illuminant={0};", Illuminant.Clone());
		sb.appendFormat(" Creator={0};", Creator);
		id = new msStringBuilder();
		// Each byte is appended as hex with no separator or padding, so bytes 0x05 then 0x1A read
		// as 51a.
		for (byte b : ProfileId)
		{
			id.appendFormat("{0:x}", b);
		}
		sb.appendFormat(" ProfileID={0};", id);
		sb.appendFormat(" Reserved={0}]", Reserved[0]);
		return sb.toString();
	}

	@Override
	public void CloneTo(IccHeader that)
	{
		that = that == null ? new IccHeader() : that;
		that.Size = this.Size;
		that.CmmId = this.CmmId;
		that.Version = this.Version;
		that.DeviceClass = this.DeviceClass;
		that.ColorSpace = this.ColorSpace;
		that.Pcs = this.Pcs;
		this.Date.CloneTo(that.Date);
		that.Magic = this.Magic;
		that.Platform = this.Platform;
		that.Flags = this.Flags;
		that.Manufacturer = this.Manufacturer;
		that.Model = this.Model;
		that.Attributes = this.Attributes;
		that.RenderingIntent = this.RenderingIntent;
		this.Illuminant.CloneTo(that.Illuminant);
		that.Creator = this.Creator;
		// The arrays are assigned by reference, so a clone shares ProfileId and Reserved with its
		// source, and a change to their bytes shows in both.
		that.ProfileId = this.ProfileId;
		that.Reserved = this.Reserved;
	}

	public IccHeader Clone()
	{
		IccHeader struct = new IccHeader();
		this.CloneTo(struct);
		return struct;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(IccHeader that)
	{
		// Arrays.equals compares contents and treats two nulls as equal, so headers holding
		// distinct arrays with the same bytes compare equal.
		return 
			that.Size == this.Size &&
			that.CmmId == this.CmmId &&
			that.Version == this.Version &&
			that.DeviceClass == this.DeviceClass &&
			that.ColorSpace == this.ColorSpace &&
			that.Pcs == this.Pcs &&
			ObjectExtensions.equals(that.Date, this.Date) &&
			that.Magic == this.Magic &&
			that.Platform == this.Platform &&
			that.Flags == this.Flags &&
			that.Manufacturer == this.Manufacturer &&
			that.Model == this.Model &&
			that.Attributes == this.Attributes &&
			that.RenderingIntent == this.RenderingIntent &&
			ObjectExtensions.equals(that.Illuminant, this.Illuminant) &&
			that.Creator == this.Creator &&
			Arrays.equals(that.ProfileId, this.ProfileId) &&
			Arrays.equals(that.Reserved, this.Reserved);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectExtensions.referenceEquals(null, obj)) return false;
		if (ObjectExtensions.referenceEquals(this, obj)) return true;
		if (!(obj instanceof IccHeader)) return false;
		return EqualsByValue((IccHeader)obj);
	}

	public static boolean equals(IccHeader obj1, IccHeader obj2)
	{
		return obj1.equals(obj2);
	}

	// constructors
	public IccHeader()
	{
		this.Size = 0;
		this.CmmId = 0;
		this.Version = 0;
		this.DeviceClass = 0;
		this.ColorSpace = 0;
		this.Pcs = 0;
		this.Magic = 0;
		this.Platform = 0;
		this.Flags = 0;
		this.Manufacturer = 0;
		this.Model = 0;
		this.Attributes = 0;
		this.RenderingIntent = 0;
		this.Creator = 0;
	}

}
