package unnamed;

import multime.MultiME;

public abstract class ei {
    // The constant pool that the attribute's indexes point into.
    public ea a_3;
    
    public ei(byte b, int i, int i2, ea eaVar) {
        this.a_3 = eaVar;
    }
    
    static {
        MultiME.classLoaded("ei");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ei");
    }
}
