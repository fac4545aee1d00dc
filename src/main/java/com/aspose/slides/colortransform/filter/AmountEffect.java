package com.aspose.slides.colortransform.filter;

import com.aspose.slides.console.callout.console.chars.ScaledValue;

/**
*
* Represents the base class for effect with an amount.
*/
public abstract class AmountEffect extends ColorTransformBase {
	/**
	 * The default amount 0 drives every BrightnessAdjust channel to 0 and leaves GammaAdjust
	 * unchanged.
	 */
	private ScaledValue amount = new ScaledValue(0d);

	/**
	* Creates an exact copy of this instance.
	* 
	* @return Clone of the source.
	*/
	@Override
	public ColorTransform copy() {
		// newInstance keeps the concrete subclass type. The ScaledValue instance is shared with
		// the copy.
		AmountEffect another = newInstance();
		another.setAmount(getAmount());

		return another;
	}

	/**
	 * Must return a new instance of the concrete type.
	 */
	protected abstract AmountEffect newInstance();

	/**
	* Gets the effect amount.
	* 
	*/
	public ScaledValue getAmount() {
		return amount;
	}

	/**
	* Sets the effect amount.
	* 
	*/
	public void setAmount(ScaledValue value) {
		this.amount = value;
	}
}
