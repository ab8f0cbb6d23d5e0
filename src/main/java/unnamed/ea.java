package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ea {
    // Entries by index; slot 0 and the slot after a Long or Double stay null.
    public ConstantPoolEntry[] a;
    
    /**
     * Reads the 2-byte count, then count - 1 slots of entries, from a stream placed at a class
     * file's constant pool count.
     */
    public ea(DataInputStream dataInputStream) throws IOException, do_ {
        this.a = new ConstantPoolEntry[dataInputStream.readUnsignedShort()];
        for (int i = 1; i < this.a.length; i++) {
            this.a[i] = ConstantPoolEntry.read(dataInputStream);
            if (this.a[i].tag == 5 || this.a[i].tag == 6) {
                i++;
            }
        }
    }
    
    public final ConstantPoolEntry a_2(int i, byte b) throws do_ {
        if (i < 1 || i >= this.a.length || this.a[i] == null) {
            throw new do_(new StringBuffer().append("bad constant pool index:").append(i).toString());
        }
        if (this.a[i].tag != b) {
            throw new do_(new StringBuffer().append("constant pool entry ").append(i).append(" is ").append(this.a[i].toString()).append(", not ").append(el.b[b]).toString());
        }
        return this.a[i];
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
