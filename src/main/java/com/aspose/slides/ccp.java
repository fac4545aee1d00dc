package com.aspose.slides;

/**
 * p:set: a property set behavior; its own attributes and values are kept as read.
 */
class ccp extends AnimationBehavior {
}
