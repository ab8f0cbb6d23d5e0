/*
 * Reads one int entry of a class-file constant pool. The stream must stand just past the tag byte,
 * and the constructor reads the next 4 bytes as a big-endian signed int. It fails with an
 * IOException when the stream ends early.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantInteger extends ConstantPoolEntry {
    public int value;
    
    public ConstantInteger(DataInputStream dataInputStream) throws IOException {
        // Tag 3: a 4-byte signed int.
        super((byte) 3);
        this.value = dataInputStream.readInt();
    }
    
    public final String toString() {
        return new StringBuffer().append(super.toString()).append("(").append(this.value).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("ff");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ff");
    }
}
