/*
 * Sorts a Sortable array in place with recursive quicksort, comparing elements only through
 * isBefore and isAfter against the middle element used as pivot.
 */
package SyvoTo;

public class QSort {

	static int partition(Sortable[] a, int i, int j) {
		int l = i, r = j;
		Sortable d = a[(i+j)/2];
		for ( ; l <= r; l++, r--) {
			while (l <= j && a[l].isBefore(d))
				l++;
			while (r >= i && a[r].isAfter(d))
				r--;
			if (l > r)
				break;
			Sortable t = a[l]; a[l] = a[r]; a[r] = t;
		}
		return l;
	}
	// a の（l..r の）範囲のソート
	static void quickSort(Sortable[] a, int l, int r) {
		if (l >= r)
			return;
		int k = partition(a, l, r);
		quickSort(a, l, k-1);
		// The right part starts at k, the index where the left scan stopped.
		quickSort(a, k, r);
	}

	public static void sort(Sortable[] a) {
		quickSort(a, 0, a.length-1);
	}

}
