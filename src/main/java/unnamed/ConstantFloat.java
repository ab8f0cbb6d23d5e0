/*
 * Reads one float entry of a class-file constant pool. The stream must stand just past the tag
 * byte, and the constructor reads the next 4 bytes big-endian. It fails with an IOException when
 * the stream ends early.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantFloat extends ConstantPoolEntry {
    public float value;
    
    public ConstantFloat(DataInputStream dataInputStream) throws IOException {
        // Tag 4: a 4-byte IEEE 754 float.
        super((byte) 4);
        this.value = dataInputStream.readFloat();
    }
    
    public final String toString() {
        return new StringBuffer().append(super.toString()).append("(").append(this.value).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("ej");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ej");
    }
}
