/*
 * Abstract base for a class-file attribute that keeps the constant pool its indexes point into.
 * The tag, name index and length are passed in but not stored here.
 */
package unnamed;

import multime.MultiME;

public abstract class Attribute {
    // The constant pool that the attribute's indexes point into.
    public ConstantPool pool;
    
    public Attribute(byte b, int nameIndex, int length, ConstantPool pool) {
        this.pool = pool;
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
