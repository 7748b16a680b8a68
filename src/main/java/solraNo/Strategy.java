/*
 * Chooses a move or a short move sequence for the own board, either through a Searcher or by
 * trying every placement of the current piece. deletePuyoMax and getEvalMax set the searcher's
 * purpose before searching with the current, next and next-next pieces, and deletePuyoMax also
 * sets its depth and deletion minimum. Those settings stay in a searcher that is reused
 * afterwards. The field is read once, in the constructor.
 */
package solraNo;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Strategy {



    Board board;
    Field field;
    Parameterizer parameterizer = new Parameterizer();
    Puyolib puyolib = new Puyolib();

    public Strategy(Board boardinput) {

        this.board = boardinput;

        this.field = board.getField();

        parameterizer = new Parameterizer();
    }


    //連鎖するaction
    public Action[] deletePuyoMax(int remainturns,int min, Searcher searcher) {

        // Returns one, two or three actions for remainturns 1, 2 or 3, and null for any other
        // value. For 1 and 2 the result is cut to its first one or two entries, which the searcher
        // must supply. For 3 the searcher runs at depths 1, 2 and 3 in turn, and only the last
        // call's result is returned.
        Action action[] = null;

        searcher.setPurpose("chain");
        searcher.setMinToDelete(min);

        //残りが1ターンの時
        if (remainturns == 1) {

            searcher.setSearchDepth(1);

            Action tmp[] = new Action[1];

            Puyo current = board.getCurrentPuyo();
            Puyo next = board.getNextPuyo();
            Puyo nextnext = board.getNextNextPuyo();

            tmp[0] = searcher.search(field, current, next, nextnext)[0];

            action = tmp;

        }else if(remainturns == 2) {

            searcher.setSearchDepth(2);

            Action tmp[] = new Action[2];

            Puyo current = board.getCurrentPuyo();
            Puyo next = board.getNextPuyo();
            Puyo nextnext = board.getNextNextPuyo();

            action = searcher.search(field, current, next, nextnext);

            tmp[0] = action[0];
            tmp[1] = action[1];

            action = tmp;



        // 残りが3ターンの時
        }else if(remainturns == 3) {

            //受け取ったプヨを保存
            Puyo current = board.getCurrentPuyo();
            Puyo next = board.getNextPuyo();
            Puyo nextnext = board.getNextNextPuyo();

            //まず1手読み
            searcher.setSearchDepth(1);
            searcher.search(field, current, next, nextnext);

            searcher.setSearchDepth(2);
            searcher.search(field, current, next, nextnext);

            //3手目
            searcher.setSearchDepth(3);
            searcher.search(field, current, next, nextnext);

            action = searcher.search(field, current, next, nextnext);
        }

        return action;
    }

    //スコア最大のaction
    public Action getEvalMax(Searcher searcher) {


        // Runs a "score" search at whatever depth the searcher already holds, and keeps only the
        // first action of the result.
        Action tmp[] = null;

        searcher.setPurpose("score");

        Puyo current = board.getCurrentPuyo();
        Puyo next = board.getNextPuyo();
        Puyo nextnext = board.getNextNextPuyo();

        tmp = searcher.search(field, current, next, nextnext);

        return tmp[0];
    }

    //おじゃま消すaction
    public Action deleteOjamaPuyoMax(int min) {

        // Tries the current piece in all 22 placements and returns the one that removes the most
        // ojama, or null unless that count is above min. Ties keep the earlier index; with min 1,
        // at least two ojama must be removed. Example: if index 9 removes 3 and none removes more,
        // the move uses column 9/4 = 2.
        Action action = null;

        int max = 0,save=0;

        //i/4 が列、i から向きを決める（2 と 23 は除外）
        for (int i=0;i<24;i++) {
            if (i != 2 && i!= 23) {

                Puyo current = board.getCurrentPuyo();

                current.setDirection(puyolib.convertInttoPuyodir(i));

                Field nextfield = field.getNextField(current, i/4);

                int tmp = parameterizer.getDeletedFieldOjamaNum(field, nextfield);

                if (tmp > max) {
                    max =  tmp;
                    save = i;
                }
            }
        }

        System.out.println("max:"+max+" min:"+min);

        if (max > min) {

            action = new Action(puyolib.convertInttoPuyodir(save), save/4);
        }

        return action;
    }



}
