package com.aspose.slides.colortransform;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.colortransform.filter.ColorTransform;
import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.ms.System.Drawing.Color;

/**
 * A colour choice with its modifiers (alpha, lumMod, shade ...: colour transforms applied in
 * document order to the colour it makes).
 */
public abstract class ColorEffectBase extends ColorChoice {
	private ArrayList modifiers = new ArrayList();

	/**
	 * The colour itself, before the modifiers.
	 */
	protected abstract Color createColor(PairEnum pair);

	public Color resolve(PairEnum context, ColorChoice placeholder) {
		Color color = createColor(context);
		for (int i = 0; i < modifiers.size(); i++)
			color = ((ColorTransform) modifiers.get_Item(i)).apply(color);
		return color;
	}

	/**
	 * Gives another the copies of this instance's modifiers.
	 */
	protected void copyTo(ColorEffectBase another) {
		ArrayList copies = new ArrayList();
		for (int i = 0; i < modifiers.size(); i++)
			copies.addItem(((ColorTransform) modifiers.get_Item(i)).copy());
		another.setModifiers(copies);
	}

	public void setModifiers(ArrayList value) {
		modifiers = value;
	}
}
