/*
 * Reads one long entry of a class-file constant pool. The stream must stand just past the tag
 * byte, and the constructor reads the next 8 bytes as a big-endian signed long. It fails with an
 * IOException when the stream ends early.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantLong extends ConstantPoolEntry {
    public long value;
    
    public ConstantLong(DataInputStream dataInputStream) throws IOException {
        // Tag 5: an 8-byte signed long; it takes two slots of the pool.
        super((byte) 5);
        this.value = dataInputStream.readLong();
    }
    
    public final String toString() {
        return new StringBuffer().append(super.toString()).append("(").append(this.value).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("eb");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("eb");
    }
}
