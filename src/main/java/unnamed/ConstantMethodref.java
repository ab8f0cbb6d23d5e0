/*
 * Constant-pool entry with tag 10. It hands the tag and the stream to ConstantMemberRef, so the
 * entry's payload is parsed there rather than here.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantMethodref extends ConstantMemberRef {
    public ConstantMethodref(DataInputStream dataInputStream) throws IOException {
        super((byte) 10, dataInputStream);
    }
    
    static {
        MultiME.classLoaded("ConstantMethodref");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ConstantMethodref");
    }
}
