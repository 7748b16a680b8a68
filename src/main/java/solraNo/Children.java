/*
 * Plays the same ordered turn strategy as Someone2, but keeps its plan state per instance and
 * builds each Searcher from an Evaluator using the weights passed to the constructor. The ojama
 * branches clear any pending three-move plan before returning, and initialize clears it as well,
 * so a plan that gets interrupted is dropped instead of resumed. After results, inputResult writes
 * "1" or "2" to winlog.txt depending on which player has reached two wins.
 */
package solraNo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Children extends AbstractPlayer{
    Action[] action3 = null;
    int counter = 0;
    int mintodelete = 22;

    Coordinate coordinate = new Coordinate();
    Parameterizer parameterizer = new Parameterizer();
    Puyolib puyolib = new Puyolib();

    Searcher searcher;

    /**
     * Weights given to each new Evaluator; its getEval reads the first 14 entries.
     */
    int[] inputs;

    /**
     * Set once a 2-0 or 0-2 result is written; nothing in this class clears it, and while it is
     * set the 2-1 and 1-2 cases write nothing.
     */
    boolean exp2_0flag = false;

    public Children(int[] input) {
        super("test");
        inputs = input;
    }

    /*
     * 自分の手番に行う思考です。
     * ゲーム情報，自分の盤面などはこのメソッド内で取得して，盤面の上で計算を進めます．
     * Action型は，置き方を定義したクラスです．
     * */
    @Override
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
                int del = parameterizer.getDeletedPuyoNum(field,board.getCurrentPuyo(),i/4,puyolib.convertInttoPuyodir(i));
                if(max<del){
                    max = del;
                    str = i;
                }
            }
            // Choosing a move here drops any pending plan, so the next plan starts from a fresh
            // search on the current field.
            counter = 0;
            action3 = null;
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
                hyouka.setDirection(puyolib.convertInttoPuyodir(i));
                Field fb = field.getNextField(hyouka,i / 4);
                if(parameterizer.getDeletedFieldOjamaNum(field,fb)>1){
                    str2 = i;
                }
            }
            if(str2 != 100){
                counter = 0;
                action3 = null;
                return new Action(puyolib.convertInttoPuyodir(str2),str2/4);
            }
        }


        // Each search builds a fresh Evaluator from inputs; a null result leaves counter at 0, so
        // the next turn searches again.
        if(counter==0 && action3==null){
            Evaluator evaluator = new Evaluator(inputs);
            searcher = new Searcher(evaluator);
            action3 = searcher.search(field, currentpuyo, nextpuyo, nextnextpuyo);
            if(action3!=null){
                counter ++;
                return action3[counter-1];
            }
        }
        if(counter==1){
            counter++;
            return action3[counter-1];
        }
        if(counter==2){
            counter++;
            return action3[counter-1];
        }
        // Clearing happens after the search step, so this turn falls to the greedy or score step
        // and the next turn plans anew.
        if(counter==3) {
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
            return action;
        }

        // Only the first returned action is used; the search is rerun each turn this step is
        // reached.
        Evaluator evaluator = new Evaluator(inputs);
        searcher = new Searcher(evaluator);
        Action[] actionlist = searcher.search(field, currentpuyo, nextpuyo, nextnextpuyo);
        return actionlist[0];
    }

    /*
     * デフォルトの戦略(最も低い列に落とす)．
     * */
    Action getDefaultAction() {
        Field field = getMyBoard().getField();
        // min = 100 acts as a sentinel, and strict > keeps the leftmost of equally low columns.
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

    @Override
    public void initialize() {
        // Resets the plan so the next game begins with a new search instead of leftover actions.
        counter = 0;
        action3 = null;
    }

    @Override
    public void inputResult() {
        // FileWriter(file) truncates the file, so winlog.txt holds only the last digit written: 1
        // when PLAYER1 has two wins, 2 when PLAYER2 does.
        String file_name = "winlog.txt";
        File file = new File(file_name);
        GameInfo gameinfo = getGameInfo();
        GameInfo.PlayerNumber pn1 = GameInfo.PlayerNumber.PLAYER1;
        GameInfo.PlayerNumber pn2 = GameInfo.PlayerNumber.PLAYER2;
        int win1 = gameinfo.getNumberOfWinning(pn1);
        int win2 = gameinfo.getNumberOfWinning(pn2);
        // The checks run in order on the same win counts; a 2-0 or 0-2 sets the flag, which stops
        // the 2-1 and 1-2 writes on any later call.
        if(win1==2&&win2==0){
            try{
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("1");
                filewriter.close();
            }catch(IOException e){
                e.printStackTrace();
            }
            exp2_0flag = true;
        }
        if(win1==0&win2==2){
            try{
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("2");
                filewriter.close();
            }catch(IOException e){
                e.printStackTrace();
            }
            exp2_0flag = true;
        }
        if(win1==2&&(win2==1) && exp2_0flag==false){
            try{
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("1");
                filewriter.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }

        if(win1==1&win2==2 && exp2_0flag==false){
            try{
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("2");
                filewriter.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
}
