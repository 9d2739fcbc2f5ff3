/*
 * Abstract holder of a size and an Array result; increment reads getSize and writes it back plus
 * one.
 */
package serialization.impl;

public abstract class ArrayBuilder<Array> {

    public abstract int getSize();

    public abstract void setSize(int i);

    public abstract Array toArray();

    public static void increment(ArrayBuilder arrayBuilder) {
        arrayBuilder.setSize(arrayBuilder.getSize() + 1);
    }
}
