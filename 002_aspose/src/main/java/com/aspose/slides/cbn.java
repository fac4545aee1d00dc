package com.aspose.slides;

/**
 * p:cmd: a command behavior; its own attributes and values are kept as read.
 */
class cbn extends AnimationBehavior {
}
