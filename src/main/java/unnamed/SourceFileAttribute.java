/*
 * Source-file attribute: the constructor reads one unsigned 16-bit pool index after the values it
 * is given. getSourceFile resolves that index through the constant pool as a tag-1 entry and
 * returns its value, and toString wraps the result as SourceFile(...).
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class SourceFileAttribute extends Attribute {
    private int source_file_index;
    
    public SourceFileAttribute(int nameIndex, int length, DataInputStream dataInputStream, ConstantPool pool) throws IOException {
        this(nameIndex, length, dataInputStream.readUnsignedShort(), pool);
    }
    
    private SourceFileAttribute(int nameIndex, int length, int sourceFileIndex, ConstantPool pool) {
        super((byte) 0, nameIndex, length, pool);
        this.source_file_index = sourceFileIndex;
    }
    
    public final String getSourceFile() {
        ConstantUtf8 utf8 = null;
        try {
            utf8 = (ConstantUtf8) pool.getEntry(this.source_file_index, (byte) 1);
        } catch (ConstantPoolException e) {
            // The checked exception is rewrapped as an unchecked one that carries only the
            // message. That way getSourceFile and toString declare nothing, but the original cause
            // and stack are lost.
            throw new RuntimeException(e.getMessage());
        }
        return utf8.value;
    }
    
    public final String toString() {
        return new StringBuffer().append("SourceFile(").append(getSourceFile()).append(")").toString();
    }
    
    static {
        MultiME.classLoaded("SourceFileAttribute");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("SourceFileAttribute");
    }
}
