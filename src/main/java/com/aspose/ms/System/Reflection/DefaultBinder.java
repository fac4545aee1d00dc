/*
 * selectMethod first looks for candidates whose parameter types equal the argument types. Failing
 * that, it keeps the candidates that fits accepts and ranks them pairwise with compareSpecificity,
 * settling equal-rank overrides by hierarchy depth. selectProperty filters by property type and
 * index types, ranks by index specificity and then by property type, and settles ties by
 * declaring-type subclassing. canConvert is the one assignability test behind fits and
 * compareTypes, and the public static helpers work on their own as well.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Type;
import com.aspose.ms.internal.reflection.lang.PrimitiveClassMap;

/**
 * The binder used when a lookup is given none. A candidate fits when every argument type can be
 * passed to its parameter (a primitive and its wrapper count as the same type, a null type fits
 * any parameter); among several fitting candidates the most specific one wins.
 */
public class DefaultBinder extends Binder {
    public DefaultBinder() {
    }

    @Override
    public MethodBase selectMethod(int bindingAttr, MethodBase[] match, Type[] types, ParameterModifier[] modifiers) {
        // A null or empty candidate list gives null rather than an exception.
        if (match == null || match.length == 0) {
            return null;
        }
        // Without argument types there is nothing to check: a single candidate is returned, and
        // several are accepted only when all share match[0]'s signature, after which the deepest
        // declaring type wins.
        if (types == null) {
            if (match.length == 1) {
                return match[0];
            }
            for (int k = 1; k < match.length; k++) {
                if (!haveSameSignature(match[k], match[0])) {
                    throw new AmbiguousMatchException("Ambiguous match found.");
                }
            }
            return findMostDerivedMatch(match, match.length);
        }
        // An exact match ends the search before any conversion is considered; for candidates
        // f(Object) and f(Integer) with types {Integer}, f(Integer) is returned here.
        MethodBase exact = exactBinding(match, types, modifiers);
        if (exact != null) {
            return exact;
        }
        // Sized for the worst case; count marks how many leading entries are filled.
        MethodBase[] fitting = new MethodBase[match.length];
        int count = 0;
        for (MethodBase m : match) {
            if (fits(m.getParametersInternal(), types)) {
                fitting[count++] = m;
            }
        }
        if (count == 0) {
            return null;
        }
        MethodBase best = fitting[0];
        boolean ambiguous = false;
        // best is replaced only by a strictly more specific candidate, which also clears an
        // earlier ambiguity. For f(Object, String) and f(String, Object) with types {String,
        // String}, each wins one slot, so cmp is 0 with different signatures and the call throws.
        for (int i = 1; i < count; i++) {
            int cmp = compareSpecificity(fitting[i].getParametersInternal(), best.getParametersInternal());
            if (cmp > 0) {
                best = fitting[i];
                ambiguous = false;
            } else if (cmp == 0) {
                if (haveSameSignature(fitting[i], best)) {
                    // The same signature at equal rank is one method declared at several levels;
                    // the deeper declaring type wins, and equal depth keeps the current best.
                    best = deeper(fitting[i], best);
                } else {
                    ambiguous = true;
                }
            }
        }
        if (ambiguous) {
            throw new AmbiguousMatchException("Ambiguous match found.");
        }
        return best;
    }

