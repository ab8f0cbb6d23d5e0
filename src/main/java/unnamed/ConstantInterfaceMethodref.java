/*
 * A constant-pool interface method reference. It only supplies tag 11 to ConstantMemberRef, which
 * reads the class index and the name-and-type index that follow.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantInterfaceMethodref extends ConstantMemberRef {
    public ConstantInterfaceMethodref(DataInputStream dataInputStream) throws IOException {
        // Tag 11, an interface method reference.
        super((byte) 11, dataInputStream);
    }
    
    static {
        MultiME.classLoaded("fe");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("fe");
    }
}
