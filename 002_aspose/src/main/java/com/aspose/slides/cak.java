package com.aspose.slides;

/**
 * p:anim: a property animation behavior; its own attributes and values are kept as read.
 */
class cak extends AnimationBehavior {
}
