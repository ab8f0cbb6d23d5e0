package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class SourceFileAttribute extends ei {
    private int source_file_index;
    
    public SourceFileAttribute(int i, int i2, DataInputStream dataInputStream, ea eaVar) throws IOException {
        // Reads the 2-byte unsigned constant pool index that names the source file.
        this(i, i2, dataInputStream.readUnsignedShort(), eaVar);
    }
    
    private SourceFileAttribute(int i, int i2, int i3, ea eaVar) {
        super((byte) 0, i, i2, eaVar);
        this.source_file_index = i3;
    }
    
    public final String getSourceFile() {
        dy dyVar = null;
        try {
            // The lookup expects a tag 1 entry. toString repeats this lookup on every call.
            dyVar = (dy) a_3.a_2(this.source_file_index, (byte) 1);
        } catch (do_ e) {
            throw new RuntimeException(e.getMessage());
        }
        return dyVar.a;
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
