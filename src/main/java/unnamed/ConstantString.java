/*
 * Constant-pool entry with tag 8. It holds the unsigned 16-bit pool index read from the stream in
 * string_index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantString extends ConstantPoolEntry {
    public int string_index;
    
    public ConstantString(DataInputStream dataInputStream) throws IOException {
        this(dataInputStream.readUnsignedShort());
    }
    
    private ConstantString(int stringIndex) {
        super((byte) 8);
        this.string_index = stringIndex;
    }
    
    /**
     * This prints the index, not the text it points to. For example, index 5 gives the base form
     * followed by (string = 5).
     */
    public final String toString() {
        return new StringBuffer().append(super.toString()).append("(string = ").append(this.string_index).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("ConstantString");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ConstantString");
    }
}
