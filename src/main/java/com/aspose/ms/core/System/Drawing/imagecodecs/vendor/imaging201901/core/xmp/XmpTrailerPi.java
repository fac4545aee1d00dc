package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.BooleanExtensions;
import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/// Class representing trailer processing instruction of XMP metadata
public final class XmpTrailerPi implements IXmlValue, IEquatable<XmpTrailerPi> {
	/*
	 * Trailer writable flag.
	 */
	private boolean writable;

	/// Initializes a new instance of the <see cref="XmpTrailerPi"/> class.
	/// 
	/// <param name="isWritable">if set to <c>true</c> [is writable].</param>
	public XmpTrailerPi(boolean isWritable) {
		super();
		setWritable(isWritable);
	}

	/// Initializes a new instance of the <see cref="XmpTrailerPi"/> class.
	public XmpTrailerPi() {
		this(false);
	}

	/// Gets or sets a value indicating whether this instance is writable.
	/// 
	/// <value><c>true</c> if this instance is writable; otherwise, <c>false</c>.</value>
	public final boolean isWritable() {
		return writable;
	}

	public final void setWritable(boolean value) {
		writable = value;
	}

	/// Convert current instance of class to the XML-like string representation
	/// 
	/// <value>String in a XML-format</value>
	@Override
	public final String getXmlValue() {
		// Gives <?xpacket end='w'?> when writable and <?xpacket end='r'?> otherwise.
		return StringExtensions.format("<?{0} end='{1}'?>", new Object[] { "xpacket", isWritable() ? "w" : "r" });
	}

	/// Compares this instance with the specified other trailer.
	/// 
	/// <param name="other">The other.</param>
	public final boolean equals(XmpTrailerPi other) {
		if (other == null) {
			return false;
		}

		return BooleanExtensions.equals(isWritable(), other.isWritable());
	}

	/// Determines whether the specified <see cref="object"/> is equal to this instance.
	/// 
	/// <param name="other">The <see cref="object"/> to compare with this instance.</param>
	/// @return <c>true</c> if the specified <see cref="object"/> is equal to this instance; otherwise,
	/// <c>false</c>.
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}

		if (ObjectExtensions.referenceEquals(this, other)) {
			return true;
		}

		// The exact runtime types must match, so a subclass object never compares equal.
		if (ObjectExtensions.getType(this) != ObjectExtensions.getType(other)) {
			return false;
		}
		return equals(Operators.as(other, XmpTrailerPi.class));
	}

	/// Returns a hash code for this instance.
	/// 
	/// @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a
	/// hash table.
	@Override
	public int hashCode() {
		// The hash depends only on the writable flag, which keeps it consistent with equals; there
		// are just two distinct values.
		String xmpTrailerString = StringExtensions.concat(new Object[] { "XMpTrailer", Boolean.valueOf(isWritable()) });
		return xmpTrailerString.hashCode();
	}

}