    @Override
    public PropertyInfo selectProperty(int bindingAttr, PropertyInfo[] match, Type returnType, Type[] indexes, ParameterModifier[] modifiers) {
        if (match == null || match.length == 0) {
            return null;
        }
        PropertyInfo best = null;
        boolean ambiguous = false;
        for (PropertyInfo p : match) {
            // The property's type must be assignable to the requested returnType; a null
            // returnType skips this test.
            if (returnType != null && !canConvert(p.getPropertyType(), returnType)) {
                continue;
            }
            // A null indexes array skips the index test, and the ranking below then starts at 0.
            if (indexes != null && !fits(p.getIndexParameters(), indexes)) {
                continue;
            }
            if (best == null) {
                best = p;
                continue;
            }
            // Index parameters decide first; the property type decides only when they tie and a
            // returnType was given.
            int cmp = indexes != null ? compareSpecificity(p.getIndexParameters(), best.getIndexParameters()) : 0;
            if (cmp == 0 && returnType != null) {
                cmp = compareTypes(p.getPropertyType(), best.getPropertyType());
            }
            if (cmp > 0) {
                best = p;
                ambiguous = false;
            } else if (cmp == 0) {
                // At equal rank the property declared in a subclass wins; declaring types
                // unrelated either way make the result ambiguous unless a later, more specific
                // property clears it.
                Type dp = p.getDeclaringType();
                Type db = best.getDeclaringType();
                if (dp.isSubclassOf(db)) {
                    best = p;
                    ambiguous = false;
                } else if (!db.isSubclassOf(dp)) {
                    ambiguous = true;
                }
            }
        }
        if (ambiguous) {
            throw new AmbiguousMatchException("Ambiguous match found.");
        }
        return best;
    }

    /**
     * The candidates whose parameter types equal the given types one by one; several such
     * candidates (overrides along a hierarchy) give the most derived one.
     */
    public static MethodBase exactBinding(MethodBase[] match, Type[] types, ParameterModifier[] modifiers) {
        // Unlike selectMethod, a null candidate array throws here; types must be non-null because
        // its length is read for every candidate.
        if (match == null) {
            throw new com.aspose.ms.System.ArgumentNullException("match");
        }
        MethodBase[] exact = new MethodBase[match.length];
        int count = 0;
        for (MethodBase m : match) {
            ParameterInfo[] pi = m.getParametersInternal();
            if (pi.length != types.length) {
                continue;
            }
            boolean same = true;
            for (int i = 0; i < pi.length && same; i++) {
                // Uses Type.equals, so neither boxing nor widening counts as equal here.
                same = pi[i].getParameterType().equals(types[i]);
            }
            if (same) {
                exact[count++] = m;
            }
        }
        if (count == 0) {
            return null;
        }
        // Several exact matches are overrides along a hierarchy; findMostDerivedMatch throws if
        // two sit at the same depth.
        return findMostDerivedMatch(exact, count);
    }

    /**
     * The property whose index parameters equal the given types and whose type equals
     * returnType (when given); null when none does.
     */
    public static PropertyInfo exactPropertyBinding(PropertyInfo[] match, Type returnType, Type[] types, ParameterModifier[] modifiers) {
        if (match == null) {
            throw new com.aspose.ms.System.ArgumentNullException("match");
        }
        PropertyInfo best = null;
        // Null types count as no index parameters, so only non-indexed properties can match.
        int typesLength = types != null ? types.length : 0;
        for (PropertyInfo p : match) {
            ParameterInfo[] pi = p.getIndexParameters();
            if (pi.length != typesLength) {
                continue;
            }
            boolean same = true;
            for (int i = 0; i < typesLength && same; i++) {
                same = pi[i].getParameterType().equals(types[i]);
            }
            if (!same || (returnType != null && !returnType.equals(p.getPropertyType()))) {
                continue;
            }
            if (best == null) {
                best = p;
            } else {
                Type dp = p.getDeclaringType();
                Type db = best.getDeclaringType();
                // The same declaring-type rule as in selectProperty, except that unrelated
                // declaring types throw at once.
                if (dp.isSubclassOf(db)) {
                    best = p;
                } else if (!db.isSubclassOf(dp)) {
                    throw new AmbiguousMatchException("Ambiguous match found.");
                }
            }
        }
        return best;
    }

