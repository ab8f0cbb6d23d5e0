/*
 * Shared base for the member references: the subclass passes its tag, and this constructor reads
 * the two indexes in order, class first.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public abstract class ConstantMemberRef extends ConstantPoolEntry {
    public int class_index;
    public int name_and_type_index;
    
    public ConstantMemberRef(byte tag, DataInputStream dataInputStream) throws IOException {
        // Fieldref, Methodref and InterfaceMethodref: the 2-byte indexes of the class and of the
        // name and type.
        super(tag);
        // readUnsignedShort keeps both indexes in 0 to 65535, never negative.
        this.class_index = dataInputStream.readUnsignedShort();
        this.name_and_type_index = dataInputStream.readUnsignedShort();
    }
    
    public String toString() {
        // Prints the indexes themselves, such as "(class = 7, name_and_type = 12)", without
        // looking them up in the pool.
        return new StringBuffer().append(super.toString()).append("(class = ").append(this.class_index).append(", name_and_type = ").append(this.name_and_type_index).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("em");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("em");
    }
}
