package com.aspose.slides;

/**
 * p:animClr: a colour animation behavior; its own attributes and values are kept as read.
 */
class car extends AnimationBehavior {
}
