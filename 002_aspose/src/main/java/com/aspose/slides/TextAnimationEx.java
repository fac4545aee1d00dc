package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * <p>Represents text animation.</p>
 */	
public class TextAnimationEx
{
	/**
	 * Effects owned by this text animation. attachEffects points each one back here.
	 */
	ArrayList effects;
	int buildType;
	int index;
	EffectEx backgroundEffect;
	int marker;
	boolean flag;
	ShapeEx shape;
	SequenceEx sequence;

	public TextAnimationEx() {
		effects = new ArrayList();
		buildType = 0;
		index = -1;
		marker = Integer.MIN_VALUE;
	}

	/**
	 * Sets char_ on every effect to this object. It is called after each change so that newly
	 * added effects are linked too.
	 */
	void attachEffects() {
		java.util.Iterator it = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(effects);
		while (it.hasNext()) {
			((EffectEx)it.next()).char_ = this;
		}
	}

	/**
	 * <p>Adds effect to the animation sequence.</p>
	 * @param triggerType A {@code TriggerType} value.
	 * @param triggerDelayTime The delay time.
	 * @param effectType A {@code EffectType} value.
	 * @return The effect.
	 */
	public EffectEx addEffect(int triggerType, int triggerDelayTime, int effectType) {
		// Needs sequence and shape to be set. Both are null after the public constructor, so
		// calling this on a fresh instance throws NullPointerException.
		int effectClass = EffectEx.do__8(triggerType, triggerDelayTime);
		
		EffectEx effect = sequence.do__2(shape, triggerType, triggerDelayTime, effectClass, effectType);
		effects.addItem(effect);

		attachEffects();
		
		return effect;
	}
	
	/**
	 * 
	 * <p>A {@code TextBuildType} value specifying way of build text.</p>
	 * @return A {@code TextBuildType} value.
	 */	
	public int getBuildType() {
		return buildType;
	}
	/**
	 * <p>A {@code TextBuildType} value specifying way of build text.</p>
	 * @param value A {@code TextBuildType} value.
	 */	
	public void setBuildType(int value) {
		buildType = value;
	}
	
	/**
	 * <p>Gets effect which animates background.</p>
	 * @return The effect.
	 */
	public EffectEx getEffectAnimateBackgroundShape() {
		return backgroundEffect;
	}

	/**
	 * Removes any previous background effect from both the sequence list and effects. A non-null
	 * value is then inserted at index 0 of both. Passing null only removes.
	 */
	public void setEffectAnimateBackgroundShape(EffectEx value) {
		if (backgroundEffect != null) {
			sequence.do__2.removeItem(backgroundEffect);
			effects.removeItem(backgroundEffect);
			backgroundEffect = null;
		}

		if (value != null) {
			backgroundEffect = value;
			sequence.do__2.insertItem(0, value);
			effects.insertItem(0, value);
		}

		attachEffects();
	}
}
