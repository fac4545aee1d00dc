/*
 * Holds one fill entry whose color starts as a theme color and becomes a fixed color once do__4 is
 * called. It also holds a name, visibility, alpha, a value with a default flag, an enabled flag
 * and an index. getWidth derives a width from the current fill through the owner.
 */
package com.aspose.slides;

class ThemeColorFill implements ajs
{
	ThemeColorFill(ct owner)
	{
		this.owner = owner;
		fill = owner.new__4().h();
		themeColor = true;
		owner.new__4().f().do__2().do__5("dk1").do__12(color);
		name = "";
		// New entries start with alpha 100, visible true, value in default state, enabled false
		// and index 0.
		alpha = 100;
		value = 0;
	}

	ct getOwner()
	{
		return owner;
	}

	public com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s do__2()
	{
		return fill;
	}

	public void do__3(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s value)
	{
		fill = value;
	}

	public com.aspose.ms.System.Drawing.Color if__2()
	{
		// Theme color: "lt1" when transient_() is above 40, "dk1" otherwise
		if (themeColor)
		{
			if (owner.new__4().transient_() > 40)
				return owner.new__4().f().do__2().do__5("lt1");
			return owner.new__4().f().do__2().do__5("dk1");
		}
		return color;
	}

	public void do__4(com.aspose.ms.System.Drawing.Color value)
	{
		// After this call, if__2 returns the stored color instead of a theme color.
		themeColor = false;
		value.do__12(this.color);
	}

	public String for_()
	{
		return name;
	}

	public void do__5(String value)
	{
		name = value;
	}

	public boolean int_()
	{
		return visible;
	}

	public void do__6(boolean value)
	{
		visible = value;
	}

	public int new_()
	{
		return alpha;
	}

	public void do__7(int value)
	{
		alpha = value;
	}

	public int try_()
	{
		// While isDefault is set, this returns 0. For example, if__3(5) makes it return 5, and
		// for__2(true) afterwards makes it return 0 again.
		if (isDefault)
			return 0;
		return value;
	}

	public void if__3(int value)
	{
		this.value = value;
		isDefault = false;
	}

	public boolean byte_()
	{
		return enabled;
	}

	public void if__4(boolean value)
	{
		enabled = value;
	}

	public boolean case_()
	{
		return isDefault;
	}

	public void for__2(boolean value)
	{
		isDefault = value;
		// value is reset too, so calling for__2(false) later still gives 0 and does not bring back
		// the old value.
		if (isDefault)
			this.value = 0;
	}

	int getIndex()
	{
		return index;
	}

	void setIndex(int value)
	{
		index = value;
	}

	float getWidth()
	{
		// The width is computed from the current fill, so it follows any change made through
		// do__3.
		return cga.do__7(owner.new__4().p().do__3().do__6(fill));
	}

	private ct owner;
	private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s fill;
	private boolean themeColor;
	private com.aspose.ms.System.Drawing.Color color = new com.aspose.ms.System.Drawing.Color();
	private String name;
	private boolean visible = true;
	private int alpha;
	private boolean isDefault = true;
	private int value, index = 0;
	private boolean enabled;
}
