/*
 * A constant-pool field reference. It only supplies tag 9 to ConstantMemberRef, which reads the
 * class index and the name-and-type index from the stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantFieldref extends ConstantMemberRef {
    public ConstantFieldref(DataInputStream dataInputStream) throws IOException {
        // Tag 9, a field reference.
        super((byte) 9, dataInputStream);
    }
    
    static {
        MultiME.classLoaded("ee");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ee");
    }
}
