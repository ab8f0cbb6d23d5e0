/*
 * Base for constant-pool entries, each holding a one-byte tag. read parses one entry by reading
 * the tag and dispatching to the matching subclass constructor, which then consumes the rest of
 * that entry from the same stream. The tag values follow class-file constant-pool numbering.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public abstract class ConstantPoolEntry {
    public byte tag;
    
    public ConstantPoolEntry(byte tag) {
        this.tag = tag;
    }
    
    /**
     * NAMES is indexed directly by tag, so it needs a slot for every tag a subclass passes. For
     * example, tag 7 prints as NAMES[7] followed by (7).
     */
    public String toString() {
        // Prints the ConstantTags.NAMES entry for the tag, followed by the tag number.
        return new StringBuffer().append(ConstantTags.NAMES[this.tag]).append("(").append(this.tag).append(")").toString();
    }
    
    public static final ConstantPoolEntry read(DataInputStream dataInputStream) throws IOException, ConstantPoolException {
        byte tagByte;
        // The stream must be positioned at the start of an entry. readByte is signed, so tag bytes
        // of 128 and above arrive as negative values.
        switch (tagByte = dataInputStream.readByte()) {
            case 1:
                return new ConstantUtf8(dataInputStream);
            case 3:
                return new ConstantInteger(dataInputStream);
            case 4:
                return new ConstantFloat(dataInputStream);
            case 5:
                return new ConstantLong(dataInputStream);
            case 6:
                return new ConstantDouble(dataInputStream);
            case 7:
                return new ConstantClass(dataInputStream);
            case 8:
                return new ConstantString(dataInputStream);
            case 12:
                return new ConstantNameAndType(dataInputStream);
            case 9:
                return new ConstantFieldref(dataInputStream);
            case 10:
                return new ConstantMethodref(dataInputStream);
            case 11:
                return new ConstantInterfaceMethodref(dataInputStream);
            // Tag 2, tags above 12 and negative tags land here. The exception message carries the
            // offending value.
            default:
                throw new ConstantPoolException(new StringBuffer().append("XXXXX tag in constant pool:").append(tagByte).toString());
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