    /**
     * True when both have the same parameter types in the same order.
     */
    public static boolean haveSameSignature(MethodBase m1, MethodBase m2) {
        ParameterInfo[] p1 = m1.getParametersInternal();
        ParameterInfo[] p2 = m2.getParametersInternal();
        if (p1.length != p2.length) {
            return false;
        }
        for (int i = 0; i < p1.length; i++) {
            if (!p1[i].getParameterType().equals(p2[i].getParameterType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Of the first cMatches candidates, the one declared deepest in the type hierarchy. Two
     * candidates at the same depth are ambiguous.
     */
    public static MethodBase findMostDerivedMatch(MethodBase[] match, int cMatches) {
        MethodBase result = null;
        // Starting below every real depth makes the first candidate taken; with cMatches 0 the
        // result is null.
        int deepest = -1;
        boolean tie = false;
        for (int i = 0; i < cMatches; i++) {
            int depth = hierarchyDepth(match[i].getDeclaringType());
            if (depth > deepest) {
                deepest = depth;
                result = match[i];
                tie = false;
            } else if (depth == deepest) {
                // A tie only matters at the current deepest level: depths 2, 2, 3 set the tie and
                // then clear it, returning the third candidate.
                tie = true;
            }
        }
        if (tie) {
            throw new AmbiguousMatchException("Ambiguous match found.");
        }
        return result;
    }

    private static int hierarchyDepth(Type t) {
        int depth = 0;
        // Counts the type itself and each base type, so a type whose getBaseType is null has depth
        // 1.
        for (Type b = t; b != null; b = b.getBaseType()) {
            depth++;
        }
        return depth;
    }

    private static MethodBase deeper(MethodBase a, MethodBase b) {
        // Strictly greater, so at equal depth b, the current best, is kept.
        return hierarchyDepth(a.getDeclaringType()) > hierarchyDepth(b.getDeclaringType()) ? a : b;
    }

    private static boolean fits(ParameterInfo[] pi, Type[] types) {
        // Argument and parameter counts must match exactly; no candidate is fitted with fewer or
        // more arguments.
        if (pi.length != types.length) {
            return false;
        }
        for (int i = 0; i < pi.length; i++) {
            if (!canConvert(types[i], pi[i].getParameterType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 1 when the first signature is more specific (each parameter assignable to the other's), -1
     * when the second is, 0 when neither or both.
     */
    private static int compareSpecificity(ParameterInfo[] p1, ParameterInfo[] p2) {
        boolean p1Better = false;
        boolean p2Better = false;
        // Callers pass signatures that both fit the same argument list, so the lengths are equal
        // and every slot is compared.
        for (int i = 0; i < p1.length && i < p2.length; i++) {
            int c = compareTypes(p1[i].getParameterType(), p2[i].getParameterType());
            if (c > 0) {
                p1Better = true;
            } else if (c < 0) {
                p2Better = true;
            }
        }
        // Both better or neither gives 0; for example, (Object, String) against (String, Object)
        // is a tie.
        if (p1Better == p2Better) {
            return 0;
        }
        return p1Better ? 1 : -1;
    }

    private static int compareTypes(Type t1, Type t2) {
        if (t1.equals(t2)) {
            return 0;
        }
        boolean t1ToT2 = canConvert(t1, t2);
        boolean t2ToT1 = canConvert(t2, t1);
        // 1 only when t1 converts to t2 and not back: String against Object gives 1. int against
        // Integer gives 0, since both box to Integer and so convert both ways.
        if (t1ToT2 == t2ToT1) {
            return 0;
        }
        return t1ToT2 ? 1 : -1;
    }

    /**
     * A null source fits every parameter; otherwise the boxed target class must accept the boxed
     * source class.
     */
    private static boolean canConvert(Type from, Type to) {
        if (from == null) {
            // A null type stands for a null argument, which any reference parameter accepts but no
            // primitive one.
            return !to.getJavaClass().isPrimitive();
        }
        // Both sides are boxed, so an int argument fits an Integer parameter and the reverse, but
        // there is no widening: an int argument does not fit a long parameter, because Long is not
        // assignable from Integer.
        return box(to.getJavaClass()).isAssignableFrom(box(from.getJavaClass()));
    }

    private static Class box(Class c) {
        // A primitive class is replaced by its wrapper from PrimitiveClassMap; other classes pass
        // through unchanged.
        return c.isPrimitive() ? PrimitiveClassMap.getWrapperClass(c) : c;
    }
}
