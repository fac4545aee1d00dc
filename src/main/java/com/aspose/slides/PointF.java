/*
 * Value holder that pairs a drawing point with two floats and can be copied, cloned and compared.
 * copy, clone and Clone each make a new instance and fill it through copyTo, CloneTo fills an
 * instance it is given the same way, and equals compares all three fields through sameAs.
 */
package com.aspose.slides;

class PointF
	extends com.aspose.slides.pa2137a2a.p6a2feef8.i {
	static final boolean assertionsDisabled;
	
	static Class ownerClass;
	
	static 
	{
		Class cls = ownerClass;
		if (cls == null) {
			cls = new PointF[0].getClass().getComponentType();
			ownerClass = cls;
		}
		assertionsDisabled = !cls.desiredAssertionStatus();
	}
	
	com.aspose.ms.System.Drawing.PointF state = new com.aspose.ms.System.Drawing.PointF();
	float x = 0.0F;
	float y = 0.0F;
	
	public PointF()
	{
	}
	
	PointF(com.aspose.ms.System.Drawing.PointF imageAttributes, float x, float y)
	{
		imageAttributes.do__7(state);
		this.x = x;
		this.y = y;
	}
	
	public void copyTo(PointF destination)
	{
		state.do__7(destination.state);
		destination.x = x;
		destination.y = y;
	}
	
	public PointF copy()
	{
		PointF retval = new PointF();
		copyTo(retval);
		return retval;
	}
	
	public Object clone()
	{
		return copy();
	}
	
	private boolean sameAs(PointF o)
	{
		return com.aspose.ms.System.ObjectExtensions.equals(o.state, state) && (o.x == x && o.y == y);
	}
	
	public boolean equals(Object obj)
	{
		// With assertions enabled, a null argument throws AssertionError instead of returning
		// false. The floats are compared with ==, so a NaN coordinate makes an instance unequal to
		// its own copy.
		if (!assertionsDisabled && obj == null) {
			throw new AssertionError();
		}
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj)) {
			return false;
		}
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof PointF)) {
			return false;
		}
		return sameAs((PointF)(obj));
	}
	
	public static boolean equal(PointF lhs, PointF rhs)
	{
		return lhs.equals(rhs);
	}
	
	public Object Clone()
	{
		return copy();
	}
	
	public void CloneTo(Object memberwiseClonedObject)
	{
		PointF o = (PointF)(memberwiseClonedObject);
		copyTo(o);
	}
}
