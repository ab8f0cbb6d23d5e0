/*
 * Names of the constant pool tags, indexed by tag value from 1 Utf8 to 12 NameAndType;
 * ConstantPool.getEntry puts the expected name into its mismatch message.
 */
package unnamed;

import multime.MultiME;

public final class ConstantTags {
    // The constant pool entry kinds, indexed by tag; 0 and 2 are no tag.
    public static final String[] NAMES = { "", "Utf8", "", "Integer", "Float", "Long", "Double", "Class", "String",
            "Fieldref", "Methodref", "InterfaceMethodref", "NameAndType" };
    
    static {
        MultiME.classLoaded("el");
    }
    
    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("el");
    }
}
