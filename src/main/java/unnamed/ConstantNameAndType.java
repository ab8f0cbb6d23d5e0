/*
 * Reads a name-and-type entry of a class-file constant pool: two big-endian unsigned 2-byte
 * indexes that follow the tag. Field and method references point at such an entry.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantNameAndType extends ConstantPoolEntry {
    public int name_index;
    public int descriptor_index;
    
    public ConstantNameAndType(DataInputStream dataInputStream) throws IOException {
        // Tag 12: the 2-byte indexes of the name and of the descriptor.
        super((byte) 12);
        this.name_index = dataInputStream.readUnsignedShort();
        this.descriptor_index = dataInputStream.readUnsignedShort();
    }
    
    public final String toString() {
        // Shows only the raw indexes, such as "(name = 3, descriptor = 7)". Resolving them to text
        // needs the pool.
        return new StringBuffer().append(super.toString()).append("(name = ").append(this.name_index).append(", descriptor = ").append(this.descriptor_index).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("eu");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("eu");
    }
}
