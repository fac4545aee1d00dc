/*
 * Holds a texture brush's type, usage and bitmap, with equals and hashCode built from all three so
 * brushes can be compared and used as hash keys.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

public final class TextureBrushData
{
	short type;
	short usage;
	BitmapData texture;

	public TextureBrushData( short type, short usage, BitmapData texture )
	{
		this.type = type;
		this.usage = usage;
		this.texture = texture;
	}

	public boolean equals( Object obj )
	{
		if (obj != null && obj instanceof TextureBrushData)
		{
			TextureBrushData brush = (TextureBrushData)obj;
			if (this.type != brush.type || this.usage != brush.usage)
				return false;
			// Textures match when they are the same object, including both null, or equal by
			// BitmapData.equals; one null against one non-null is unequal.
			if (this.texture == brush.texture)
				return true;
			if (this.texture != null && brush.texture != null)
				return this.texture.equals(brush.texture);
		}
		return false;
	}

	public int hashCode()
	{
		// Combines type, usage and the texture's hash, using 0 for a null texture.
		return this.type * 13 + this.usage * 1023 + (this.texture != null ? this.texture.hashCode() : 0);
	}

	public short getType()
	{
		return this.type;
	}

	public short getUsage()
	{
		return this.usage;
	}

	public BitmapData getTexture()
	{
		return this.texture;
	}
}
