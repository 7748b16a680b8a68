/*
 * Picks a placement for the current puyo each turn by trying fixed strategies in order and
 * returning the first that applies. More than 15 pending ojama triggers the placement that clears
 * the most puyo. Many ojama on the field triggers a placement that removes some of them. Otherwise
 * a three-move plan from a chain search is played out one action per turn, tracked by the static
 * counter and action3. Failing that, a large immediate clear or the first move of a score search
 * is used. Placements are indexed 0 to 23, with i/4 as the column and puyolib turning the index
 * into a direction; indices 2 and 23 are never tried.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import sp.AbstractSamplePlayer;

public class Someone2 extends AbstractSamplePlayer {

    /**
     * Three-move plan from the chain search, used up across turns; static, so every instance of
     * this class shares it and counter.
     */
    static Action[] action3 = null;
    /**
     * Number of plan actions already returned: 1 to 3 while a plan is being played, reset to 0
     * after it reaches 3.
     */
    static int counter = 0;
    /**
     * Smallest deleted-puyo count the private search accepts in chain mode before it returns a
     * plan instead of null.
     */
    static int mintodelete = 22;

    Evaluator evaluator = new Evaluator();
    Coordinate coordinate = new Coordinate();
    Parameterizer parameterizer = new Parameterizer();
    Puyolib puyolib = new Puyolib();

    Searcher searcher;

    /*
     * 自分の手番に行う思考です。
     * ゲーム情報，自分の盤面などはこのメソッド内で取得して，盤面の上で計算を進めます．
     * Action型は，置き方を定義したクラスです．
     * */
    public Action doMyTurn() {
        GameInfo gameinfo = getGameInfo();
        Board board = getMyBoard();
        Field field = getMyBoard().getField();
        Action action = null;
        int tmp = 0;
        int ojamasum = board.getTotalNumberOfOjama();            // おじゃまぷよの総数の取得
        int max = 0;
        int str = 0;
        Puyo currentpuyo = board.getCurrentPuyo();    // 現在操作可能なぷよの情報を取得
        Puyo nextpuyo = board.getNextPuyo();        // 次に出現するぷよの情報を取得
        Puyo nextnextpuyo = board.getNextNextPuyo();    // 次の次に出現するぷよの情報を取得
        //おじゃまぷよが多いときは最も多く消せる置き方を選ぶ
        if(ojamasum>15){
            for (int i = 0; i < 24; i++) {
                if(i == 2)continue;
                if(i == 23)continue;
                // The column comes from integer division, e.g. index 13 gives column 13/4 = 3.
                int del = parameterizer.getDeletedPuyoNum(field,board.getCurrentPuyo(),i/4,puyolib.convertInttoPuyodir(i));
                if(max<del){
                    max = del;
                    str = i;
                }
            }
            System.out.println("fieldojama:"+parameterizer.getFieldOjamaNum(field));
            return new Action(puyolib.convertInttoPuyodir(str),str/4);
        }

        //隙間埋め(お邪魔ぷよがたくさんある場合)
        if(parameterizer.getFieldOjamaNum(field)>10){
            int str2 = 100;
            for (int i = 0; i < 24; i++) {
                if(i == 2)continue;
                if(i == 23)continue;
                //現在のアクションの情報を取得する
                Puyo hyouka = board.getCurrentPuyo();
                // getNextField receives only the puyo and the column, so the direction has to be
                // set on the puyo first.
                hyouka.setDirection(puyolib.convertInttoPuyodir(i));
                Field fb = field.getNextField(hyouka,i / 4);
                if(parameterizer.getDeletedFieldOjamaNum(field,fb)>1){
                    str2 = i;
                }
            }
            if(str2 != 100)
                return new Action(puyolib.convertInttoPuyodir(str2),str2/4);
        }


        // A new chain search runs only when no plan is pending. If it returns null, counter stays
        // 0, this turn falls through to the greedy and score steps, and the search is retried next
        // turn.
        if(counter==0 && action3==null){
            searcher = new Searcher(20,"chain");
            action3 = searcher.search(field, currentpuyo, nextpuyo, nextnextpuyo);
            if(action3!=null){
                counter ++;
                System.out.println("action3[0]");
                return action3[counter-1];
            }
        }
        if(counter==1){
            counter++;
            System.out.println("action3[1]");
            return action3[counter-1];
        }
        if(counter==2){
            counter++;
            System.out.println("action3[2]");
            return action3[counter-1];
        }
        // After the third action the plan is cleared, but the search step is already behind, so
        // this turn uses the greedy or score step and a new plan is searched on the next turn.
        if(counter==3) {
            System.out.println("reset");
            counter = 0;
            action3 = null;
        }

        //1ターンで消せるぷよ
        for (int x = 0; x < 24; x++) {
            if(x==2)continue;
            if(x==23)continue;
            if(parameterizer.getDeletedPuyoNum(field,board.getCurrentPuyo(),x/4,puyolib.convertInttoPuyodir(x))>tmp){
                tmp = parameterizer.getDeletedPuyoNum(field,board.getCurrentPuyo(),x/4,puyolib.convertInttoPuyodir(x));
                action = new Action(puyolib.convertInttoPuyodir(x),x/4);
            }
        }
        if(tmp>10){
            System.out.println("fieldojama:"+parameterizer.getFieldOjamaNum(field));
            return action;
        }

        // Only the first of the three returned actions is played; the search runs again on the
        // next turn.
        searcher = new Searcher(0,"score");
        Action[] actionlist = searcher.search(field, currentpuyo, nextpuyo, nextnextpuyo);
        System.out.println("score");
        System.out.println("fieldojama:"+parameterizer.getFieldOjamaNum(field));
        return actionlist[0];
    }

    /*
     * デフォルトの戦略(最も低い列に落とす)．
     * */
    Action getDefaultAction() {
        Field field = getMyBoard().getField();
        // min starts at 100 as a sentinel; strict > keeps the leftmost of equally low columns.
        int min = 100;
        int col = 0;
        for (int i = 0; i < field.getWidth(); i++) {
            if (min > field.getTop(i)) {
                min = field.getTop(i);
                col = i;
            }
        }
        Action action = new Action(Puyo.PuyoDirection.DOWN, col);
        return action;
    }

    /**
     * Exhaustive three-ply search over 22 placements for each of the current, next and next-next
     * puyo, 22*22*22 = 10648 leaves. The puyo objects are re-oriented in place as the loops
     * advance, and nextField is built once per outer index.
     */
    private Action[] search(Field field, String str) {
        Field nextField = null;
        Field nextnextField = null;
        Puyo puyo = getMyBoard().getCurrentPuyo();
        Puyo nextpuyo = getMyBoard().getNextPuyo();
        Puyo nextnextpuyo = getMyBoard().getNextNextPuyo();
        int max = -100000;int max2 = -10;
        int[] route = new int[3];
        Action[] action;

        for (int i1 = 0; i1 < 24; i1++) {
            if (i1 == 2 || i1 == 23) continue;
            puyo.setDirection(puyolib.convertInttoPuyodir(i1));
            nextField = field.getNextField(puyo, i1 / 4);

            for (int i2 = 0; i2 < 24; i2++) {
                if (i2 == 2 || i2 == 23) continue;
                nextpuyo.setDirection(puyolib.convertInttoPuyodir(i2));
                nextnextField = nextField.getNextField(nextpuyo, i2 / 4);

                for (int i3 = 0; i3 < 24; i3++) {
                    if (i3 == 2 || i3 == 23) continue;
                    // Score mode keeps the leaf with the highest evaluator.getEval value and
                    // returns at (22,22,22), the last combination tried because 23 is skipped.
                    if(str.equals("score")){
                    int tmp = evaluator.getEval(nextnextField, nextnextpuyo, i3 / 4,puyolib.convertInttoPuyodir(i3));
                    if (tmp > max) {
                        max = tmp;
                        route[0] = i1;
                        route[1] = i2;
                        route[2] = i3;
                    }
                    if(i1==22 && i2==22 && i3==22) {
                        System.out.println("score_reached");
                        Action[] action1 = {new Action(puyolib.convertInttoPuyodir(route[0]), route[0] / 4),new Action(puyolib.convertInttoPuyodir(route[1]), route[1] / 4)
                                , new Action(puyolib.convertInttoPuyodir(route[2]), route[2] / 4)};
                        return action1;
                    }
                }else if(str.equals("chain")){
                        // Chain mode keeps the leaf that deletes the most puyo; max2 starts at
                        // -10, so the first leaf always sets route. At the last combination, a
                        // best count below mintodelete (22) gives null.
                        int tmp2 = parameterizer.getDeletedPuyoNum(nextnextField, nextnextpuyo, i3 / 4,puyolib.convertInttoPuyodir(i3));
                        if (tmp2 > max2) {
                            System.out.println(tmp2+"i1:"+i1+"i2:"+i2+"i3"+i3);
                            max2 = tmp2;
                            route[0] = i1;
                            route[1] = i2;
                            route[2] = i3;
                        }
                        if(i1==22 && i2==22 && i3==22 && max2 >= mintodelete){
                            System.out.println("chain_reached");
                            Action[] tmpact = {new Action(puyolib.convertInttoPuyodir(route[0]), route[0] / 4),new Action(puyolib.convertInttoPuyodir(route[1]), route[1] / 4)
                                    , new Action(puyolib.convertInttoPuyodir(route[2]), route[2] / 4)};
                            return tmpact;}
                        if(i1==22 && i2==22 && i3==22 &&max2 < mintodelete){
                            return null;
                        }
                    }
                }
            }
        }
        // Reached only when str is neither "score" nor "chain"; route is then still all zeros, so
        // every action is index 0.
        action = new Action[]{new Action(puyolib.convertInttoPuyodir(route[0]), route[0] / 4),new Action(puyolib.convertInttoPuyodir(route[1]), route[1] / 4)
                , new Action(puyolib.convertInttoPuyodir(route[2]), route[2] / 4)};
        return action;
    }

    public static void main(String args[]) {
        // Runs a game with this player as the single argument to PuyoPuyo.
        AbstractPlayer player1 = new Someone2();
        PuyoPuyo puyopuyo = new PuyoPuyo(player1);
        puyopuyo.puyoPuyo();
    }
}
