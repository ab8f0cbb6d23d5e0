/*
 * Tests ConstantPool in two ways: on the compiled class file of ConstantPool itself, and on small
 * byte arrays written by hand that begin at the pool count. readmeExample walks the class file
 * format by hand past the pool to reach the class's attributes, and the first test captures and
 * checks what it prints. The other tests check that a Long takes two slots, the toString formats,
 * the message for a bad tag, and the index and tag checks of getEntry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The constant-pool reader on one of the project's own class files.
 */
public class ConstantPoolTest {

	/**
	 * The README's example, as it stands there.
	 */
	static void readmeExample() throws Exception {
		DataInputStream in = new DataInputStream(ConstantPool.class.getResourceAsStream("/unnamed/ConstantPool.class"));
		// The pool count follows at byte 8: a 4-byte magic number, then two 2-byte version
		// numbers.
		in.skipBytes(8);                                  // magic, minor and major version
		ConstantPool pool = new ConstantPool(in);
		// Index 0 of a pool is never used, and the slot after a Long or Double stays null. Hence
		// the loop starts at 1 and checks for null.
		for (int i = 1; i < pool.entries.length; i++)
			if (pool.entries[i] != null)
				System.out.println(i + ": " + pool.entries[i]);  // e.g. "2: Class(7)(name = 4)"
		// 2 bytes each for the access flags, this class and super class, 6 in all.
		in.skipBytes(6);                                  // access, this class, super class
		in.skipBytes(2 * in.readUnsignedShort());         // interfaces
		for (int part = 0; part < 2; part++)              // fields, then methods
			for (int n = in.readUnsignedShort(); n > 0; n--) {
				// Each field or method begins with 2-byte access flags, name index and descriptor
				// index, then its attribute count.
				in.skipBytes(6);
				for (int k = in.readUnsignedShort(); k > 0; k--) {
					// Each attribute has a 2-byte name index, then a 4-byte length and that many
					// bytes.
					in.skipBytes(2);
					in.skipBytes(in.readInt());
				}
			}
		for (int n = in.readUnsignedShort(); n > 0; n--) { // the class's attributes
			int name = in.readUnsignedShort(), length = in.readInt();
			// Tag 1 is Utf8. getEntry throws if the name index points at another kind of entry.
			if (((ConstantUtf8) pool.getEntry(name, (byte) 1)).value.equals("SourceFile"))
				System.out.println(new SourceFileAttribute(name, length, in, pool)); // SourceFile(ConstantPool.java)
			else
				in.skipBytes(length);
		}
	}

	static ConstantPool pool(byte[] bytes) throws Exception {
		return new ConstantPool(new DataInputStream(new ByteArrayInputStream(bytes)));
	}

	@Test
	public void readsAClassFilesPoolAndNamesItsSourceFile() throws Exception {
		// System.out is swapped for a buffer and restored in finally, so a failing example does
		// not leave standard output redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			readmeExample();
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		// SourceFile must be the last line printed. This holds only if the class was compiled with
		// its source file attribute.
		assertTrue(text, text.endsWith("\nSourceFile(ConstantPool.java)\n"));
		assertTrue(text, text.indexOf(": Utf8(1)(\"unnamed/ConstantPool\")\n") > 0);
		assertTrue(text, text.indexOf(": Class(7)(name = ") > 0);
		assertTrue(text, text.indexOf(": Methodref(10)(class = ") > 0);
		assertTrue(text, text.indexOf(": String(8)(string = ") > 0);
	}

	@Test
	public void aLongTakesTwoSlotsAndNumbersPrintTheirValues() throws Exception {
		// count 5: Long 7 in slots 1-2, Integer -2 in 3, NameAndType(1, 3) in 4
		ConstantPool pool = pool(new byte[] { 0, 5, 5, 0, 0, 0, 0, 0, 0, 0, 7, 3, -1, -1, -1, -2, 12, 0, 1, 0, 3 });
		// The 8 bytes after tag 5 are 0,0,0,0,0,0,0,7, giving 7. The next bytes, tag 3 then
		// -1,-1,-1,-2, read as the signed int -2.
		assertEquals("Long(5)(7)", pool.entries[1].toString());
		assertEquals(null, pool.entries[2]);
		assertEquals("Integer(3)(-2)", pool.getEntry(3, (byte) 3).toString());
		assertEquals("NameAndType(12)(name = 1, descriptor = 3)", pool.entries[4].toString());
	}

	@Test
	public void aBadTagRaisesConstantPoolException() throws Exception {
		try {
			// A count of 2 gives one entry, whose tag 2 is not defined by the class file format.
			pool(new byte[] { 0, 2, 2 });
			fail();
		} catch (ConstantPoolException e) {
			assertEquals("XXXXX tag in constant pool:2", e.getMessage());
		}
	}

	@Test
	public void theLookupRefusesAWrongTagAndAnIndexOutOfRange() throws Exception {
		// Count 3 means entries 1 and 2. Entry 1 is Utf8 of length 1 holding "A"; entry 2 is a
		// Class naming entry 1.
		ConstantPool pool = pool(new byte[] { 0, 3, 1, 0, 1, 'A', 7, 0, 1 });
		assertEquals("Class(7)(name = 1)", pool.getEntry(2, (byte) 7).toString());
		try {
			pool.getEntry(2, (byte) 1);
			fail();
		} catch (ConstantPoolException e) {
			assertEquals("constant pool entry 2 is Class(7)(name = 1), not Utf8", e.getMessage());
		}
		// 0 is never a valid index, and 3 equals the count. Both lie outside 1 to count - 1.
		int[] outside = { 0, 3 };
		for (int i = 0; i < outside.length; i++)
			try {
				pool.getEntry(outside[i], (byte) 1);
				fail();
			} catch (ConstantPoolException e) {
				assertEquals("bad constant pool index:" + outside[i], e.getMessage());
			}
	}
}
