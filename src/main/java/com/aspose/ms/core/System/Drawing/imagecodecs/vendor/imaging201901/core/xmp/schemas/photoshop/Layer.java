package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.photoshop;

import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;
import com.aspose.ms.lang.Operators;

/**
* Layer representation.
*/
public class Layer extends XmpTypeBase implements IEquatable<Layer>
{
	/**
	* Initializes a new instance of the {@link Layer} class.
	 *
	 * @param layerName Name of the layer.
	 * @param layerText Text of the layer.
	*/
	public Layer(String layerName, String layerText)
	{
		// Both values go through the setters. Either may be null, and the no-argument constructor
		// passes null for both.
		this.setName(layerName);
		this.setText(layerText);
	}

	/**
	* Initializes a new instance of the {@link Layer} class.
	*/
	public Layer()
	{
		this(null, null);
	}

	private String name;

	/**
	* Gets the name of the layer.
	*/
	public final String getName()
	{
		return name;
	}

	/**
	* Sets the name of the layer.
	*/
	public final void setName(String value)
	{
		name = value;
	}


	private String text;

	/**
	* Gets the text of the layer.
	*/
	public final String getText()
	{
		return text;
	}

	/**
	* Sets the text of the layer.
	*/
	public final void setText(String value)
	{
		text = value;
	}

	/**
	* Creates the layer string, delimited with new line symbol.
	 *
	 * @return Text that represents XMP value. 
	*/
	@Override
	public String getXmpRepresentation()
	{
		msStringBuilder result = new msStringBuilder();

		// Each element is written as an open tag and a close tag built from the same keyword, then
		// a newline. For example, name "A" gives "<photoshop:layername>A</photoshop:layername>"
		// and a line break. The values are inserted as they are, with no escaping in this method.
		result.appendFormat("<{0}>{1}</{0}>{2}", new Object[] { PhotoshopKeywords.LayerName, this.getName(), '\n' });
		result.appendFormat("<{0}>{1}</{0}>{2}", new Object[] { PhotoshopKeywords.LayerText, this.getText(), '\n' });

		return result.toString();
	}


	/**
	* Determines whether the specified object is equal to the current object.
	 *
	 * @param obj The object to compare with the current object.
	 * @return true if the specified object is equal to the current object; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		// Operators.as gives null for an object that is not a Layer, and the typed overload
		// returns false for null.
		return equals(Operators.as(obj, Layer.class));
	}

	/**
	* Indicates whether the current object is equal to another object of the same type.
	 *
	 * @param other An object to compare with this object.
	 * @return true if the current object is equal to the other parameter; otherwise, false.
	*/
	public final boolean equals(Layer other)
	{
		// A null argument is never equal to this layer.
		if (ObjectExtensions.referenceEquals(null, other))
			return false;

		if (ObjectExtensions.referenceEquals(this, other))
			return true;

		// Layers are equal when both name and text are equal, with two nulls counting as equal.
		return StringExtensions.equals(this.getName(), other.getName()) && StringExtensions.equals(this.getText(), other.getText());
	}

	/**
	* Serves as a hash function for a particular type.
	*/
	@Override
	public int hashCode()
	{
		// This hashes the same two fields that equals compares, with null counting as 0. For
		// example, with name null and text hash 5, the result is (0*397)^5 = 5.
		return ((this.getName() != null ? this.getName().hashCode() : 0) * 397) ^ (this.getText() != null ? this.getText().hashCode() : 0);
	}
}
