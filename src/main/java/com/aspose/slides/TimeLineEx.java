/*
 * Holds a slide's animation timeline: one main sequence, a list of interactive sequences and a
 * list of text build animations, and moves them to and from the slide's timing data. do__3 loads
 * by routing each child of the root time node to the main sequence or to a new interactive
 * sequence by its node type, then matching each bldP entry to the effects of its shape and group.
 * if__2 saves by rebuilding the root node, letting each sequence write under it, numbering the
 * nodes depth first, and writing one bldP per text animation with freshly assigned group ids.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.SortedList;

import java.util.Iterator;

public class TimeLineEx {
    private final BaseSlideEx slide;
    SequencesEx interactiveSequences;
    SequenceEx mainSequence;
    SortedList sortedList = new SortedList();
    /**
     * Filled by do__3 from the bldP entries and read by if__2 to write them back; when it is empty
     * and no build list exists, no bldLst element is created.
     */
    TextAnimationExCollection textAnimations = new TextAnimationExCollection();
    /**
     * Build attribute values looked up through do__2 in do__3, whose switch handles results 0 to 3
     * in this order; if__2 writes whole, allAtOnce or p back.
     */
    private static final AttributeNameList BUILD_TYPES = new AttributeNameList(new String[] {
            "cust", 
            "whole", 
            "allAtOnce", 
            "p"
    });

    BaseSlideEx getSlide() {
        return slide;
    }

    // the names the behaviors reach the slide and its document by
    BaseSlideEx do__2() {
        return slide;
    }

    /**
     * Reads the document through the slide's long_(); if__2 uses the same call to create a new
     * bldLst element.
     */
    bon document() {
        return slide.long_();
    }

    TimeLineEx(BaseSlideEx baseSlide) {
        slide = baseSlide;
        interactiveSequences = new SequencesEx(this);
        mainSequence = new SequenceEx(this);
        // goto_ is set to 3, the same b value that do__3 routes to the main sequence.
        mainSequence.goto_ = 3;
    }

    public SequencesEx getInteractiveSequences() {
        return interactiveSequences;
    }

    public SequenceEx getMainSequence() {
        return mainSequence;
    }

    /** Returns the collection of animations, which are applied to text frame's shapes. */
    public TextAnimationExCollection getTextAnimationCollection() {
        return textAnimations;
    }

    /**
     * An empty root collection, or a root with no children, leaves everything unchanged. A first
     * root node whose b is not 8 raises PptxReadException, which is outside the try and so is not
     * wrapped.
     */
    void do__3(cag timing) {
        if (timing.do__2().do__5() == 0) {
            return;
        }

        if (timing.do__2().do__6(0).b != 8) {
            throw new PptxReadException("TimeLineEx.Load, error reading slide.");
        }

        if (timing.do__2().do__6(0).do__2().do__5() == 0) {
            return;
        }

        Iterator _enum = timing.do__2().do__6(0).do__2().iterator();
        while (_enum.hasNext()) {
            cbq node = (cbq)_enum.next();
            // The checks for 3 and 4 are independent, and a child with any other b is skipped.
            if (node.b == 3) {
                mainSequence.if__2(node);
            }

            if (node.b == 4) {
                // Each child with b 4 gets its own new interactive sequence, created by add(null).
                interactiveSequences.add(null).if__2(node);
            }
        }

        try {
            if (timing.buildList != null) {
                // The main sequence goes first, then the interactive ones. The search below never
                // stops early, so when several sequences hold a matching effect, the last one in
                // this order wins.
                ArrayList sequenceExes = new ArrayList();
                sequenceExes.addItem(mainSequence);
                Iterator iter = getInteractiveSequences().iterator();
                while (iter.hasNext()) {
                    sequenceExes.addItem((SequenceEx)iter.next());
                }

                XmlElement[] bldElements = timing.buildList.try__5("bldP", "http://schemas.openxmlformats.org/presentationml/2006/main");
                int bldP;
                for (bldP = 0; bldP < bldElements.length; ++bldP) {
                    XmlElement bldP1 = bldElements[bldP];
                    // A missing spid or grpId reads as 0.
                    int spid = bldP1.do__14("spid", "", 0);
                    int grpId = bldP1.do__14("grpId", "", 0);
                    TextAnimationEx textAnimation;
                    textAnimation = new TextAnimationEx();
                    textAnimation.new_ = null;
                    for (Iterator sequenceExIterator = sequenceExes.iterator(); sequenceExIterator.hasNext(); ) {
                        SequenceEx sequenceEx = (SequenceEx)sequenceExIterator.next();
                        for (Iterator effectIterator = sequenceEx.getEffectsByShapeId(spid).iterator(); effectIterator.hasNext(); ) {
                            EffectEx effect = (EffectEx)effectIterator.next();
                            // Masking reads if__2 as unsigned before the comparison, so -1 becomes
                            // 4294967295.
                            long gr = effect.if__2 & 0xffffffffL;
                            if (grpId == gr) {
                                textAnimation.new_ = sequenceEx;
                            }
                        }
                    }

                    // An entry with no matching effect in any sequence adds no text animation.
                    if (textAnimation.new_ == null) {
                        continue;
                    }

                    textAnimations.do__3(textAnimation);
                    // The list is non-empty, because the sequence was chosen only after one of its
                    // effects for this shape matched. Effects of the group are collected, and a
                    // for_ effect becomes try_, which if__2 writes back as animBg.
                    ArrayList effects = textAnimation.new_.getEffectsByShapeId(spid);
                    for (Iterator effectIterator = effects.iterator(); effectIterator.hasNext(); ) {
                        EffectEx effect = (EffectEx)effectIterator.next();
                        long gr3 = effect.if__2 & 0xffffffffL;
                        if ((int)gr3 == grpId) {
                            textAnimation.do__2.addItem(effect);
                            if (effect.for_) {
                                textAnimation.try_ = effect;
                            }
                        }
                    }

                    String advAuto = bldP1.if__6("advAuto", "", "indefinite");
                    // Integer.MIN_VALUE marks indefinite, and if__2 turns it back into the word; a
                    // value such as "500" is parsed to 500.
                    textAnimation.byte_ = "indefinite".equals(advAuto) ? Integer.MIN_VALUE
                            : com.aspose.ms.System.Int32Extensions.parse(advAuto);
                    textAnimation.case_ = bldP1.do__19("rev", "", false);
                    textAnimation.do__2();

                    // Both cust and whole map to 0, so a cust entry is saved back as whole. For p,
                    // bldLvl 1 to 5 maps to 2 to 6, and any other bldLvl or lookup result leaves
                    // if__2 unchanged.
                    switch (BUILD_TYPES.do__2(bldP1.while_("build"))) {
                        case 0: 
                        case 1:
                            textAnimation.if__2 = 0;
                            break;

                        case 2:
                            textAnimation.if__2 = 1;
                            break;

                        case 3:
                            switch (bldP1.do__14("bldLvl", "", 1)) {
                                case 1:
                                    textAnimation.if__2 = 2;
                                    break;

                                case 2:
                                    textAnimation.if__2 = 3;
                                    break;

                                case 3:
                                    textAnimation.if__2 = 4;
                                    break;

                                case 4:
                                    textAnimation.if__2 = 5;
                                    break;

                                case 5:
                                    textAnimation.if__2 = 6;
                                    break;
                            }
                    }

                    // int_ is taken from the first effect the sequence lists for this shape, and
                    // if__2 later writes it as spid.
                    textAnimation.int_ = ((EffectEx)effects.get_Item(0)).new_;
                }

                return;
            }
        } catch (Exception e) {
            throw new PptException("reading animation group failed.", e);
        }
    }

    /**
     * Numbers each descendant of parentNode in depth-first pre-order, incrementing the counter
     * before each assignment; the one-element array lets every recursive call share it. With the
     * counter at 1 and children A (which has child A1) and B, A gets 2, A1 gets 3 and B gets 4.
     */
    void numberNodes(cbq parentNode, int[] startID) {
        Iterator node = parentNode.native_.iterator();
        while (node.hasNext()) {
            cbq _node = (cbq)node.next();
            _node.return_ = ++startID[0];
            numberNodes(_node, startID);
        }
    }

    /**
     * Writes the timeline back into timing. The root node is added before the sequences write
     * under it, and numbering runs only after all of them have written.
     */
    void if__2(cag timing) {
        int timeNodeId = 0;
        int animationGroupID = 0;
        timing.do__2().if__4();
        cch node = new cch();
        // b 8 is the root type that do__3 requires; the root takes id 1, and its other fields get
        // fixed values.
        node.b = 8;
        node.return_ = ++timeNodeId;
        node.strictfp_ = -1;
        node.boolean_ = Float.POSITIVE_INFINITY;
        node.import_ = false;
        node.double_ = 0;
        node.while_ = Float.NaN;
        node.finally_ = 1.0F;
        node.package_ = 0;
        node.private_ = 0;
        node.continue_ = 2;
        timing.do__2().if__5(node);
        timing.do__2().do__6(0).do__2().if__4();
        // The main sequence is written first, then the interactive ones, in the same order do__3
        // reads them.
        mainSequence.do__8(timing);
        for (Iterator internalSequenceExx = getInteractiveSequences().iterator(); internalSequenceExx.hasNext(); ) {
            SequenceEx internalSequenceEx = (SequenceEx)internalSequenceExx.next();
            internalSequenceEx.do__8(timing);
        }

        int[] _timeNodeId = new int[] {
                timeNodeId};
        // Descendants get ids from 2 on, and timeNodeId ends holding the last id given.
        numberNodes(node, _timeNodeId);
        timeNodeId = _timeNodeId[0];
        Iterator it;
        // With no build list and no text animations, buildList stays null, but the loop below then
        // runs zero times and never touches it.
        if (timing.buildList != null) {
            timing.buildList.int__9("bldP", "http://schemas.openxmlformats.org/presentationml/2006/main");
        } else if (textAnimations.size() != 0) {
            bon xdoc = slide.long_();
            String ns = "http://schemas.openxmlformats.org/presentationml/2006/main";
            // The new bldLst uses the prefix the document already maps to the presentationml
            // namespace.
            timing.buildList = (XmlElement)xdoc.createElement(xdoc.else_().getPrefixOfNamespace(ns), "bldLst", ns);
            timing.buildList.v_();
        }

        for (it = textAnimations.iterator(); it.hasNext(); ) {
            TextAnimationEx textAnimation = (TextAnimationEx)it.next();
            boolean needFilter = false;
            // An animation with any effect whose int_ is null is skipped entirely: no bldP is
            // written and no group id is used.
            Iterator child = textAnimation.do__2.iterator();
            while (child.hasNext()) {
                EffectEx effect = (EffectEx)child.next();
                if (effect.int_ == null) {
                    needFilter = true;
                    break;
                }
            }

            if (!needFilter) {
                String build = "cust";
                XmlElement bldP = timing.buildList.do__3("bldP", "http://schemas.openxmlformats.org/presentationml/2006/main");
                // spid is written from int_.public_() as an unsigned number.
                bldP.break_("spid", com.aspose.ms.System.UInt32Extensions.toString(textAnimation.int_.public_()));
                // Group ids are renumbered 0, 1, 2 in write order, independent of the grpId values
                // read.
                bldP.if__8("grpId", "", animationGroupID);
                boolean uiExpand = textAnimation.do__2.size() > 1;
                bldP.if__11("uiExpand", "", uiExpand);
                boolean isIndefinite = textAnimation.byte_ == Integer.MIN_VALUE;
                String advAuto = isIndefinite ? "indefinite" : com.aspose.ms.System.Int32Extensions.toString(textAnimation.byte_);
                bldP.int_("advAuto", "", advAuto);
                bldP.do__20("rev", "", textAnimation.case_, false);
                long agNodeId = 0L;
                for (Iterator effectIterator = textAnimation.do__2.iterator(); effectIterator.hasNext(); ) {
                    EffectEx effect = (EffectEx)effectIterator.next();
                    // Each effect's node gets the same group id as its bldP entry.
                    effect.int_.synchronized_ = animationGroupID;
                    // For builds other than whole, for_ effects get new_ 1 on each child behavior.
                    // The rest get new_ 4, with goto_ and long_ set to a counter of non-for_
                    // effects, so effects [for_, e1, e2] give e1 0 and e2 1.
                    if (textAnimation.if__2 != 0) {
                        Iterator iterator2 = effect.int_.do__2().iterator();
                        while (iterator2.hasNext()) {
                            cbq node2 = (cbq)iterator2.next();
                            AnimationBehavior animNode = node2 instanceof AnimationBehavior ? (AnimationBehavior)node2 : null;
                            if (effect.for_) {
                                animNode.long_.new_ = 1;
                            } else {
                                animNode.long_.new_ = 4;
                                animNode.long_.else_ = 0;
                                animNode.long_.goto_ = agNodeId;
                                animNode.long_.long_ = agNodeId;
                            }
                        }

                        if (!effect.for_) {
                            ++agNodeId;
                        }
                    }
                }

                // The id is incremented only after all effects, so every effect of this animation
                // shares it.
                ++animationGroupID;
                // This reverses the mapping in do__3: 0 gives whole, 1 allAtOnce, and 2 to 6 give
                // p with bldLvl 1 to 5; any other value keeps cust.
                switch (textAnimation.if__2) {
                    case 0:
                        build = "whole";
                        break;
                    case 1:
                        build = "allAtOnce";
                        break;
                    case 2:
                        build = "p";
                        bldP.if__8("bldLvl", "", 1);
                        break;
                    case 3:
                        build = "p";
                        bldP.if__8("bldLvl", "", 2);
                        break;
                    case 4:
                        build = "p";
                        bldP.if__8("bldLvl", "", 3);
                        break;
                    case 5:
                        build = "p";
                        bldP.if__8("bldLvl", "", 4);
                        break;
                    case 6:
                        build = "p";
                        bldP.if__8("bldLvl", "", 5);
                }

                bldP.int_("build", "", build);
                // animBg is true when try_ is set, as do__3 does for a for_ effect of the group.
                boolean animBg = textAnimation.try_ != null;
                bldP.do__20("animBg", "", animBg, false);
            }
        }

    }
}
