// Stand-in for the game host's field and its chain rules; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * 6 columns by 13 rows; x = 0 is the leftmost column, y = 0 the bottom row.
 */
public class Field {
	static final int WIDTH = 6;
	static final int HEIGHT = 13;

	final PuyoType[][] cells = new PuyoType[WIDTH][HEIGHT];
	boolean failed;
	/** Coloured puyos the placement that made this field cleared, and the links of its chain. */
	int cleared;
	int links;

	Field() {
	}

	Field(Field from) {
		for (int x = 0; x < WIDTH; x++) {
			cells[x] = from.cells[x].clone();
		}
		failed = from.failed;
	}

	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public PuyoType getPuyoType(int x, int y) {
		return cells[x][y];
	}

	public PuyoType getPuyoType(FieldPoint p) {
		return cells[p.x][p.y];
	}

	/** How many puyos stand in column x. */
	public int getTop(int x) {
		int y = 0;
		while (y < HEIGHT && cells[x][y] != null) {
			y++;
		}
		return y;
	}

	/** The highest puyo of column x, null for an empty column. */
	public FieldPoint getTopPoint(int x) {
		int top = getTop(x);
		return top == 0 ? null : new FieldPoint(x, top - 1);
	}

	public boolean isDead() {
		if (failed) {
			return true;
		}
		for (int x = 0; x < WIDTH; x++) {
			if (cells[x][HEIGHT - 1] != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Drops the pair with its first puyo in column x and the second on the side its direction
	 * names, then runs the chain. This field is left unchanged; a failed placement gives a dead
	 * copy.
	 */
	public Field getNextField(Puyo puyo, int x) {
		Field next = new Field(this);
		int x2 = x;
		if (puyo.direction == Puyo.PuyoDirection.LEFT) {
			x2 = x - 1;
		} else if (puyo.direction == Puyo.PuyoDirection.RIGHT) {
			x2 = x + 1;
		}
		boolean placed = !isDead() && x >= 0 && x < WIDTH && x2 >= 0 && x2 < WIDTH;
		if (placed && puyo.direction == Puyo.PuyoDirection.DOWN) {
			placed = next.drop(puyo.second, x2) && next.drop(puyo.first, x);
		} else if (placed) {
			placed = next.drop(puyo.first, x) && next.drop(puyo.second, x2);
		}
		if (!placed) {
			next = new Field(this);
			next.failed = true;
			return next;
		}
		next.runChain();
		return next;
	}

	boolean drop(PuyoType type, int x) {
		int y = getTop(x);
		if (y >= HEIGHT) {
			return false;
		}
		cells[x][y] = type;
		return true;
	}

	/** A copy with n ojama dropped one at a time into the columns from left to right. */
	Field dropOjama(int n) {
		Field next = new Field(this);
		for (int i = 0; i < n; i++) {
			next.drop(PuyoType.OJAMA_PUYO, i % WIDTH);
		}
		return next;
	}

	private void runChain() {
		while (true) {
			boolean[][] gone = new boolean[WIDTH][HEIGHT];
			boolean[][] seen = new boolean[WIDTH][HEIGHT];
			int[] group = new int[WIDTH * HEIGHT];
			int count = 0;
			for (int x = 0; x < WIDTH; x++) {
				for (int y = 0; y < HEIGHT; y++) {
					if (cells[x][y] == null || cells[x][y] == PuyoType.OJAMA_PUYO || seen[x][y]) {
						continue;
					}
					int size = collect(x, y, cells[x][y], seen, group, 0);
					if (size >= 4) {
						for (int i = 0; i < size; i++) {
							gone[group[i] / HEIGHT][group[i] % HEIGHT] = true;
						}
						count += size;
					}
				}
			}
			if (count == 0) {
				return;
			}
			for (int x = 0; x < WIDTH; x++) {
				for (int y = 0; y < HEIGHT; y++) {
					if (gone[x][y]) {
						clearOjama(x - 1, y);
						clearOjama(x + 1, y);
						clearOjama(x, y - 1);
						clearOjama(x, y + 1);
						cells[x][y] = null;
					}
				}
			}
			for (int x = 0; x < WIDTH; x++) {
				int to = 0;
				for (int y = 0; y < HEIGHT; y++) {
					if (cells[x][y] != null) {
						PuyoType t = cells[x][y];
						cells[x][y] = null;
						cells[x][to++] = t;
					}
				}
			}
			cleared += count;
			links++;
		}
	}

	private int collect(int x, int y, PuyoType type, boolean[][] seen, int[] group, int size) {
		if (x < 0 || x >= WIDTH || y < 0 || y >= HEIGHT || seen[x][y] || cells[x][y] != type) {
			return size;
		}
		seen[x][y] = true;
		group[size++] = x * HEIGHT + y;
		size = collect(x - 1, y, type, seen, group, size);
		size = collect(x + 1, y, type, seen, group, size);
		size = collect(x, y - 1, type, seen, group, size);
		return collect(x, y + 1, type, seen, group, size);
	}

	private void clearOjama(int x, int y) {
		if (x >= 0 && x < WIDTH && y >= 0 && y < HEIGHT && cells[x][y] == PuyoType.OJAMA_PUYO) {
			cells[x][y] = null;
		}
	}
}
