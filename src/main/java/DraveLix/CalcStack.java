/*
 * Holds an infix calculation as a flat sequence of StackElements, with the top at the end, and
 * reduces it in place as entries are pushed. In performOperation, operator types 4 to 8 select
 * add, subtract, multiply, divide and power. evaluate folds the last value, operator, value triple
 * while the earlier operator's priority is at least the new one's. Type 1 marks a number still
 * being entered, which topMultiply, topDivide, makeAllFinished and evaluateEqual replace with a
 * finished element. Type 3 entries are dropped by evaluateRP when they sit just under a result,
 * and switchOperands does not cross them.
 */
package DraveLix;

import java.util.Vector;

import multime.MultiME;

import ral.Real;

public class CalcStack extends Vector {

	static {
		MultiME.classLoaded("DraveLix.CalcStack");
	}

	public void clear() {
		super.removeAllElements();
	}

	public StackElement peek() {
		if (isEmpty())
			return null;
		return (StackElement) super.lastElement();
	}

	public StackElement pop() {
		if (isEmpty())
			return null;

		StackElement se = peek();
		super.removeElementAt(super.size() - 1);
		return se;
	}

	public void push(StackElement stackElement) {
		super.addElement(stackElement);
	}

	public void push(int calcType) {
		super.addElement(new StackElement(calcType));
	}

	public void push(Real value) {
		super.addElement(new StackElement(value));
	}

	public void push(String valueString) {
		super.addElement(new StackElement(valueString));
	}

	/**
	 * Returns null when no value is left after trimming trailing operators. Otherwise the top
	 * value is multiplied in place, so the returned Real is the same object that stays on the
	 * stack.
	 */
	public Real topMultiply(Real val) {
		if (!popTillNumber())
			return null;

		// Replace a number still being entered by a finished value
		if (peek().getCalcType() == 1)
			push(pop().getValue());

		// Calculate new value
		peek().getValue().mul(val);

		return peek().getValue();
	}

	public Real topDivide(Real val) {
		if (!popTillNumber())
			return null;

		// Replace a number still being entered by a finished value
		if (peek().getCalcType() == 1)
			push(pop().getValue());

		// Calculate new value
		peek().getValue().div(val);

		return peek().getValue();
	}

	/**
	 * Pops trailing non-value entries; a false result means the stack is now empty. top is never
	 * null inside the loop, because the loop runs only while elements remain.
	 */
	public boolean popTillNumber() {
		StackElement top = peek();
		while (!isEmpty()) {
			if (top.isValue()) {
				return true;
			}
			pop();
			top = peek();
		}
		return false;
	}

	public void makeAllFinished() {
		for (int i = 0; i < size(); i++)
			if (((StackElement) elementAt(i)).getCalcType() == 1)
				setElementAt(new StackElement(((StackElement) elementAt(i)).getValue()), i);
	}

	/**
	 * In the layout [v2, op, v1, newOp] this is op's priority, third from the top; with fewer than
	 * four entries it is 0.
	 */
	private int getPrevPrio() {
		if (size() < 4)
			return 0;
		return fromEnd(3).getPriority();
	}

	public String toString() {
		return toString(null);
	}

	public String toString(Real.NumberFormat format) {
		String ret = "";
		for (int i = 0; i < size(); i++) {
			if (format == null) {
				ret = ret + elementAt(i).toString() + "\n";
			} else {
				ret = ret + ((StackElement) elementAt(i)).toString(format);
				if (i < size() - 1) {
					ret = ret + " ";
				}
			}
		}
		return ret;
	}

	/**
	 * Trailing operators are discarded, then evaluateRP repeats until a single element remains.
	 */
	public void evaluateEqual() {
		popTillNumber();

		while (size() > 1)
			evaluateRP();

		// The final value
		if (size() > 0 && peek().getCalcType() == 1)
			push(pop().getValue());
	}

