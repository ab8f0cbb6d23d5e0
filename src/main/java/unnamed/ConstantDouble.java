/*
 * Reads one double entry of a class-file constant pool. The caller has already read the tag byte,
 * and the constructor reads the next 8 bytes as a big-endian IEEE 754 double. It fails with an
 * IOException when the stream ends early.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantDouble extends ConstantPoolEntry {
    public double value;
    
    public ConstantDouble(DataInputStream dataInputStream) throws IOException {
        // Tag 6: an 8-byte IEEE 754 double; it takes two slots of the pool.
        super((byte) 6);
        this.value = dataInputStream.readDouble();
    }
    
    public final String toString() {
        // The value is appended in parentheses after the base entry's text.
        return new StringBuffer().append(super.toString()).append("(").append(this.value).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("dn");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dn");
    }
}
