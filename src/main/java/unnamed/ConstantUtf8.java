/*
 * Constant pool entry of tag 1 that reads its text from the stream when it is built and shows that
 * text in toString.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import multime.MultiME;

public final class ConstantUtf8 extends ConstantPoolEntry {
    public String value;
    
    public ConstantUtf8(DataInputStream dataInputStream) throws IOException {
        // Tag 1: a 2-byte length, then the string in modified UTF-8.
        super((byte) 1);
        this.value = dataInputStream.readUTF();
    }
    
    public final String toString() {
        // Puts the text in quotes after the base form, so the value abc prints as the base text
        // followed by ("abc").
        return new StringBuffer().append(super.toString()).append("(\"").append(this.value).append("\")").toString();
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
