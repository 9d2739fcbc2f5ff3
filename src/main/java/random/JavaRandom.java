/*
 * Adapts the java.util.Random returned by getImpl to Random2.
 */
package random;

import java.util.Random;

public abstract class JavaRandom extends Random2 {
  public abstract Random getImpl();

  @Override
  public final int nextInt2() {
    return this.getImpl().nextInt();
  }

  @Override
  public final int nextBits(int bitCount) {
    // Keeps the top bitCount bits of one int; the mask makes bitCount 0 yield 0, where a 32-bit
    // shift would not.
    return -bitCount >> 31 & this.getImpl().nextInt() >>> 32 - bitCount;
  }

  @Override
  public final long nextLong2() {
    return this.getImpl().nextLong();
  }
}
