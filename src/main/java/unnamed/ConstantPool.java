/*
 * Reads a class file's constant pool into an array that uses the class file's own indices, then
 * returns entries checked for both index and tag. The constructor reads the entries in order with
 * ConstantPoolEntry.read. getEntry throws ConstantPoolException for an index outside the array, an
 * index that lands on an empty slot, or an entry of the wrong kind.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantPool {
    // Entries by index; slot 0 and the slot after a Long or Double stay null.
    public ConstantPoolEntry[] entries;
    
    /**
     * Reads the 2-byte count, then count - 1 slots of entries, from a stream placed at a class
     * file's constant pool count.
     */
    public ConstantPool(DataInputStream dataInputStream) throws IOException, ConstantPoolException {
        // The count includes the unused slot 0, so a count of 5 gives slots 1 to 4.
        this.entries = new ConstantPoolEntry[dataInputStream.readUnsignedShort()];
        for (int i = 1; i < this.entries.length; i++) {
            this.entries[i] = ConstantPoolEntry.read(dataInputStream);
            // Tags 5 and 6 take two slots, so the next index is skipped and stays null: Utf8,
            // Long, Class fill slot 1 with Utf8, slot 2 with Long, leave slot 3 null and put Class
            // in slot 4.
            if (this.entries[i].tag == 5 || this.entries[i].tag == 6) {
                i++;
            }
        }
    }
    
    public final ConstantPoolEntry getEntry(int index, byte tag) throws ConstantPoolException {
        if (index < 1 || index >= this.entries.length || this.entries[index] == null) {
            throw new ConstantPoolException(new StringBuffer().append("bad constant pool index:").append(index).toString());
        }
        if (this.entries[index].tag != tag) {
            throw new ConstantPoolException(new StringBuffer().append("constant pool entry ").append(index).append(" is ").append(this.entries[index].toString()).append(", not ").append(ConstantTags.NAMES[tag]).toString());
        }
        return this.entries[index];
    }
    
    static {
        MultiME.classLoaded("ea");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ea");
    }
}
