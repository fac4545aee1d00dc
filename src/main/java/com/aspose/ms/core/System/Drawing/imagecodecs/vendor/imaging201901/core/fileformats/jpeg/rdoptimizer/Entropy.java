package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer;

import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.DataMissmatchError;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc.CachedParam;
import com.aspose.ms.lang.Operators;

/**
 * <p>
 * Calculates entropy and stores results in cache
 * </p>
 */
class Entropy extends CachedParam implements IEquatable<Entropy> {
    /**
     * <p>
     * The logarithm specified base
     * </p>
     */
    private final double logBase2 = msMath.log(2.0);
    /**
     * <p>
     * Occurs count for calculation
     * </p>
     */
    private final int occursCount;
    /**
     * <p>
     * blockCount table
     * </p>
     */
    private final int blockCount;
    /**
     * <p>
     * The hash code for uniquie identification and caching
     * </p>
     */
    private final int hashcode;

    /**
     * <p>
     * Initializes a new instance of the {@link Entropy} class.
     * </p>
     *
     * @param occursCount
     *            The occurs count.
     * @param blockCount
     *            The blockCount table.
     */
    public Entropy(int occursCount, int blockCount) {
        // Key for the cache: equal occurrence and block counts must give the same cached entropy.
        this.occursCount = occursCount;
        this.blockCount = blockCount;
        // The key is unique only while occursCount stays below 4096 and the shift does not
        // overflow; equals compares the counts themselves.
        this.hashcode = ((this.blockCount << 12) + this.occursCount);
    }

    /**
     * <p>
     * Gets the specified value.
     * </p>
     *
     * @return The cached value.
     */
    @Override
    public Double getValue() {
        // Gives the per-symbol term -p*log2(p); for 2 occurrences in 8 blocks p is 0.25 and the
        // result is 0.5.
        double probability = ((double) occursCount / blockCount);
        // A count above the block total would give a probability above one, which is meaningless
        // here.
        if (probability > 1) {
            throw new DataMissmatchError(StringExtensions.format(
                    "Ocurrences number {0} could not be more than total blocks count {1}",
                    new Object[]{Integer.valueOf(occursCount), Integer.valueOf(blockCount)}));
        } else {
            // At p equal to zero the term is defined as 0, which avoids log(0).
            double result = probability > 0 ? (-probability * (msMath.log(probability) / logBase2)) : 0;

            return result;
        }
    }

    /**
     * <p>
     * Gets the hash code.
     * </p>
     *
     * @return The computed hash code of values
     */
    @Override
    public int hashCode() {
        return hashcode;
    }

    /**
     * <p>
     * Determines whether the specified {@link Object} is equal to this
     * instance.
     * </p>
     *
     * @param obj
     *            The {@link Object} to compare with this instance.
     * @return <c>true</c> if the specified {@link Object} is equal to this
     *         instance; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj) {
        // A non-Entropy argument becomes null and so compares unequal.
        return equals(Operators.as(obj, Entropy.class));
    }

    /**
     * <p>
     * Determines whether the specified entropy is equal to this instance.
     * </p>
     *
     * @param entropy
     *            The entropy.
     * @return <c>true</c> if the specified entropy is equal to this instance;
     *         otherwise, <c>false</c>.
     */
    public final boolean equals(Entropy entropy) {
        if (ObjectExtensions.referenceEquals(entropy, null)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, entropy)) {
            return true;
        }

        if (ObjectExtensions.getType(this) != ObjectExtensions.getType(entropy)) {
            return false;
        }

        // Equality is judged by both counts, so distinct count pairs that share a hash stay
        // separate cache entries.
        return (occursCount == entropy.occursCount) && (blockCount == entropy.blockCount);
    }
}
