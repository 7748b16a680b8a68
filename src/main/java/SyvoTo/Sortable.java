/*
 * Comparison contract through which QSort orders elements around a pivot.
 */
package SyvoTo;

public interface Sortable {
	public boolean isBefore(Sortable a);
	public boolean isAfter(Sortable a);
}
