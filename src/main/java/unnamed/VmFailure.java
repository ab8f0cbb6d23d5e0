/*
 * Error subclass of VirtualMachineError, with or without a message. Because it is not an
 * Exception, catch (Exception) blocks let it through.
 */
package unnamed;

import multime.MultiME;

public final class VmFailure extends VirtualMachineError {
    public VmFailure() {
    }
    
    public VmFailure(String message) {
        super(message);
    }
    
    static {
        MultiME.classLoaded("VmFailure");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("VmFailure");
    }
}
