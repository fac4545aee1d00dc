package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ICloneable;

public class SizeF
implements ICloneable, Cloneable
{
		private float width;
		private float height;
		public static final SizeF Empty = new SizeF(0,0);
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
		public void CloneTo(SizeF clone)
		{
			clone.width = this.width;
			clone.height = this.height;
		}
		public float getWidth()
		{
			return this.width;
		}
		public float getHeight()
		{
			return this.height;
		}
		@Override
		public Object deepClone()
		{
			return new SizeF(width,height);
		}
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
}
