package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ICloneable;
import com.aspose.ms.lang.Struct;

public class SizeF extends Struct<SizeF>
implements ICloneable, Cloneable
{
		private float width;
		private float height;
		public static final SizeF Empty = new SizeF(0,0);
		public static final SizeF EMPTY = Empty;
		/** The empty size, under the name the slides' page scene reads it by (copy it before changing it). */
		public static final SizeF bounds = Empty;
		public SizeF(float width, float height)
		{
			this.width = width;
			this.height = height;
		}
		public SizeF()
		{
			
		}
		/**
		 * Writes into an existing instance, so clone must be non-null.
		 */
		@Override
		public void CloneTo(SizeF clone)
		{
			clone.width = this.width;
			clone.height = this.height;
		}
		public float getWidth()
		{
			return this.width;
		}
		public void setWidth(float value)
		{
			this.width = value;
		}
		public float getHeight()
		{
			return this.height;
		}
		public void setHeight(float value)
		{
			this.height = value;
		}
		public static SizeF getEmpty()
		{
			return new SizeF();
		}
		public void copyTo(SizeF clone)
		{
			CloneTo(clone);
		}
		/** The size as a System.Drawing value (a copy). */
		public SizeF toDrawing()
		{
			return Clone();
		}

		/** A size of the dimension's width and height. */
		public static SizeF fromDimension(java.awt.geom.Dimension2D dimension)
		{
			return new SizeF((float) dimension.getWidth(), (float) dimension.getHeight());
		}

		/** Same as {@link #fromDimension}, under the name the slides' size code calls. */
		public static SizeF fromDimension2D(java.awt.geom.Dimension2D dimension)
		{
			return fromDimension(dimension);
		}

		/** The size as a java.awt dimension of float precision (a copy). */
		public java.awt.geom.Dimension2D toDimension2D()
		{
			final double[] size = { getWidth(), getHeight() };
			return new java.awt.geom.Dimension2D()
			{
				public double getWidth() { return size[0]; }
				public double getHeight() { return size[1]; }
				public void setSize(double width, double height) { size[0] = width; size[1] = height; }
			};
		}

		/** Same as {@link #copy}, under the name the slides' RTF picture code calls. */
		public SizeF getSize()
		{
			return copy();
		}

		public SizeF copy()
		{
			return Clone();
		}
		@Override
		public SizeF clone()
		{
			return Clone();
		}
		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof SizeF))
				return false;
			SizeF other = (SizeF) obj;
			return Float.compare(other.width, width) == 0 && Float.compare(other.height, height) == 0;
		}
		@Override
		public int hashCode()
		{
			return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
		}
		@Override
		public String toString()
		{
			return "{Width=" + width + ", Height=" + height + "}";
		}
		@Override
		public Object deepClone()
		{
			return new SizeF(width,height);
		}
		@Override
		public SizeF Clone() 
		{
			return new SizeF(width,height);
		}
		/**
		 * Empty only when both sides are exactly zero; 0 by 5 is not empty.
		 */
		public boolean isEmpty() 
		{
			return (width == 0 && height == 0);
		}

		// The members under the names 002's callers use.
		public float width() { return getWidth(); }
		public float height() { return getHeight(); }
		public float if__3() { return getWidth(); }
		public float for__2() { return getHeight(); }
		public SizeF byte_() { return Clone(); }
		public void if__5(SizeF that) { CloneTo(that); }
		public Size new_() { return Size.truncate(this); }
}
