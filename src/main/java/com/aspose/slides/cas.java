package com.aspose.slides;

/**
 * p:animEffect: a filter effect behavior; its own attributes and values are kept as read.
 */
class cas extends AnimationBehavior {
}
