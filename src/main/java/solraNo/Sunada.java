/*
 * Plays each turn by first trying to clear ojama, then replaying a three-move chain plan, and
 * otherwise playing the best-scoring single move. A plan comes from Strategy.deletePuyoMax and
 * must pass isActionListValid. It is then handed out one move per turn through the shared
 * actionList and counter. initialize resets that state between games, and inputResult writes the
 * match winner to a file.
 */
package solraNo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Sunada extends AbstractPlayer {

    Action[] actionList;
    int counter;

    Coordinate coordinate = new Coordinate();
    Parameterizer parameterizer = new Parameterizer();
    Puyolib puyolib = new Puyolib();

    Searcher searcher;

    /**
     * Set in the constructor to fixed values and handed to every Evaluator built in doMyTurn.
     */
    int[] inputs;

    boolean exp2_0flag = false;

    public Sunada(int[] input) {
        super("test");
        actionList = null;

        counter = 0;
        int[] inpute = {-68, -42, 60, 66, -13,    6, 54, -60,-68, 22,  13, -34,42, 35 };
        this.inputs = inpute;
    }



    @Override
    public Action doMyTurn() {
        getGameInfo();

        Board board = getMyBoard();

        Field field = board.getField();

        board.getNumbersOfOjamaList();

        int ojamaSum = board.getTotalNumberOfOjama();

        Strategy strategy = new Strategy(board);

        Action action = null;

        // The ojama check runs before any stored plan; when it plays a move, the plan is dropped.
        if (parameterizer.getFieldOjamaNum(field) > 15) {
            action = strategy.deleteOjamaPuyoMax(1);

            if (action != null) {
                counter = 0;
                actionList = null;
                return action;
            }

        }

        Evaluator eval = new Evaluator(inputs);
        searcher = new Searcher(eval);

        // counter is non-zero only while actionList holds a plan, since both are set and cleared
        // together, so this is the only place a new plan is searched.
        if (counter == 0 && actionList == null) {

            // More than 3 pending ojama lowers the searcher's deletion minimum from 18 to 5.
            if (ojamaSum > 3) {
                actionList = strategy.deletePuyoMax(3, 5, searcher);
            }else {
                actionList = strategy.deletePuyoMax(3, 18, searcher);
            }


            if (actionList != null && !isActionListValid(actionList, board)) {
                actionList = null;
            }

            if (actionList != null) {
                counter++;
                return actionList[counter-1];
            }

        }

        if (counter == 1) {
            counter++;
            return actionList[counter-1];
        }

        if (counter == 2) {
            counter++;
            return actionList[counter-1];
        }

        // On the turn after the third move the plan is dropped without searching a new one. This
        // turn plays getEvalMax, and the next turn plans again.
        if (counter==3) {
            counter = 0;
            actionList = null;
        }


        // If a plan was rejected this turn, this searcher still holds depth 3 and the minimum set
        // by deletePuyoMax, because getEvalMax changes only the purpose.
        action = strategy.getEvalMax(searcher);

        return action;
    }

    /**
     * Picks the column with the smallest getTop value, taking the first on ties, with direction
     * DOWN: tops 4, 2, 2 give column 1.
     */
    Action getDefaultAction() {

        Field field = getMyBoard().getField();

        int min = 100, col = 0;

        for (int i = 0; i < field.getWidth(); i++) {

            if (min > field.getTop(i)) {

                min = field.getTop(i);

                col = i;
            }
        }

        Action action =  new Action(Puyo.PuyoDirection.DOWN, col);

        return action;
    }


    /**
     * Places the current, next and next-next pieces with the plan's first three moves, each on the
     * field left by the previous one. The plan is accepted only if none of the three fields is
     * dead, and it needs at least three actions.
     */
    boolean isActionListValid(Action[] actionList, Board board) {

        Field field = board.getField();

        Puyo current = board.getCurrentPuyo();
        current.setDirection(actionList[0].getDirection());
        Puyo next    = board.getNextPuyo();
        next.setDirection(actionList[1].getDirection());
        Puyo nextnext= board.getNextNextPuyo();
        nextnext.setDirection(actionList[2].getDirection());

        Field nextfield = field.getNextField(current, actionList[0].getColmNumber());
        Field nextnextfield = nextfield.getNextField(next, actionList[1].getColmNumber());
        Field nextnextnextfield = nextnextfield.getNextField(nextnext, actionList[2].getColmNumber());

        boolean tmp = false;

        if (!nextfield.isDead() && !nextnextfield.isDead() && !nextnextnextfield.isDead()) {
            tmp = true;
        }

        return tmp;
    }



/*---------------------------------------------------おじゃまトリガ-----------------------------------------------------*/

    private int getOjamaPuyoSentWithinNTurns(int limit, List<Integer> list) {

        // Adds list entries in order until the sum reaches limit, then returns one more than the
        // count added: limit 5 with entries 2, 3 gives 3. If the entries run out first, list.get
        // throws.
        int cnt =1;
        int sum =0;

        while(sum<limit) {
            sum += list.get(cnt-1);
            cnt++;
        }

        return cnt;
    }

    @Override
    public void initialize() {

        actionList = null;
        counter = 0;
    }

    /**
     * 試合終了時に呼び出されます。
     */
    @Override
    public void inputResult() {
        // FileWriter replaces winlog.txt in the working directory with 1 or 2 for the winning
        // player. Only 2-0, 0-2, 2-1 and 1-2 write. exp2_0flag is never cleared by initialize, so
        // it stops a later 2-1 or 1-2 from overwriting a 2-0 or 0-2 written by this object.
        String file_name = "winlog.txt";
        File file = new File(file_name);

        GameInfo gameinfo = getGameInfo();

        GameInfo.PlayerNumber pn1=GameInfo.PlayerNumber.PLAYER1;
        GameInfo.PlayerNumber pn2=GameInfo.PlayerNumber.PLAYER2;

        int win1 = gameinfo.getNumberOfWinning(pn1);
        int win2 = gameinfo.getNumberOfWinning(pn2);

        if (win1 == 2 && win2 == 0) {
            try {
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("1");
                filewriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            exp2_0flag = true;
        }

        if (win1 == 0 && win2 == 2) {
            try {
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("2");
                filewriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            exp2_0flag = true;
        }

        if (win1 == 2 && win2 == 1) {
            if (!exp2_0flag) {
                try {
                    FileWriter filewriter = new FileWriter(file);
                    filewriter.write("1");
                    filewriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (win1 == 1 && win2 == 2) {
            if (!exp2_0flag) {
                try {
                    FileWriter filewriter = new FileWriter(file);
                    filewriter.write("2");
                    filewriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return;
    }


}
