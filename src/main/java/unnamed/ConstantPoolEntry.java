package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public abstract class ConstantPoolEntry {
    public byte tag;
    
    public ConstantPoolEntry(byte b) {
        this.tag = b;
    }
    
    public String toString() {
        // Prints the el.b entry for the tag, followed by the tag number.
        return new StringBuffer().append(el.b[this.tag]).append("(").append((int) this.tag).append(")").toString();
    }
    
    /**
     * Reads one tag byte, then lets the matching subclass read the rest. Tag numbers follow the
     * JVM class file constant pool tags.
     */
    public static final ConstantPoolEntry read(DataInputStream dataInputStream) throws IOException, do_ {
        byte tagByte;
        switch (tagByte = dataInputStream.readByte()) {
            case 1:
                return new dy(dataInputStream);
            case 3:
                return new ff(dataInputStream);
            case 4:
                return new ej(dataInputStream);
            case 5:
                return new eb(dataInputStream);
            case 6:
                return new dn(dataInputStream);
            case 7:
                return new ConstantClass(dataInputStream);
            case 8:
                return new ConstantString(dataInputStream);
            case 12:
                return new eu(dataInputStream);
            case 9:
                return new ee(dataInputStream);
            case 10:
                return new ConstantMethodref(dataInputStream);
            case 11:
                return new fe(dataInputStream);
            default:
                // Tags 0 and 2, anything above 12, and negative bytes end here, after the tag byte
                // has already been consumed.
                throw new do_(new StringBuffer().append("XXXXX tag in constant pool:").append((int) tagByte).toString());
        }
    }
    
    static {
        MultiME.classLoaded("ConstantPoolEntry");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ConstantPoolEntry");
    }
}
