/*
 * Constant-pool entry with tag 7. It reads one unsigned 16-bit pool index, which it stores in
 * name_index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantClass extends ConstantPoolEntry {
    public int name_index;
    
    public ConstantClass(DataInputStream dataInputStream) throws IOException {
        // readUnsignedShort consumes two bytes and yields 0..65535, which leaves the stream at the
        // start of the next entry.
        this(dataInputStream.readUnsignedShort());
    }
    
    private ConstantClass(int nameIndex) {
        super((byte) 7);
        this.name_index = nameIndex;
    }
    
    public final String toString() {
        return new StringBuffer().append(super.toString()).append("(name = ").append(this.name_index).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("ConstantClass");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ConstantClass");
    }
}
