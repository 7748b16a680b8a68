/*
 * Sorts Num values, which compare only by v through isBefore and isAfter, and checks that
 * duplicates end up side by side in ascending order and that an empty array is sorted without
 * throwing.
 */
package SyvoTo;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class QSortTest {
	static class Num implements Sortable {
		final int v;

		Num(int v) {
			this.v = v;
		}

		public boolean isBefore(Sortable a) {
			return v < ((Num) a).v;
		}

		public boolean isAfter(Sortable a) {
			return v > ((Num) a).v;
		}
	}

	@Test
	public void sortOrdersEqualElementsAndAcceptsAnEmptyArray() {
		Num[] a = { new Num(3), new Num(1), new Num(5), new Num(1), new Num(2), new Num(3), new Num(0) };
		QSort.sort(a);
		assertArrayEquals(new int[] { 0, 1, 1, 2, 3, 3, 5 }, Arrays.stream(a).mapToInt(n -> n.v).toArray());
		QSort.sort(new Num[0]);
	}
}
