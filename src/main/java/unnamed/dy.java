package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class dy extends ConstantPoolEntry {
    public String a;
    
    public dy(DataInputStream dataInputStream) throws IOException {
        // Tag 1: a 2-byte length, then the string in modified UTF-8.
        super((byte) 1);
        this.a = dataInputStream.readUTF();
    }
    
    public final String toString() {
        return new StringBuffer().append(super.toString()).append("(\"").append(this.a).append("\")").toString();
    }
    
    static {
        MultiME.classLoaded("dy");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dy");
    }
}
