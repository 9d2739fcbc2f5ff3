/*
 * Base for random sources: subclasses supply nextInt2 and nextBits, and the range methods turn
 * them into uniform draws in [from, until), while nextLong2 joins two ints. Default forwards its
 * int methods and nextLong2 to IMPLEMENTATION. Class initialization sets IMPLEMENTATION to
 * FallbackRandom when the reported SDK version is below 34, and to PlatformRandom otherwise,
 * including when no version is known.
 */
package random;

import errors.RangeErrors;

import java.io.Serializable;

import jdkplatform.JdkPlatform;
import platform.PlatformHolder;
import platformrandom.PlatformRandom;

public abstract class Random2 {
  public static final class Default extends Random2 implements Serializable {
    @Override
    public final int nextInt2() {
      return IMPLEMENTATION.nextInt2();
    }

    @Override
    public final int nextBits(int bitCount) {
      return IMPLEMENTATION.nextBits(bitCount);
    }

    @Override
    public final int nextIntRange(int min, int max) {
      return IMPLEMENTATION.nextIntRange(min, max);
    }

    @Override
    public final long nextLong2() {
      return IMPLEMENTATION.nextLong2();
    }

    @Override
    public final long nextLongRange(long min, long max) { throw null; }
  }

  public Random2() {
  }

  public int nextIntRange(int from, int until) {
    if (until <= from) {
      String msg = RangeErrors.message(from, until);
      throw new IllegalArgumentException(msg.toString());
    } else {
      int diff = until - from;
      int rnd;
      // A diff of Integer.MIN_VALUE means the range is exactly 2^31 after wrapping, so it takes
      // the power-of-two path; nextBits(31 - nlz) draws log2(diff) bits, e.g. diff 8 draws 3 bits
      // for 0..7.
      if (diff > 0 || diff == Integer.MIN_VALUE) {
        if ((-diff & diff) == diff) {
          rnd = this.nextBits(31 - Integer.numberOfLeadingZeros(diff));
        } else {
          int bits;
          do {
            // Rejection sampling: bits holds 31 random bits, and the loop test overflows negative
            // only when bits falls in the last partial block of diff values, which would bias low
            // results; for diff 3 only 2147483646 and 2147483647 are rejected.
            bits = this.nextInt2() >>> 1;
            rnd = bits % diff;
          } while (diff - 1 + (bits - rnd) < 0);
        }
      } else {
        // The range overflows an int: draw until a value lands inside it
        do {
          rnd = this.nextInt2();
        } while (from > rnd || rnd >= until);

        return rnd;
      }

      return from + rnd;
    }
  }

  public long nextLong2() {
    return ((long) this.nextInt2() << 32) + this.nextInt2();
  }

  public long nextLongRange(long from, long until) {
    if (until <= from) {
      String msg = RangeErrors.message(from, until);
      throw new IllegalArgumentException(msg.toString());
    } else {
      long rnd;
      long diff = until - from;
      long rnd2;
      if (diff > 0L) {
        if ((-diff & diff) == diff) {
          // A power-of-two diff has one bit set: a nonzero low word means diff is at most 2^31, a
          // high word of 1 means 2^32, and otherwise top bits from nextBits sit above a full
          // random low word; diff 2^34 has diffHi 4, giving 2 high bits plus 32 low bits.
          int diffLo = (int) diff;
          int diffHi = (int) (diff >>> 32);

          if (diffLo != 0) {
            int lo = this.nextBits(31 - Integer.numberOfLeadingZeros(diffLo));
            rnd = (long) lo & 4294967295L;
          } else if (diffHi == 1) {
            rnd = (long) this.nextInt2() & 4294967295L;
          } else {
            long hi = (long) this.nextBits(31 - Integer.numberOfLeadingZeros(diffHi)) << 32;
            long lo = (long) this.nextInt2() & 4294967295L;
            rnd = hi + lo;
          }
        } else {
          do {
            rnd2 = this.nextLong2() >>> 1;
            rnd = rnd2 % diff;
          } while (diff - 1L + (rnd2 - rnd) < 0L);
        }
      } else {
        // The range overflows a long: draw until a value lands inside it
        do {
          rnd2 = this.nextLong2();
        } while (from > rnd2 || rnd2 >= until);

        return rnd2;
      }

      return from + rnd;
    }
  }

  public abstract int nextInt2();
  public abstract int nextBits(int bitCount);

  public static final Default DEFAULT = new Default();
  public static final JavaRandom IMPLEMENTATION;

  static {
    PlatformHolder.INSTANCE.getClass();
    Integer sdkVersion = JdkPlatform.SdkVersion.value;
    JavaRandom impl;
    if (sdkVersion != null && sdkVersion.intValue() < 34) {
      impl = new FallbackRandom();
    } else {
      impl = new PlatformRandom();
    }
    IMPLEMENTATION = impl;
  }
}
