/*
 * Unit tests of CalcStack that build stacks directly and compare the stack's text after each
 * operation. The helper pushes strings as Real values and integers as operator codes. The expected
 * texts show that 3 prints as an opening parenthesis and 5 as minus, and that toString lists the
 * stack from bottom to top, one element per line.
 */
package DraveLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ral.Real;

/**
 * The stack rules that the calculator's keys rest on.
 */
public class CalcStackTest {

	static CalcStack stack(Object[] elements) {
		CalcStack stack = new CalcStack();
		for (int i = 0; i < elements.length; i++) {
			if (elements[i] instanceof String)
				stack.push(new Real((String) elements[i]));
			else
				stack.push(((Integer) elements[i]).intValue());
		}
		return stack;
	}

	@Test
	public void percentAfterPlusMinusAndTimes() {
		// Percent takes 10 as a share of 200: code 4 gives 200 + 20 = 220, code 5 gives 200 - 20 =
		// 180 and code 6 gives 200 * 10% = 20, so 4, 5 and 6 act as plus, minus and times.
		CalcStack stack = stack(new Object[] { "200", 4, "10" });
		stack.evaluatePercent();
		assertEquals("220\n", stack.toString());
		stack = stack(new Object[] { "200", 5, "10" });
		stack.evaluatePercent();
		assertEquals("180\n", stack.toString());
		stack = stack(new Object[] { "200", 6, "10" });
		stack.evaluatePercent();
		assertEquals("20\n", stack.toString());
	}

	@Test
	public void equalPrioritiesReduceLeftToRight() {
		// 8 - 3 - 2 must reduce as (8 - 3) - 2 = 3; grouping from the right would give 7.
		CalcStack stack = stack(new Object[] { "8", 5, "3", 5 });
		stack.evaluate();
		stack.push(new Real(2));
		stack.evaluateEqual();
		assertEquals("3\n", stack.toString());
	}

	@Test
	public void switchOperandsSwapsTheTopTwoValuesUnlessAParenthesisIsAbove() {
		CalcStack stack = stack(new Object[] { "2", 5, "5" });
		stack.switchOperands();
		assertEquals("5\n-\n2\n", stack.toString());
		// A parenthesis on top blocks the swap, so the text stays as it was pushed.
		stack = stack(new Object[] { "2", 5, "5", 3 });
		stack.switchOperands();
		assertEquals("2\n-\n5\n(\n", stack.toString());
	}

	@Test
	public void popTillNumberEmptiesAStackWithoutValues() {
		CalcStack stack = new CalcStack();
		assertFalse(stack.popTillNumber());
		// Operator codes with no value below them are all popped, leaving the stack empty; with 1
		// underneath, popping stops at that number and keeps it.
		stack = stack(new Object[] { 3, 4 });
		assertFalse(stack.popTillNumber());
		assertTrue(stack.isEmpty());
		stack = stack(new Object[] { "1", 4, 3 });
		assertTrue(stack.popTillNumber());
		assertEquals(1, stack.size());
	}
}
