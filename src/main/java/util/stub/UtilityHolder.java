package util.stub;

public final class UtilityHolder {
  public UtilityHolder() {
    // Always fails with a NullPointerException.
    throw null;
  }

  /**
   * The int is ignored; this is the only constructor that returns normally.
   */
  public UtilityHolder(int i) {}
}
