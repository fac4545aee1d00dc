/*
 * Groups the effects that animate one shape's text. New effects are created through the sequence,
 * also kept in a local list, and given a back-reference to this object. A background effect sits
 * at index 0 of both lists.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class TextAnimationEx
{
	ArrayList effects = new ArrayList();
	int buildType = 0;
	int sequenceIndex = -1;
	ShapeEx shape;
	SequenceEx sequence;
	EffectEx backgroundEffect;
	int cachedLevel = Integer.MIN_VALUE;
	boolean dirty = false;

	/**
	 * Called after each change to the list so that every effect, new or moved, points back here.
	 */
	void linkEffects()
	{
		Iterator iterator = com.aspose.slides.internal.internal.console.console.console.collections.internal.CollectionHelper.getIterator(effects);
		while (iterator.hasNext())
			((EffectEx)iterator.next()).textAnimation = this;
	}

	public EffectEx addEffect(int effectType, int effectSubtype, int presetClass)
	{
		int index = EffectEx.calculateIndex(effectType, effectSubtype);
		EffectEx effect = sequence.createEffect(shape, effectType, effectSubtype, index, presetClass);
		effects.addItem(effect);
		linkEffects();
		return effect;
	}

	public int getBuildType()
	{
		return buildType;
	}

	public void setBuildType(int value)
	{
		buildType = value;
	}

	public EffectEx getEffectAnimateBackgroundShape()
	{
		return backgroundEffect;
	}

	/**
	 * Null only removes the current background effect. Passing the current one again removes it
	 * and reinserts it at the front.
	 */
	public void setEffectAnimateBackgroundShape(EffectEx value)
	{
		if (backgroundEffect != null)
		{
			sequence.effects.removeItem(backgroundEffect);
			effects.removeItem(backgroundEffect);
			backgroundEffect = null;
		}
		if (value != null)
		{
			backgroundEffect = value;
			sequence.effects.insertItem(0, value);
			effects.insertItem(0, value);
		}
		linkEffects();
	}
}