	public void evaluateRP() {
		// Push an addition operator to collapse pending operations, then remove it again
		push(4);
		evaluate();
		pop();
		// After collapsing, a type 3 entry directly under the result is removed, so [type3, 5]
		// becomes [5].
		if (size() > 1 && fromEnd(2).getCalcType() == 3) {
			StackElement se = pop();
			pop();
			push(se);
		}
	}

	/**
	 * [200, +, 10] gives 200 × (1 + 10/100) = 220, and minus gives 200 × 0.9 = 180. × gives 200 ×
	 * 0.1 = 20. In any other case only the top value is divided by 100.
	 */
	public void evaluatePercent() {
		if (isEmpty() || !peek().isValue())
			return;

		if (size() > 2 && fromEnd(3).isValue()) {
			if (fromEnd(2).getCalcType() == 4 || fromEnd(2).getCalcType() == 5) {
				Real v2 = pop().getValue();
				StackElement se = pop();
				Real v1 = pop().getValue();

				v2.div(100);

				if (se.getCalcType() == 5)
					v2.neg();
				v2.add(1);

				v1.mul(v2);

				push(v1);
				return;
			} else if (fromEnd(2).getCalcType() == 6) {
				Real v2 = pop().getValue();
				pop();
				Real v1 = pop().getValue();

				v2.div(100);

				v1.mul(v2);

				push(v1);
				return;
			}
		}

		Real v1 = pop().getValue();
		v1.div(100);

		push(v1);
	}

	public void evaluate() {
		if (isEmpty())
			return;

		StackElement top = peek();
		switch (top.getCalcType()) {
		case 1:
		case 2:
		case 3:
			return;
		}

		// Example: [2, ×, 3, +], where × has priority at least that of +. The loop pops +, 3, ×
		// and 2, pushes 6 and then + again, giving [6, +], and checks the condition again.
		while (size() >= 4 && getPrevPrio() >= top.getPriority()) {
			pop();
			Real v1 = pop().getValue();
			StackElement se = pop();
			Real v2 = pop().getValue();

			// Calculate new value
			push(performOperation(v2, se, v1));
			push(top);
		}
		return;
	}

	/**
	 * Mutates and returns the left operand v1; the caller passes the deeper value first. An
	 * unrecognised type yields null.
	 */
	private Real performOperation(Real v1, StackElement stackElement, Real v2) {
		switch (stackElement.getCalcType()) {
		case 4:
			v1.add(v2);
			return v1;
		case 5:
			v1.sub(v2);
			return v1;
		case 6:
			v1.mul(v2);
			return v1;
		case 7:
			v1.div(v2);
			return v1;
		case 8:
			v1.pow(v2);
			return v1;
		}
		return null;
	}
	
	/**
	 * Counts from the top starting at 1, so fromEnd(1) equals peek(); returns null outside
	 * 1..size().
	 */
	public StackElement fromEnd(int num){
		if (num < 1 || size() < num)
			return null;
		return ((StackElement) elementAt(size() - num));
	}

	/**
	 * Swaps the topmost value with the next value below it, so [2, -, 5] becomes [5, -, 2].
	 * Nothing changes if a type 3 entry comes before the first value or fewer than two values
	 * exist.
	 */
	public void switchOperands() {
		int firstIndex = -1, secondIndex = -1;

		for (int i = size() - 1; i >= 0; i--) {
			if (((StackElement) elementAt(i)).getCalcType() == 3) {
				return;
			}
			if (((StackElement) elementAt(i)).isValue()) {
				firstIndex = i;
				break;
			}
		}
		for (int i = firstIndex - 1; i >= 0; i--) {
			if (((StackElement) elementAt(i)).isValue()) {
				secondIndex = i;
				break;
			}
		}

		if (firstIndex > 0 && secondIndex >= 0) {
			StackElement tmpSE = (StackElement) elementAt(firstIndex);
			setElementAt(elementAt(secondIndex), firstIndex);
			setElementAt(tmpSE, secondIndex);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.CalcStack");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
