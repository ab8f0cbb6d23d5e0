/*
 * Checked exception that ConstantPool throws for a bad index or a tag mismatch; it carries only a
 * message.
 */
package unnamed;

import multime.MultiME;

public final class ConstantPoolException extends Exception {
    public ConstantPoolException(String message) {
        super(message);
    }
    
    static {
        MultiME.classLoaded("do_");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("do_");
    }
}
