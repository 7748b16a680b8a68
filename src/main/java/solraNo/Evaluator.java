/*
 * Scores a board after a candidate placement as a weighted sum of shape and height features from
 * Parameterizer, with the weights supplied per instance, and also gives a separate ojama risk
 * score. getEval simulates the placement, collects 14 feature values in a fixed order and takes
 * their dot product with the weights through getProduct, then applies height and death penalties.
 * coordinate and parameterizer are static, so each construction replaces the objects shared by all
 * instances.
 */
package solraNo;

import java.util.ArrayList;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Evaluator {
    static Coordinate coordinate;
    static Parameterizer parameterizer;

    /**
     * The constructor replaces this array. getProduct walks all 14 features and indexes it by
     * position, so it needs at least 14 entries; entries past the 14th are ignored.
     */
    int[] coefficients = new int[10];//評価関数の重み

    Evaluator(int[] input){
        coordinate = new Coordinate();
        parameterizer = new Parameterizer();
        coefficients = input;
    }

    /*
     * 自分のおじゃまぷよの数に重みを掛けたリスクを返します．
     * */
    public int getRisk(Board myBoard,Board enemyBoard){
        Field myField = myBoard.getField();
        Field enemyField = enemyBoard.getField();
        List<Integer> myOjamaList =  myBoard.getNumbersOfOjamaList();
        List<Integer> enemyOjamaList =  enemyBoard.getNumbersOfOjamaList();

        Integer[] myOjamalist = myOjamaList.toArray( new Integer[myOjamaList.size()] ); // myOjamaListが配列に変換される
        Integer[] enemyOjamalist = enemyOjamaList.toArray( new Integer[enemyOjamaList.size()] ); // enemyOjamaListが配列に変換される
        int[] myOjama = convertIntegerArrayToIntArray(myOjamalist);
        int[] enemyOjama = convertIntegerArrayToIntArray(enemyOjamalist);
        // Only the own list enters the result: pending counts are weighted 10, 5, 3, 0 in order,
        // so [4, 2] gives 4*10 + 2*5 = 50. getProduct runs over the own list's size, so it expects
        // at most four entries.
        int[] myOjamaCof = { 10 ,5 ,3 ,0 };
        int[] enemyOjamaCof = { 10 ,5 ,3 ,0 };

        //リスク = おジャマリスク
        List<Integer> myVec2 = toList(myOjama);
        List<Integer> myOjamaCofList = toList(myOjamaCof);
        int riskja = getProduct(myVec2, myOjamaCofList);

        return riskja;
    }

    /*
     * このメソッドは行動後(ぷよが設置された後)の盤面評価を返すことに注意すること．
     * @param Field field : ぷよを設置する前のフィールド
     * @param Puyo puyo : 設置するぷよ
     * @param int x : 設置するときの軸ぷよの位置
     */
    public int getEval(Field field, Puyo puyo, int x,  Puyo.PuyoDirection puyodir){
        // The direction is set on the caller's puyo object itself, so it keeps this direction
        // after the call.
        puyo.setDirection(puyodir);
        Field field_after = field.getNextField(puyo,x);
        // パラメータの順序は係数の順序に合わせる
        int isolated = parameterizer.getIsolatedPuyoNum(field_after); //つながれていない独立したぷよ
        int max_height = parameterizer.getMaxHeight(field_after); //現在の高さの最大値
        List<Integer> factor_list = new ArrayList<>();
        // The "L" shape count is added twice, at positions 0 and 4, so it is weighted by both
        // coefficients[0] and coefficients[4].
        factor_list.add(parameterizer.getShapeNum("L",field_after));

        factor_list.add(parameterizer.getSurfaceArea(field_after));
        factor_list.add(parameterizer.getShapeNum("v3",field_after));
        factor_list.add(parameterizer.getShapeNum("h3",field_after));
        factor_list.add(parameterizer.getShapeNum("L",field_after));
        factor_list.add(parameterizer.getDiagonalIsolatedPuyoNum(field_after)); //斜めに併設されているものがないぷよ数
        factor_list.add(parameterizer.getSumColorPuyo(field_after));

        factor_list.add(parameterizer.getMinHeight(field_after)); //現在の高さの最小値
        factor_list.add(isolated);
        factor_list.add(max_height);
        factor_list.add(parameterizer.getAboveJumpSameColorPuyoNum(field_after,1));
        factor_list.add(parameterizer.getAboveJumpSameColorPuyoNum(field_after,2));
        factor_list.add(parameterizer.getAboveJumpSameColorPuyoNum(field_after,3));
        factor_list.add(parameterizer.getSumColorNumInOneColumn(field_after));

        List<Integer> coefficients_list = toList(coefficients);
        int score = getProduct(factor_list, coefficients_list);
        // A maximum height above 11 subtracts 300, so a sum of 50 becomes -250; a dead field
        // replaces the score with -20000 whatever the sum.
        if(max_height>11) score = score - 300;
        if(field_after.isDead()) score = - 20000;
        return score;
    }

    //2つの配列の内積
    private int getProduct(List<Integer> myVec, List<Integer> enemyVec) {
        int i;
        int tmp = 0;
        for (i = 0; i < myVec.size(); i++) {
            tmp += myVec.get(i) * enemyVec.get(i);
        }
        return tmp;
    }

    //Integer型からint型に配列を変換
    private int[] convertIntegerArrayToIntArray(Integer[] Integerary){
        int[] intary = new int[Integerary.length];

        for(int j = 0; j < intary.length; j++){
            intary[j] = Integerary[j];
        }
        return intary;
    }

    private static ArrayList<Integer> toList(int[] arr) {
        ArrayList<Integer> ret = new ArrayList<Integer>();
        for(int t : arr) ret.add(t);
        return ret;
    }

}
