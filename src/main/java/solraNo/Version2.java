/*
 * Chooses each move for a Puyo-style player and writes the match result to winlog.txt. doMyTurn
 * first clears ojama from a crowded field, then either plays out a stored three-move plan or asks
 * a Strategy for a single best move. The plan lives in actionList, and counter marks how many of
 * its moves have been returned, so the two must always be reset together. isActionListValid
 * simulates a new plan on the current field before it is kept. initialize clears that state, and
 * inputResult reads the win counts and overwrites the log.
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

public class Version2 extends AbstractPlayer {

    /**
     * The current three-move plan, or null when there is none. counter runs from 0 to 3 as its
     * moves are handed out.
     */
    Action[] actionList = null;
    int counter = 0;
    Coordinate coordinate = new Coordinate();
    Parameterizer parameterizer = new Parameterizer();
    Puyolib puyolib = new Puyolib();
    Searcher searcher;
    /**
     * Passed to a new Evaluator on every turn.
     */
    int[] inputs;

    /**
     * Set once a 2-0 or 0-2 result has been logged.
     */
    boolean exp2_0flag = false;

    public Version2(int[] input) {
        super("test");
        inputs = input;
    }

    @Override
    public Action doMyTurn() {
        getGameInfo();
        Board board = getMyBoard();
        Field field = board.getField();
        board.getNumbersOfOjamaList();

        // When this is above 3, the search's second argument drops from 18 to 5.
        int ojamaSum = board.getTotalNumberOfOjama();

        Strategy strategy = new Strategy(board);

        Action action = null;

        // With more than 15 ojama on the field, clearing them comes first and drops any plan in
        // progress. A null result falls through to normal play.
        if (parameterizer.getFieldOjamaNum(field) > 15) {
            action = strategy.deleteOjamaPuyoMax(1);
            if (action != null) {
                counter = 0;
                actionList = null;
                return action;
            }
        }

        // A new Evaluator and Searcher are built every turn, so only actionList and counter carry
        // over between turns.
        Evaluator eval = new Evaluator(inputs);
        searcher = new Searcher(eval);

        // plan three moves ahead and play them out over the following turns
        if (counter == 0 && actionList == null) {
            if (ojamaSum > 3) {
                actionList = strategy.deletePuyoMax(3, 5, searcher);
            } else {
                actionList = strategy.deletePuyoMax(3, 18, searcher);
            }

            if (actionList != null) {
                // If any of the three simulated fields is dead, the plan is dropped and counter
                // stays 0, so control falls through to getEvalMax.
                if (!isActionListValid(actionList, board)) actionList = null;
            }

            if (actionList != null) {
                counter++;
                return actionList[counter - 1];
            }
        }

        // Counter 1 or 2 returns the next stored move: counter 1 becomes 2 and returns
        // actionList[1]. Counter 3 means the plan is used up, so it is cleared and this same turn
        // falls through to getEvalMax.
        if (counter == 1) {
            counter++;
            return actionList[counter - 1];
        } else if (counter == 2) {
            counter++;
            return actionList[counter - 1];
        } else if (counter == 3) {
            counter = 0;
            actionList = null;
        }
        action = strategy.getEvalMax(searcher);

        return action;
    }

    /**
     * Picks the column with the smallest getTop. The strict comparison keeps the leftmost column
     * on ties, and because min starts at 100, column 0 is chosen if every top is 100 or more.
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
        Action action = new Action(Puyo.PuyoDirection.DOWN, col);
        return action;
    }


    /**
     * Drops the current, next and next-next puyo in turn, each with its planned direction and
     * column, and builds each field from the one before it. The plan must hold at least three
     * actions.
     */
    boolean isActionListValid(Action[] actionList, Board board) {
        Field field = board.getField();
        Puyo puyo1 = board.getCurrentPuyo();
        puyo1.setDirection(actionList[0].getDirection());
        Puyo puyo2 = board.getNextPuyo();
        puyo2.setDirection(actionList[1].getDirection());
        Puyo puyo3 = board.getNextNextPuyo();
        puyo3.setDirection(actionList[2].getDirection());

        Field nextfield = field.getNextField(puyo1, actionList[0].getColmNumber());
        Field nextnextfield = nextfield.getNextField(puyo2, actionList[1].getColmNumber());
        Field nextnextnextfield = nextnextfield.getNextField(puyo3, actionList[2].getColmNumber());

        boolean tmp = false;
        if (!nextfield.isDead() && !nextnextfield.isDead() && !nextnextnextfield.isDead()) tmp = true;
        return tmp;
    }

    /**
     * Returns one more than the number of list entries needed for the running sum to reach limit.
     * With limit 5 and entries 2 and 4, the sum reaches 6 after two entries and 3 is returned. A
     * limit of 0 or less returns 1.
     */
    private int getOjamaPuyoSentWithinNTurns(int limit, List<Integer> ojamaList) {

        int turn = 1, sum = 0;

        while (sum < limit) {
            sum += ojamaList.get(turn - 1);
            turn++;
        }

        return turn;
    }

    /**
     * Clears the plan, its counter and the 2-0 flag before each game.
     */
    public void initialize() {
        actionList = null;
        counter = 0;
        exp2_0flag = false;
    }


    public void inputResult() {
        String file_name = "winlog.txt";
        File file = new File(file_name);
        GameInfo gameinfo = getGameInfo();
        GameInfo.PlayerNumber pn1 = GameInfo.PlayerNumber.PLAYER1;
        GameInfo.PlayerNumber pn2 = GameInfo.PlayerNumber.PLAYER2;
        // Wins so far for each player. Only the 2-0, 0-2, 2-1 and 1-2 totals below write to the
        // file.
        int win1 = gameinfo.getNumberOfWinning(pn1);
        int win2 = gameinfo.getNumberOfWinning(pn2);

        // FileWriter truncates, so the file holds only the latest result. Once a 2-0 result has
        // set the flag, the 2-1 and 1-2 writes below are skipped until initialize() clears it.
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

        if (win1 == 2 && win2 == 1 && !exp2_0flag) {
            try {
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("1");
                filewriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (win1 == 1 && win2 == 2 && !exp2_0flag) {
            try {
                FileWriter filewriter = new FileWriter(file);
                filewriter.write("2");
                filewriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
