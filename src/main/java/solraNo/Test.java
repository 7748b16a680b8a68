/*
 * Tries, in order, each turn: clearing ojama when the field holds more than 10, replaying a
 * three-move plan from the searcher, a placement of the current piece that removes more than 10
 * puyo, and otherwise the searcher's first move. The plan is kept in action3, with counter as its
 * position. Unlike Sunada and Version1, it is not simulated before use. A new search starts
 * whenever no plan is held, so the later steps run only on the turn a plan is dropped or when the
 * search returns null.
 */
package solraNo;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Test extends AbstractPlayer {



    Action action3[];
    int counter;

    int mintodelete = 22;

    Coordinate coordinate = new Coordinate();
    Parameterizer parameterizer = new Parameterizer();
    Puyolib puyolib = new Puyolib();

    Searcher searcher;
    Evaluator evaluator;

    int[] inputs;

    public Test(int[] input) {
        super("test");
        action3 = null;

        counter=0;
        this.inputs = input;
        evaluator = new Evaluator(inputs);
    }



    @Override
    public Action doMyTurn() {

        getGameInfo();

        Board board = getMyBoard();
        Field field = board.getField();

        Board enemyboard = getEnemyBoard();
        enemyboard.getField();

        board.getNumbersOfOjamaList();
        enemyboard.getNumbersOfOjamaList();

        Action tmp[] = null;

        int finaldir_covered = 0;

        board.getTotalNumberOfOjama();

        int max_covered = 0;

        int str = 0;

        Puyo current = board.getCurrentPuyo();
        Puyo next = board.getNextPuyo();
        Puyo nextnext = board.getNextNextPuyo();


        if (parameterizer.getFieldOjamaNum(field)>10) {

            System.out.println("try to delete ojama");

            // save ends as the highest index whose placement removes more than one ojama, not the
            // one that removes the most; 100 marks that none did.
            int save = 100;

            for (int i=0;i<24;i++) {

                if (i !=2 && i !=23) {

                    Puyo currentpuyo = board.getCurrentPuyo();

                    currentpuyo.setDirection(puyolib.convertInttoPuyodir(i));


                    Field nextfield = field.getNextField(currentpuyo, i/4);

                    if( parameterizer.getDeletedFieldOjamaNum(field, nextfield) > 1 ) {

                        save = i;
                    }

                }
            }

            if (save != 100 ) {
                counter = 0;
                action3 = null;
                return new Action(puyolib.convertInttoPuyodir(save), save/4);
            }

        }


        if (counter == 0 && action3 == null) {

            Evaluator eval = new Evaluator(inputs);

            searcher = new Searcher(eval);

            // The searcher is new, so its purpose and depth are whatever it starts with. The
            // result must hold at least three actions, because counter reads indices 0 to 2 over
            // three turns.
            tmp = searcher.search(field, current, next, nextnext);



            if (tmp != null) {
                action3 = tmp;
                counter++;
                System.out.println("action3[0]");
                return action3[counter-1];
            }

        }

        if (counter==1) {
            counter++;
            System.out.println("action3[1]");
            return action3[counter-1];
        }

        if (counter==2) {
            counter++;
            System.out.println("action3[2]");
            return action3[counter-1];
        }

        // The plan is dropped here, and this turn falls through to the scans below instead of
        // searching a new plan.
        if (counter==3) {
            System.out.println("reset");
            counter = 0;
            action3 = null;
        }




        for(int i=0;i<24;i++) {


            if ( i == 2 || i == 23 ) continue;

            // Finds the placement of the current piece that deletes the most puyo, taking the
            // first index on ties; the count is computed a second time when it improves.
            if ( parameterizer.getDeletedPuyoNum( field, board.getCurrentPuyo(), i/4, puyolib.convertInttoPuyodir(i) ) > max_covered ) {
                max_covered = parameterizer.getDeletedPuyoNum(field, board.getCurrentPuyo(), i/4, puyolib.convertInttoPuyodir(i));
                finaldir_covered = i;
            }
        }



        // finaldir_covered is always set when this holds, because max_covered rises above 0 only
        // inside the loop.
        if ( max_covered > 10 ) {
            Action action = new Action( puyolib.convertInttoPuyodir(finaldir_covered), finaldir_covered/4);

            System.out.println("fieldojama:"+parameterizer.getFieldOjamaNum(field));
            return action;
        }


        Evaluator eval = new Evaluator(inputs);

        searcher = new Searcher(eval);

        Action actionlist[] = searcher.search(field, current, next, nextnext);
        System.out.println("score");

        System.out.println("fieldojama:"+parameterizer.getFieldOjamaNum(field));
        return actionlist[0];
    }

    /**
     * Picks the column with the smallest getTop value, taking the first on ties, with direction
     * DOWN.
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


    @Override
    public void initialize() {

        action3 = null;
        counter = 0;
    }

    /**
     * 試合終了時に呼び出されます。
     */
    @Override
    public void inputResult() {

        getGameInfo();
    }


}
