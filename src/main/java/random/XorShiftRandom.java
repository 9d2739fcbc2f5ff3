/*
 * Xorshift-style generator over five int state words plus a counter that is added to each output.
 */
package random;

import java.io.Serializable;

public final class XorShiftRandom extends Random2 implements Serializable {
  @Override
  public final int nextInt2() {
    int t0 = this.state0;
    t0 = t0 ^ t0 >>> 2;
    this.state0 = this.state1;
    this.state1 = this.state2;
    this.state2 = this.state3;
    int v0 = this.state4;
    this.state3 = v0;
    this.state4 = t0 ^ t0 << 1 ^ v0 ^ v0 << 4;
    // The counter grows by 362437 on each call, wrapping on overflow, and is added to the new
    // state4 to form the result.
    return this.state4 + (this.counter += 362437);
  }

  @Override
  public final int nextBits(int bitCount) {
    return -bitCount >> 31 & nextInt2() >>> 32 - bitCount;
  }

  public int state0;
  public int state1;
  public int state2;
  public int state3;
  public int state4;

  public int counter;
}
