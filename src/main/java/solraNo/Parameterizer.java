/*
 * Computes numeric features of a puyo field: column-height statistics, how spread out each color
 * is, counts of isolated colored puyos, empty cells next to occupied ones, color and ojama totals,
 * and small same-color shapes. Each method scans the grid cell by cell through getPuyoType,
 * getTop, getWidth and getHeight and returns a number. Neighbour checks pick which adjacent cells
 * to compare through Coordinate's corner and edge tests, and Puyolib decides which types count as
 * colors. The constructor replaces the static coordinate and puyolib helpers that every instance
 * shares, so one instance must exist before a method that uses them is called.
 */
package solraNo;

import java.util.ArrayList;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Parameterizer {
	/**
	 * Shared by every instance and reassigned by each constructor call; the neighbour-scanning
	 * methods rely on it for their corner and edge tests.
	 */
	static Coordinate coordinate;
	static Puyolib puyolib;
	/**
	 * The five colors that getAveDistance iterates; the array length is also the divisor there.
	 */
	PuyoType[] puyotypes = { PuyoType.BLUE_PUYO, PuyoType.GREEN_PUYO, PuyoType.PURPLE_PUYO, PuyoType.RED_PUYO,
			PuyoType.YELLOW_PUYO };

	Parameterizer() {
		coordinate = new Coordinate();
		puyolib = new Puyolib();
	}

	public int getChainNum(Field field, Puyo puyo, int colnum) {
		return 0;
	}

	/**
	 * For each of the five colors, sums the Euclidean distance of every cell of that color from
	 * the color's mean position, adds the per-color sums, then divides by the number of colors,
	 * not the number of puyos. Example: a lone red pair at (0,0) and (0,1) has center (0,0.5) and
	 * adds 0.5+0.5 = 1 before the division by 5.
	 */
	public double getAveDistance(Field field) {
		double distance = 0;

		for (int i = 0; i < puyotypes.length; i++) {
			double tmpdistance = 0;
			double[] xy = getCenterCoordinateOfAColor(field, puyotypes[i]);
			double xg = xy[0];
			double yg = xy[1];
			for (int x = 0; x < field.getWidth(); x++) {
				for (int y = 0; y < field.getHeight(); y++) {
					if (field.getPuyoType(x, y) == puyotypes[i]) {
						tmpdistance += Math.sqrt((x - xg) * (x - xg)
								+ (y - yg) * (y - yg));
					}
				}
			}
			distance += tmpdistance;
		}

		distance /= puyotypes.length;
		return distance;
	}

	/**
	 * Returns the mean x and mean y of all cells holding color, as {x, y}, each divided by the
	 * count of such cells.
	 */
	private double[] getCenterCoordinateOfAColor(Field field, PuyoType color) {
		double[] xy = new double[2];
		double xcount = 0;
		double ycount = 0;
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			for (int y = 0; y < field.getHeight(); y++) {
				if (field.getPuyoType(x, y) == color) {
					xcount += x;
					ycount += y;
					num++;
				}
			}
		}

		xy[0] = xcount / num;
		xy[1] = ycount / num;

		return xy;
	}

	/**
	 * Largest getTop value over all columns; the start value is 0, so a zero-width field gives 0.
	 */
	public int getMaxHeight(Field field) {
		int maxheight = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			if (maxheight < field.getTop(i))
				maxheight = field.getTop(i);
		}
		return maxheight;
	}

	public int getMinHeight(Field field) {
		// 100 is a start value that the first smaller column top replaces; a zero-width field
		// returns it unchanged.
		int minheight = 100;
		for (int i = 0; i < field.getWidth(); i++) {
			if (minheight > field.getTop(i))
				minheight = field.getTop(i);
		}
		return minheight;
	}

	/**
	 * Population variance of the column tops: the mean first, then the mean squared deviation.
	 * Example: tops 2, 4, 6 give mean 4 and variance (4+0+4)/3 ≈ 2.67.
	 */
	public double getVarianceOfHeight(Field field) {
		double ave = 0;
		double var = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			ave += field.getTop(x);
		}
		ave /= field.getWidth();

		for (int x = 0; x < field.getWidth(); x++) {
			var += (field.getTop(x)-ave)*(field.getTop(x)-ave);
		}
		var /= field.getWidth();
		
		return var;
	}

	/**
	 * Counts colored puyos whose compared orthogonal neighbours all differ from them in type; an
	 * empty or ojama neighbour counts as different. Corner and edge cells compare only the two or
	 * three neighbours their branch lists, and all other cells compare all four.
	 */
	public int getIsolatedPuyoNum(Field field) {
		int num = 0;

		for (int x = 0; x < field.getWidth(); x++) {
			for (int y = 0; y < field.getHeight(); y++) {
				if (puyolib.isColorPuyo(field.getPuyoType(x, y))) {

					// Corners are tested before edges, so a cell that matches a corner takes the
					// two-neighbour test and never reaches an edge branch.
					if (coordinate.isCorner(field, x, y, "leftdown")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y + 1)))
							num++;
					} else if (coordinate.isCorner(field, x, y, "leftup")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y - 1)))
							num++;
					} else if (coordinate.isCorner(field, x, y, "rightdown")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y + 1)))
							num++;
					} else if (coordinate.isCorner(field, x, y, "rightup")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y - 1)))
							num++;
					} else if (coordinate.isEdge(field, x, y, "bottom")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y + 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y)))
							num++;
					} else if (coordinate.isEdge(field, x, y, "top")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y)))
							num++;
					} else if (coordinate.isEdge(field, x, y, "left")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y + 1)))
							num++;
					} else if (coordinate.isEdge(field, x, y, "right")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y + 1)))
							num++;
					} else {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x, y + 1)))
							num++;
					}
				}
			}
		}
		return num;
	}

	/**
	 * Same scan as getIsolatedPuyoNum, but over diagonal neighbours: one for a corner, two for an
	 * edge, four for any other cell. A puyo counts when none of the compared diagonals shares its
	 * type.
	 */
	public int getDiagonalIsolatedPuyoNum(Field field) {
		int diso = 0;

		for (int x = 0; x < field.getWidth(); x++) {
			for (int y = 0; y < field.getHeight(); y++) {
				if (puyolib.isColorPuyo(field.getPuyoType(x, y))) {

					if (coordinate.isCorner(field, x, y, "leftdown")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y + 1)))
							diso++;
					} else if (coordinate.isCorner(field, x, y, "leftup")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y - 1)))
							diso++;
					} else if (coordinate.isCorner(field, x, y, "rightdown")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y + 1)))
							diso++;
					} else if (coordinate.isCorner(field, x, y, "rightup")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y - 1)))
							diso++;
					} else if (coordinate.isEdge(field, x, y, "bottom")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y + 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y + 1)))
							diso++;
					} else if (coordinate.isEdge(field, x, y, "top")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y - 1)))
							diso++;
					} else if (coordinate.isEdge(field, x, y, "left")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y + 1)))
							diso++;
					} else if (coordinate.isEdge(field, x, y, "right")) {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y + 1)))
							diso++;
					} else {
						if (field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y - 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x - 1, y + 1))
								&& field.getPuyoType(x, y) != (field.getPuyoType(x + 1, y + 1)))
							diso++;
					}
				}
			}
		}
		return diso;
	}

	/**
	 * Counts every cell whose type Puyolib treats as a color, so empty and ojama cells are
	 * excluded.
	 */
	public int getSumColorPuyo(Field field) {
		int sum = 0;

		for (int x = 0; x < field.getWidth(); x++) {
			for (int y = 0; y < field.getHeight(); y++) {
				if (puyolib.isColorPuyo(field.getPuyoType(x, y))) {
					sum++;
				}
			}
		}
		return sum;
	}

	/**
	 * Counts empty cells that have at least one occupied orthogonal neighbour, colored or ojama,
	 * using the same corner and edge branches as the isolation counts. Each such empty cell counts
	 * once, however many occupied neighbours it has.
	 */
	public int getSurfaceArea(Field field) {
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			for (int y = 0; y < field.getHeight(); y++) {
				if (field.getPuyoType(x, y) == null) {
					if (coordinate.isCorner(field, x, y, "leftdown")) {
						if (field.getPuyoType(x + 1, y) != null
								|| field.getPuyoType(x, y + 1) != null)
							num++;
					} else if (coordinate.isCorner(field, x, y, "leftup")) {
						if (field.getPuyoType(x + 1, y) != null
								|| field.getPuyoType(x, y - 1) != null)
							num++;
					} else if (coordinate.isCorner(field, x, y, "rightdown")) {
						if (field.getPuyoType(x - 1, y) != null
								|| field.getPuyoType(x, y + 1) != null)
							num++;
					} else if (coordinate.isCorner(field, x, y, "rightup")) {
						if (field.getPuyoType(x - 1, y) != null
								|| field.getPuyoType(x, y - 1) != null)
							num++;
					} else if (coordinate.isEdge(field, x, y, "bottom")) {
						if (field.getPuyoType(x - 1, y) != null
								|| field.getPuyoType(x, y + 1) != null
								|| field.getPuyoType(x + 1, y) != null)
							num++;
					} else if (coordinate.isEdge(field, x, y, "top")) {
						if (field.getPuyoType(x - 1, y) != null
								|| field.getPuyoType(x, y - 1) != null
								|| field.getPuyoType(x + 1, y) != null)
							num++;
					} else if (coordinate.isEdge(field, x, y, "left")) {
						if (field.getPuyoType(x, y - 1) != null
								|| field.getPuyoType(x + 1, y) != null
								|| field.getPuyoType(x, y + 1) != null)
							num++;
					} else if (coordinate.isEdge(field, x, y, "right")) {
						if (field.getPuyoType(x, y - 1) != null
								|| field.getPuyoType(x - 1, y) != null
								|| field.getPuyoType(x, y + 1) != null)
							num++;
					} else {
						if (field.getPuyoType(x, y - 1) != null
								|| field.getPuyoType(x, y + 1) != null
								|| field.getPuyoType(x - 1, y) != null
								|| field.getPuyoType(x + 1, y) != null)
							num++;
					}
				}
			}
		}
		return num;
	}

	/**
	 * Sets dir on the caller's puyo, builds the field that results from dropping it at column x,
	 * and returns the summed column tops of field minus those of that next field. Example: tops
	 * summing to 30 before and 26 after give 4.
	 */
	public int getDeletedPuyoNum(Field field, Puyo puyo, int x,
			Puyo.PuyoDirection dir) { // xは列番号
		puyo.setDirection(dir);
		Field nextField = field.getNextField(puyo, x);
		int puyonum = 0;
		int nextpuyonum = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			puyonum += field.getTop(i);
			nextpuyonum += nextField.getTop(i);
		}
		int dif = puyonum - nextpuyonum;
		return dif;
	}

	/**
	 * Ojama count of field minus that of nextfield; the result is positive when ojama were removed
	 * between the two.
	 */
	public int getDeletedFieldOjamaNum(Field field, Field nextfield) {
		return getFieldOjamaNum(field) - getFieldOjamaNum(nextfield);
	}

	/**
	 * Counts small same-color patterns chosen by the shape name; a name with no case returns 0.
	 */
	public int getShapeNum(String shape, Field field) {
		int num = 0;
		switch (shape) {
		case "v2":
			for (int x = 0; x < field.getWidth(); x++) {
				for (int y = 0; y < field.getHeight(); y++) {

				}
			}
			break;
		// Counts vertical runs of three; the y bound keeps y+2 inside the field. Windows overlap,
		// so a column run of four of one color counts 2.
		case "v3":
			for (int x = 0; x < field.getWidth(); x++) {
				for (int y = 0; y < field.getHeight() - 2; y++) {
					if (puyolib.isColorPuyo(field.getPuyoType(x, y))
							&& field.getPuyoType(x, y) == (field.getPuyoType(
									x, y + 1))
							&& field.getPuyoType(x, y) == (field.getPuyoType(
									x, y + 2)))
						num++;
				}
			}
			break;
		case "h2":
			for (int x = 0; x < field.getWidth(); x++) {
				for (int y = 0; y < field.getHeight(); y++) {

				}
			}
			break;
		// Counts horizontal runs of three; the x bound keeps x+2 inside the field, and a row run
		// of four counts 2.
		case "h3":
			for (int x = 0; x < field.getWidth() - 2; x++) {
				for (int y = 0; y < field.getHeight(); y++) {
					if (puyolib.isColorPuyo(field.getPuyoType(x, y))
							&& field.getPuyoType(x, y) == (field.getPuyoType(
									x + 1, y))
							&& field.getPuyoType(x, y) == (field.getPuyoType(
									x + 2, y)))
						num++;
				}
			}
			break;
		// Scans each 2x2 window whose anchor cell is not empty and counts the three-cell L shapes
		// of equal type inside it.
		case "L":
			for (int x = 0; x < field.getWidth() - 1; x++) {
				for (int y = 0; y < field.getHeight() - 1; y++) {
					int nullcounter = 0;
					if (field.getPuyoType(x, y) != null) {
						PuyoType x0y0 = field.getPuyoType(x, y);
						PuyoType x1y0 = field.getPuyoType(x + 1, y);
						PuyoType x0y1 = field.getPuyoType(x, y + 1);
						PuyoType x1y1 = field.getPuyoType(x + 1, y + 1);
						if (!puyolib.isColorPuyo(x0y0))
							nullcounter++;
						if (!puyolib.isColorPuyo(x1y0))
							nullcounter++;
						if (!puyolib.isColorPuyo(x0y1))
							nullcounter++;
						if (!puyolib.isColorPuyo(x1y1))
							nullcounter++;
						// With at most one non-colored cell, any three equal cells must be
						// colored, so ojama or empty triples are never counted. A window of four
						// same-colored cells passes all four tests and adds 4.
						if (nullcounter < 2) {
							if (x0y0 == x1y0 && x0y0 == x0y1)
								num++;
							if (x0y0 == x0y1 && x0y1 == x1y1)
								num++;
							if (x0y1 == x1y1 && x1y0 == x1y1)
								num++;
							if (x1y0 == x0y0 && x1y0 == x1y1)
								num++;
						}
					}
				}
			}
			break;
		default:
			break;
		}
		return num;
	}

	/**
	 * Number of ojama cells in the whole grid.
	 */
	public int getFieldOjamaNum(Field field) {
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			for (int y = 0; y < field.getHeight(); y++) {
				if (field.getPuyoType(x, y) == PuyoType.OJAMA_PUYO)
					num++;
			}
		}
		return num;
	}

	/**
	 * Sums, over all columns, the number of distinct colors in each column; the local list starts
	 * empty for each column. Example: a column reading red, red, blue adds 2.
	 */
	public int getSumColorNumInOneColumn(Field field) {
		int colorNum = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			List<PuyoType> puyotypes = new ArrayList<PuyoType>();
			for (int y = 0; y < field.getHeight(); y++) {
				if (puyolib.isColorPuyo(field.getPuyoType(x, y))
						&& !puyotypes.contains(field.getPuyoType(x, y))) {
					colorNum++;
					puyotypes.add(field.getPuyoType(x, y));
				}
			}
		}
		return colorNum;
	}

	/**
	 * Counts colored puyos whose type reappears exactly jumpNum+1 cells further along y, with none
	 * of the jumpNum cells between sharing it. Example with jumpNum 1: red, blue, red at y to y+2
	 * counts 1 for the cell at y, while red, red, red counts 0 for it.
	 */
	public int getAboveJumpSameColorPuyoNum(Field field, int jumpNum) {
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			// The bound keeps y+jumpNum+1 below getHeight.
			for (int y = 0; y < field.getHeight()-(jumpNum+1); y++) {
				if (puyolib.isColorPuyo(field.getPuyoType(x, y))) {
					boolean tmp = true;
					for (int k = 1; k <= jumpNum; k++) {
						if (field.getPuyoType(x, y) == (field.getPuyoType(x, y+k))) {
							tmp = false;
						}						
					}
					if(tmp&&(field.getPuyoType(x, y) == (field.getPuyoType(x, y+jumpNum+1)))) num++;
				}
			}
		}
		return num;
	}
}
